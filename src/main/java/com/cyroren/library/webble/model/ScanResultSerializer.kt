/*
 * Turns a ScanResult into a JSON object holding the device address, name, class, a BLE-only flag
 * and an advertisement-data block. serialize builds the outer object and delegates to
 * serializeAdData. That method reads tx power, RSSI and service data from the scan record and
 * finds manufacturer data by walking the raw advertisement bytes through parse. No state is kept
 * between calls.
 */
package com.cyroren.library.webble.model

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import no.nordicsemi.android.support.v18.scanner.ScanRecord
import no.nordicsemi.android.support.v18.scanner.ScanResult

class ScanResultSerializer : JsonSerializer<ScanResult> {
    override fun serialize(scanResult: ScanResult, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // True only when bit value 4 of the advertising flags is set; a missing record or missing
        // flags gives false.
        val bleOnly = scanResult.scanRecord?.advertiseFlags?.let { it and BLE_ONLY_MASK != 0 } ?: false
        return JsonObject().apply {
            addProperty("id", scanResult.device.address)
            addProperty("name", scanResult.device.name)
            addProperty("bleOnly", bleOnly)
            add("adData", serializeAdData(scanResult))
            addProperty("deviceClass", scanResult.device.bluetoothClass.deviceClass)
            // These vendor and product fields are always 0, and uuids is always an empty array.
            addProperty("vendorIDSource", 0x0000)
            addProperty("vendorID", 0x0000)
            addProperty("productID", 0x0000)
            addProperty("productVersion", 0x0000)
            add("uuids", JsonArray())
        }
    }

    /**
     * Takes the first AD structure whose type is 0xff; returns null when none exists.
     */
    private fun getManufacturerData(scanRecord: ScanRecord): ByteArray? =
        parse(scanRecord).find { it.type == MANUFACTURER_DATA }?.data

    private fun parse(scanRecord: ScanRecord): List<AdRecord> {
        val adRecords = mutableListOf<AdRecord>()
        var index = 0
        val scanRecordAsByteArray = scanRecord.bytes ?: return emptyList()
        while (index < scanRecordAsByteArray.size) {
            // The length is a signed Byte, so values above 127 read as negative and also stop
            // parsing.
            val length = scanRecordAsByteArray[index]
            // Length 0? Then this is the end of the record
            if (length <= 0) {
                break
            }
            // A record that runs past the end of the data ends the record
            if (index + 1 + length > scanRecordAsByteArray.size) {
                break
            }
            // The byte after the length is the AD type
            val type: Byte = scanRecordAsByteArray[index + 1]
            // Type 0 also ends the record
            if (type == 0x00.toByte()) {
                break
            }
            // copy rest of data.
            val data = scanRecordAsByteArray.copyOfRange(index + 2, index + 1 + length)
            adRecords.add(AdRecord(length = length.toInt(), type = type, data = data))
            // The length byte counts the type and data but not itself
            index += length + 1
        }
        return adRecords
    }


    private fun serializeAdData(scanResult: ScanResult): JsonObject {
        return JsonObject().apply {
            addProperty("txPower", scanResult.txPower)
            // RSSI is written as a string, while txPower stays a number.
            addProperty("rssi", scanResult.rssi.toString())
            // A fresh Gson writes the bytes as an array of signed numbers, or JSON null when there
            // is no record or no manufacturer data.
            add("manufacturerData", Gson().toJsonTree(scanResult.scanRecord?.let { getManufacturerData(it) }))
            add(
                "serviceData",
                JsonArray().apply {
                    scanResult.scanRecord?.serviceData?.forEach { (key, value) ->
                        add(
                            JsonObject().apply {
                                addProperty("uuid", key.toString())
                                // Each service-data entry is keyed by its UUID text, with the
                                // payload as lowercase hex.
                                addProperty("value", value.toHexString())
                            }
                        )
                    }
                }
            )
        }
    }

    private fun ByteArray.toHexString(): String {
        val array = this
        val sb = StringBuilder(array.size * 2)
        // Formatting a Byte with %02x treats it as unsigned, so -1 becomes "ff" and 10 becomes
        // "0a".
        for (b in array) sb.append(String.format("%02x", b))
        return sb.toString()
    }


    companion object {
        private const val BLE_ONLY_MASK = 4
        /**
         * Stored as a signed Byte (-1) so it compares directly with the parsed type byte.
         */
        const val MANUFACTURER_DATA: Byte = 0xff.toByte()
    }


    /**
     * The length keeps the raw length byte, which counts the type byte, so data holds length minus
     * one bytes.
     */
    class AdRecord(var length: Int, var type: Byte, var data: ByteArray)
}
