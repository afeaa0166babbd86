/*
 * Marker exception type with no message or cause.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

class CryptoFailureException : Exception()
