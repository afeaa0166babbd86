/*
 * Wraps one raw response byte as a flag.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

data class ISCheckRPRequiredResponse(private val rawByte: Byte) : ISResponseDetails {
    /**
     * The flag is true only for byte value 1; any other value gives false.
     */
    val isRPRequired = rawByte.toUnsignedInt() == 1
}
