package com.welvetor.remoteblesdkandroid.internal.inspireskyway

/**
 * Exception that is thrown when the BLE connection is disconnected.
 */
class BleDisconnectedException : Exception()
