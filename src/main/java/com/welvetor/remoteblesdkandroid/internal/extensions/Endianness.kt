/*
 * Selects byte order for the fixed-width integer encoders and decoders.
 */
package com.welvetor.remoteblesdkandroid.internal.extensions

enum class Endianness {
    LITTLE,
    BIG,
}
