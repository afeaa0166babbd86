/*
 * Packs a config into one byte and unpacks it again: bit 0 holds the command flag and bits 1 to 3
 * hold the message ID.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

data class FTInnerTunnelTransportConfig(val isCommand: Boolean, val messageID: Int) {
    companion object {
        /**
         * Holds isCommand false and ID 0, so it encodes to byte 0.
         */
        val placeholder: FTInnerTunnelTransportConfig = FTInnerTunnelTransportConfig(false, 0)
    }

    /**
     * Decodes a byte: for example, 0x0B (binary 1011) gives isCommand true and messageID 5. Bits
     * above 3 are ignored.
     */
    constructor(inputByte: Byte) : this(
        isCommand = (inputByte.toUnsignedInt() and 0x01) == 0x01,
        messageID = (inputByte.toUnsignedInt() and 0x0E).shr(1)
    )

    internal fun toByte(): Byte {
        // Inverse of the byte constructor. The 0xF mask cuts an ID above 7; for example, messageID
        // 9 encodes as ID 1.
        return (((if (isCommand) 1 else 0) or (messageID shl 1)) and 0xF).toByte()
    }
}
