/*
 * Private constants for authentication: a protocol-version bitmask, salt and initialization-vector
 * sizes, and the timing of the button-sequence query.
 */
@file:JvmName("P2PAuthenticatorKt")

package com.welvetor.remoteblesdkandroid.internal.security

private const val PROTOCOL_VERSION_BITMASK = 0b1

private const val INITIATOR_SALT_NUMBER_OF_BYTES = 16

private const val INITIALIZATION_VECTOR_NUMBER_OF_BYTES = 16

private const val QUERY_BUTTON_SEQUENCE_PING_INTERVAL_MILLISECONDS = 250L

/**
 * 1,000 × 60 = 60,000 ms, which is one minute.
 */
private const val QUERY_BUTTON_SEQUENCE_TIMEOUT_MILLISECONDS = 1_000L * 60

private const val QUERY_BUTTON_SEQUENCE_TICK_INTERVAL_MILLISECONDS = 1_000L
