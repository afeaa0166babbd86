package com.welvetor.remoteblesdkandroid.internal.extensions

internal enum class Endianness {
    /**
     * Least significant byte first.
     */
    LITTLE,
    BIG,
}
