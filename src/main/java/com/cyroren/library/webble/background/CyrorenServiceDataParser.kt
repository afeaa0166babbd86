package com.cyroren.library.webble.background

internal class CyrorenServiceDataParser {

    companion object {
        private const val MASK_4_BITS_MSB = 0xF0
        private const val MASK_4_BITS_LSB = 0x0F
    }

    fun parse(byteArray: ByteArray): CyrorenServiceData {
        // Needs at least the two header bytes that hold the product id and the count; anything
        // shorter throws IllegalArgumentException.
        require(byteArray.size >= 2) { "Service data too short: ${byteArray.size} bytes" }
        val extensions = mutableListOf<CyrorenServiceDataExtension>()
        // Value is encoded in 4 bits MSB
        val productId = (byteArray[0].toInt() and MASK_4_BITS_MSB) shr 4
        // Value is encoded in 4 bits LSB of the first byte followed by the second byte
        val count = ((byteArray[0].toInt() and MASK_4_BITS_LSB) shl 8) + (byteArray[1].toInt() and 0xFF)
        var index = 2
        while (index < byteArray.size) {
            // Value is encoded in 4 bits MSB
            val type = (byteArray[index].toInt() and MASK_4_BITS_MSB) shr 4
            // Value is encoded in 4 bits LSB
            val length = byteArray[index].toInt() and MASK_4_BITS_LSB

            // Each extension has a one-byte header whose low 4 bits give a length from 0 to 15, so
            // at most 15 parameter bytes follow.
            index++
            if (length > byteArray.size - index) {
                // A truncated last extension is dropped. Extensions parsed before it are still
                // returned.
                break
            }
            val parameters = byteArray.copyOfRange(index, index + length)
            // Extensions whose type has no matching Type entry are skipped, but their bytes are
            // still consumed.
            CyrorenServiceDataExtension.Type.values().find { it.type == type }?.let {
                extensions.add(CyrorenServiceDataExtension.build(it, parameters))
            }
            index += length
        }

        return CyrorenServiceData(productId, count, extensions)
    }
}
