/*
 * Exception message reports the received byte count against a fixed 56-byte minimum.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

internal class UnexpectedResponseSizeException(responseSize: Int): Exception("Received $responseSize bytes, expected min of 56 bytes")
