/*
 * Exception message shows expected and actual numbers; neither is stored as a property.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

internal class UnexpectedSequenceNumberException(expected: Long, actual: Long): Exception("Unexpected sequence number, expected: $expected, actual: $actual")
