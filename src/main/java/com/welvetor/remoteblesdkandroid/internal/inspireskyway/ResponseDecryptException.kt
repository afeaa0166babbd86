package com.welvetor.remoteblesdkandroid.internal.inspireskyway

/**
 * Marker exception with no message or cause. Its type identifies the failure.
 */
internal class ResponseDecryptException : Exception()
