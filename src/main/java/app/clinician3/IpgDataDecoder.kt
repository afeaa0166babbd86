/*
 * Decodes a Base64 string into a device type and serial number by reading two 4-byte little-endian
 * fields. Invalid Base64, or decoded data shorter than eight bytes, throws inside the try and
 * comes back as an Err.
 */
package app.clinician3

import app.ble.RemoteHelpers
import app.ble.RemoteType
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.Base64

class IpgDataDecoder() : RemoteHelpers() {
    override suspend fun handleEvent(event: Any?): Result<DecodedIpgData, Exception> {
        val encoded = event as String

        return try {
            val decodedByteArray: ByteArray =
                Base64.getDecoder().decode(encoded.toByteArray())
            // Bytes 0-3 hold the device type code, bytes 4-7 the serial number
            val typeCode = readLittleEndianLong(decodedByteArray.toList().subList(0, 4).toByteArray())
            val serial = readLittleEndianLong(decodedByteArray.toList().subList(4, 8).toByteArray())
            // Codes with no matching RemoteType fall back to UnknownType instead of failing.
            val gdt = RemoteType.values().find { it.typeCode == typeCode } ?: RemoteType.UnknownType

            Ok(DecodedIpgData(gdt, serial))
        } catch (e: Exception) {
            Err(e)
        }
    }

    /**
     * Assembles four bytes, least significant first; masking with 0xFF stops negative bytes
     * sign-extending, so 0x01, 0x02, 0x00, 0x00 gives 513.
     */
    fun readLittleEndianLong(bytes: ByteArray): Long {
        return bytes[0].toLong() and 0xFF or
                ((bytes[1].toLong() and 0xFF) shl 8) or
                ((bytes[2].toLong() and 0xFF) shl 16) or
                ((bytes[3].toLong() and 0xFF) shl 24)
    }
}
