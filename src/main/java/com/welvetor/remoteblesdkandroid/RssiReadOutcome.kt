/*
 * Status returned by a successful readRemoteRssi, carrying the measured RSSI value.
 */
package com.welvetor.remoteblesdkandroid

public data class RssiReadOutcome(val rssi: Int) : OperationStatus
