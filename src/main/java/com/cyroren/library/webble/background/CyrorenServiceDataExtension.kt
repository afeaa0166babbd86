/*
 * Models the typed extensions carried in service data and turns a type plus raw bytes into the
 * matching subclass. Callers pass a Type and its payload to build, which picks BitField,
 * MacAddress or Identity. Each subclass decodes its fields once, at construction, so bad payload
 * lengths throw there and not later.
 */
package com.cyroren.library.webble.background

sealed class CyrorenServiceDataExtension(val type: Type) {

    companion object {
        /**
         * The when is exhaustive over Type, so adding an enum entry forces a new branch here.
         */
        fun build(type: Type, data: ByteArray) = when(type) {
            Type.BIT_FIELD -> BitField(data)
            Type.MAC -> MacAddress(data)
            Type.IDENTITY -> Identity(data)
        }
    }

    enum class Type(val type: Int) {
        BIT_FIELD(1),
        MAC(2),
        IDENTITY(3)
    }

    class BitField(byteArray: ByteArray) : CyrorenServiceDataExtension(Type.BIT_FIELD) {


        /**
         * Only the last byte is read, and an empty array makes last() throw; for example, a last
         * byte of 5 gives isInstalled and isWup true and isSyncRequested false.
         */
        val isInstalled = byteArray.last().toInt() and DATA_MASK_IS_INSTALLED.toInt() != 0
        val isSyncRequested = byteArray.last().toInt() and DATA_MASK_SYNC_REQUEST.toInt() != 0
        val isWup = byteArray.last().toInt() and DATA_MASK_IS_WUP.toInt() != 0

        companion object {
            private const val DATA_MASK_IS_INSTALLED: Byte = 1
            private const val DATA_MASK_SYNC_REQUEST: Byte = 2
            private const val DATA_MASK_IS_WUP: Byte = 4
        }
    }

    class MacAddress(byteArray: ByteArray) : CyrorenServiceDataExtension(Type.MAC) {

        /**
         * Each byte is rendered as two lowercase hex digits, e.g. 0x0A gives "0a" and 0xF0
         * gives "f0".
         */
        val mac = byteArray.joinToString(separator = ":", transform = { (it.toInt() and 0xFF).toString(RADIX_HEXADECIMAL).padStart(2, '0') })

        companion object {
            private const val RADIX_HEXADECIMAL = 16
        }
    }

    class Identity(byteArray: ByteArray) : CyrorenServiceDataExtension(Type.IDENTITY) {

        /**
         * The payload needs at least four bytes: bytes 0–1 become random and bytes 2–3 become
         * hash, otherwise copyOfRange throws.
         */
        val random = byteArray.copyOfRange(IDENTITY_RANDOM_START, IDENTITY_RANDOM_START + IDENTITY_RANDOM_SIZE)
        val hash = byteArray.copyOfRange(IDENTITY_HASH_START, IDENTITY_HASH_START + IDENTITY_HASH_SIZE)

        companion object {
            private const val IDENTITY_RANDOM_START = 0
            private const val IDENTITY_RANDOM_SIZE = 2
            private const val IDENTITY_HASH_START = 2
            private const val IDENTITY_HASH_SIZE = 2
        }
    }
}
