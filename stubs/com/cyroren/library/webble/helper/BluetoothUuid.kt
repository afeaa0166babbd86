// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): reads a 16, 32 or 128-bit Bluetooth UUID from its bytes (the platform's BluetoothUuid is hidden).
package com.cyroren.library.webble.helper

import android.os.ParcelUuid
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

object BluetoothUuid {

    private val BASE_UUID: UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB")

    /**
     * 2 and 4 bytes are read little-endian as a short UUID put into the Bluetooth base UUID; 16
     * bytes are a whole UUID, little-endian. Any other length is not a UUID.
     */
    @JvmStatic
    fun parseUuidFrom(uuidBytes: ByteArray?): ParcelUuid? {
        if (uuidBytes == null) return null
        return when (uuidBytes.size) {
            16 -> {
                val buf = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN)
                val lsb = buf.getLong(0)
                val msb = buf.getLong(8)
                ParcelUuid(UUID(msb, lsb))
            }
            2, 4 -> {
                var shortUuid = 0L
                for (i in uuidBytes.indices.reversed()) {
                    shortUuid = (shortUuid shl 8) or (uuidBytes[i].toLong() and 0xFF)
                }
                ParcelUuid(UUID(BASE_UUID.mostSignificantBits + (shortUuid shl 32), BASE_UUID.leastSignificantBits))
            }
            else -> null
        }
    }
}
