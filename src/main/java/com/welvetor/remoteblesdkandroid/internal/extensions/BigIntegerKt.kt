/*
 * Fits a BigInteger's big-endian bytes into exactly size bytes: 255 at size 4 gives 00 00 00 FF.
 */
package com.welvetor.remoteblesdkandroid.internal.extensions

import java.math.BigInteger

internal fun BigInteger.byteArrayPaddedToSize(size: Int): ByteArray {
    var result = toByteArray().takeLast(size).toByteArray()
    if (result.size != size) {
        result = ByteArray(size - result.size) { 0x00 } + result
    }
    return result
}
