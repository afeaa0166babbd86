/*
 * Decodes one fixed-layout binary event log record into an EventLog and renders it as a CSV row.
 * parse reads little-endian fields at fixed offsets, looks the event ID up in EventName, and
 * chooses the event data according to whether the ID is known. csvLineEntry is built once, when
 * the object is created. equals and hashCode are written by hand so that logs with the same bytes
 * compare equal.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

import com.welvetor.remoteblesdkandroid.internal.extensions.toHexString
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedLong
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.EventLogType

/**
 * Long is used for fields up to 40 bits wide, such as controllerTime.
 */
data class EventLog(
    val type: EventLogType,
    val structureVersion: Int,
    val sequenceNumber: Long,
    val controllerTime: Long,
    val globalDeviceTypeRaw: Long,
    val serialNumber: Long,
    val eventID: Int,
    val eventIDName: String,
    val eventData: ByteArray
) {
    companion object {
        // Fields are little-endian; event data follows the event ID at offset 18
        internal fun parse(bytes: ByteArray, type: EventLogType): EventLog? {
            // Returns null only for empty input, and the return inside let exits parse itself.
            // Non-empty input must hold at least 30 bytes, because event data is copied up to
            // index 30.
            return bytes.firstOrNull()?.let {
                val structureVersion = it.toUnsignedInt()
                // Example: bytes 1..4 = 0x01 0x02 0x00 0x00 give 0x01 + (0x02 shl 8) = 513.
                val sequenceNumber = (
                        bytes[1].toUnsignedLong() +
                        ((bytes[2].toUnsignedLong()) shl 8) +
                        ((bytes[3].toUnsignedLong()) shl 16) +
                        ((bytes[4].toUnsignedLong()) shl 24)
                )
                // Five bytes, so controller time spans 40 bits.
                val controllerTime = (
                        bytes[5].toUnsignedLong() +
                        ((bytes[6].toUnsignedLong()) shl 8) +
                        ((bytes[7].toUnsignedLong()) shl 16) +
                        ((bytes[8].toUnsignedLong()) shl 24) +
                        ((bytes[9].toUnsignedLong()) shl 32)
                )
                val globalDeviceTypeRaw = (
                        (bytes[10].toUnsignedLong()) +
                        ((bytes[11].toUnsignedLong()) shl 8)
                )
                val serialNumber = (
                        bytes[12].toUnsignedLong() +
                        ((bytes[13].toUnsignedLong()) shl 8) +
                        ((bytes[14].toUnsignedLong()) shl 16) +
                        ((bytes[15].toUnsignedLong()) shl 24)
                )
                val eventID = (
                        (bytes[16].toUnsignedInt()) +
                        ((bytes[17].toUnsignedInt()) shl 8)
                )
                // Compares the ID against each EventName value, so ID 0x0003 yields
                // REGISTER_CHANGE; an ID with no match goes to the else branch.
                val eventIDName = EventName.values().firstOrNull { eventName -> eventName.value == eventID }
                return if (eventIDName != null) {
                    // A known ID takes the 12 bytes at indices 18 to 29 as event data.
                    val eventData = bytes.copyOfRange((17 + 1), 30)
                    EventLog(
                        type = type,
                        structureVersion = structureVersion,
                        sequenceNumber = sequenceNumber,
                        controllerTime = controllerTime,
                        globalDeviceTypeRaw = globalDeviceTypeRaw,
                        serialNumber = serialNumber,
                        eventID = eventID,
                        eventIDName = eventIDName.toString(),
                        eventData = eventData
                    )
                } else {
                    // An unknown ID keeps no payload bytes; eventData holds only the ID's low
                    // byte, so ID 0x0140 stores 0x40.
                    EventLog(
                        type = type,
                        structureVersion = structureVersion,
                        sequenceNumber = sequenceNumber,
                        controllerTime = controllerTime,
                        globalDeviceTypeRaw = globalDeviceTypeRaw,
                        serialNumber = serialNumber,
                        eventID = eventID,
                        eventIDName = EventName.UNKNOWN_TO_SDK.toString(),
                        eventData = byteArrayOf((eventID and 0xff).toByte())
                    )
                }
            }
        }

        internal const val CSV_HEADER = "log_type,structure_version,seq_num,controller_time,gdt,sn,event_id,event_id_name,event_data"
    }

    /**
     * Columns follow CSV_HEADER's order. Hex is lowercased with Locale.US so the output does not
     * depend on the device locale.
     */
    internal val csvLineEntry: String = buildString {
        append("${type.value}")
        append(",${structureVersion}")
        append(",${sequenceNumber}")
        append(",${controllerTime}")
        append(",${globalDeviceTypeRaw}")
        append(",${serialNumber}")
        append(",${eventID}")
        append(",${eventIDName}")
        append(",${eventData.toHexString(" ", prefix="0x").lowercase(java.util.Locale.US)}")
    }

    /**
     * ByteArray equality is by reference, so eventData is compared with contentEquals, and
     * hashCode uses contentHashCode to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventLog

        if (type != other.type) return false
        if (structureVersion != other.structureVersion) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (controllerTime != other.controllerTime) return false
        if (globalDeviceTypeRaw != other.globalDeviceTypeRaw) return false
        if (serialNumber != other.serialNumber) return false
        if (eventID != other.eventID) return false
        if (eventIDName != other.eventIDName) return false
        if (!eventData.contentEquals(other.eventData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + structureVersion
        result = 31 * result + sequenceNumber.hashCode()
        result = 31 * result + controllerTime.hashCode()
        result = 31 * result + globalDeviceTypeRaw.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + eventID
        result = 31 * result + eventIDName.hashCode()
        result = 31 * result + eventData.contentHashCode()
        return result
    }
}
