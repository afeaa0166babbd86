/*
 * Decodes a fixed-layout, little-endian binary status record of at least 132 bytes into typed
 * fields, and turns each decoded record into one comma-separated row whose columns line up with
 * CSV_HEADER. Raw bytes enter only through the companion's parse, which reads each field at a
 * fixed offset and maps enum-coded bytes to constants, falling back to a default when nothing
 * matches. csvLineEntry then renders the fields as text, prefixed with the time the row is built,
 * taken from one SimpleDateFormat that every instance shares through the companion. equals and
 * hashCode are written out so the two byte-array fields compare and hash by content.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

import com.welvetor.remoteblesdkandroid.internal.extensions.toHexString
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedLong
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBGeneratorTherapyModeStatus
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBRemoteState
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.ImplantBatteryStatusInternal
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.RemoteBatteryStatusInternal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the decoded values of one record. Enum-typed fields never hold null, because parse
 * substitutes a fallback constant for unknown codes. The Long fields keep unsigned 4- and 5-byte
 * values positive.
 */
internal data class StatusData(
    val currentTime: Long,
    val powerUpTime: Long,

    val versionConfig: Int,
    val versionMajor: Int,
    val versionMinor: Int,
    val versionBuild: Long,

    val bootloaderConfig: Int,
    val bootloaderMajor: Int,
    val bootloaderMinor: Int,

    val globalDeviceType: GlobalDeviceType,
    val serialNumber: Long,
    val deviceID: ByteArray,
    val remoteState: IBRemoteState,
    val remoteBatteryStatus: RemoteBatteryStatusInternal,
    val remoteBatteryVoltage: Int,
    val batterySaverModeEnabled: Boolean,
    val silentModeEnabled: Boolean,
    val generatorState: IBGeneratorTherapyModeStatus,
    val generatorBatteryStatus: ImplantBatteryStatusInternal,
    val amplitudeLevel: Int,
    val generatorDataPopulated: Boolean,
    val generatorDataTimeStamp: Long,
    val generatorData: ByteArray,

    val expectedOnTime: Long,
    val expectedOffTime: Long,
    val lastTelemetryTime: Long,
    val numberOfTelemetrySuccesses: Long,
    val numberOfTelemetryFailures: Long,
    val numberOfPickUpDetections: Long,
    val numberOfBatteryChanges: Int
) {
    /**
     * Recomputed on every read, and the first column comes from the current clock. Two reads of
     * the same instance can therefore differ even though equals treats the instances as identical.
     */
    internal val csvLineEntry: String
        get() {
            // The time at which the row is built, not the record's own currentTime. It uses the
            // shared formatter's pattern, US locale and the JVM default time zone.
            val sdkTime = dateFormatter.format(Date())
            // Local copies let the template below name every column the same way. Only deviceID
            // and generatorData are transformed, both into hex text. Enum columns appear as
            // whatever their toString yields.
            val currentTime = currentTime
            val powerUpTime = powerUpTime
            val versionConfig = versionConfig
            val versionMajor = versionMajor
            val versionMinor = versionMinor
            val versionBuild = versionBuild
            val bootloaderConfig = bootloaderConfig
            val bootloaderMajor = bootloaderMajor
            val bootloaderMinor = bootloaderMinor
            val globalDeviceType = globalDeviceType
            val serialNumber = serialNumber
            val deviceId = deviceID.toHexString("", "0x")
            val remoteState = remoteState
            val remoteBatteryStatus = remoteBatteryStatus
            val remoteBatteryVoltage = remoteBatteryVoltage
            val batterySaverModeEnabled = batterySaverModeEnabled
            val silentModeEnabled = silentModeEnabled
            val generatorState = generatorState
            val generatorBatteryStatus = generatorBatteryStatus
            val amplitudeLevel = amplitudeLevel
            val generatorDataPopulated = generatorDataPopulated
            val generatorDataTimeStamp = generatorDataTimeStamp
            val generatorData = generatorData.toHexString("", "0x")
            val expectedOnTime = expectedOnTime
            val expectedOffTime = expectedOffTime
            val lastTelemetryTime = lastTelemetryTime
            val numberOfTelemetrySuccesses = numberOfTelemetrySuccesses
            val numberOfTelemetryFailures = numberOfTelemetryFailures
            val numberOfPickUpDetections = numberOfPickUpDetections
            val numberOfBatteryChanges = numberOfBatteryChanges

            // There are 31 columns: sdkTime plus 30 fields, in exactly the order of CSV_HEADER.
            // Reordering either one misaligns every exported row. Values are joined without
            // quoting, so each must render without a comma. No line terminator is appended; the
            // caller adds it.
            return "$sdkTime," +
                    "$currentTime," +
                    "$powerUpTime," +
                    "$versionConfig," +
                    "$versionMajor," +
                    "$versionMinor," +
                    "$versionBuild," +
                    "$bootloaderConfig," +
                    "$bootloaderMajor," +
                    "$bootloaderMinor," +
                    "$globalDeviceType," +
                    "$serialNumber," +
                    "$deviceId," +
                    "$remoteState," +
                    "$remoteBatteryStatus," +
                    "$remoteBatteryVoltage," +
                    "$batterySaverModeEnabled," +
                    "$silentModeEnabled," +
                    "$generatorState," +
                    "$generatorBatteryStatus," +
                    "$amplitudeLevel," +
                    "$generatorDataPopulated," +
                    "$generatorDataTimeStamp," +
                    "$generatorData," +
                    "$expectedOnTime," +
                    "$expectedOffTime," +
                    "$lastTelemetryTime," +
                    "$numberOfTelemetrySuccesses," +
                    "$numberOfTelemetryFailures," +
                    "$numberOfPickUpDetections," +
                    numberOfBatteryChanges
        }

    // Byte arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        // Identity check first, as a shortcut when an instance is compared with itself.
        if (this === other) return true
        // A null other makes other?.javaClass null, so null fails here; instances of any other
        // class fail here too.
        if (javaClass != other?.javaClass) return false

        // Smart-casts other so the field comparisons below compile. The class check above
        // guarantees the cast succeeds.
        other as StatusData

        if (currentTime != other.currentTime) return false
        if (powerUpTime != other.powerUpTime) return false
        if (versionConfig != other.versionConfig) return false
        if (versionMajor != other.versionMajor) return false
        if (versionMinor != other.versionMinor) return false
        if (versionBuild != other.versionBuild) return false
        if (bootloaderConfig != other.bootloaderConfig) return false
        if (bootloaderMajor != other.bootloaderMajor) return false
        if (bootloaderMinor != other.bootloaderMinor) return false
        if (globalDeviceType != other.globalDeviceType) return false
        if (serialNumber != other.serialNumber) return false
        // contentEquals compares the 8 id bytes element by element. The generated data-class
        // equals would compare array references instead.
        if (!deviceID.contentEquals(other.deviceID)) return false
        if (remoteState != other.remoteState) return false
        if (remoteBatteryStatus != other.remoteBatteryStatus) return false
        if (remoteBatteryVoltage != other.remoteBatteryVoltage) return false
        if (batterySaverModeEnabled != other.batterySaverModeEnabled) return false
        if (silentModeEnabled != other.silentModeEnabled) return false
        if (generatorState != other.generatorState) return false
        if (generatorBatteryStatus != other.generatorBatteryStatus) return false
        if (amplitudeLevel != other.amplitudeLevel) return false
        if (generatorDataPopulated != other.generatorDataPopulated) return false
        if (generatorDataTimeStamp != other.generatorDataTimeStamp) return false
        // The 52 generator bytes are compared by content, as deviceID is.
        if (!generatorData.contentEquals(other.generatorData)) return false
        if (expectedOnTime != other.expectedOnTime) return false
        if (expectedOffTime != other.expectedOffTime) return false
        if (lastTelemetryTime != other.lastTelemetryTime) return false
        if (numberOfTelemetrySuccesses != other.numberOfTelemetrySuccesses) return false
        if (numberOfTelemetryFailures != other.numberOfTelemetryFailures) return false
        if (numberOfPickUpDetections != other.numberOfPickUpDetections) return false

        // Every constructor property is compared, so equal instances agree on all 30 fields.
        return numberOfBatteryChanges == other.numberOfBatteryChanges
    }

    /**
     * Mirrors equals field for field, using contentHashCode for the two arrays, so instances that
     * are equal by content hash the same. Int fields are added directly because an Int's hash is
     * its own value. Overflow simply wraps, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = currentTime.hashCode()
        result = 31 * result + powerUpTime.hashCode()
        result = 31 * result + versionConfig
        result = 31 * result + versionMajor
        result = 31 * result + versionMinor
        result = 31 * result + versionBuild.hashCode()
        result = 31 * result + bootloaderConfig
        result = 31 * result + bootloaderMajor
        result = 31 * result + bootloaderMinor
        result = 31 * result + globalDeviceType.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + deviceID.contentHashCode()
        result = 31 * result + remoteState.hashCode()
        result = 31 * result + remoteBatteryStatus.hashCode()
        result = 31 * result + remoteBatteryVoltage
        result = 31 * result + batterySaverModeEnabled.hashCode()
        result = 31 * result + silentModeEnabled.hashCode()
        result = 31 * result + generatorState.hashCode()
        result = 31 * result + generatorBatteryStatus.hashCode()
        result = 31 * result + amplitudeLevel
        result = 31 * result + generatorDataPopulated.hashCode()
        result = 31 * result + generatorDataTimeStamp.hashCode()
        result = 31 * result + generatorData.contentHashCode()
        result = 31 * result + expectedOnTime.hashCode()
        result = 31 * result + expectedOffTime.hashCode()
        result = 31 * result + lastTelemetryTime.hashCode()
        result = 31 * result + numberOfTelemetrySuccesses.hashCode()
        result = 31 * result + numberOfTelemetryFailures.hashCode()
        result = 31 * result + numberOfPickUpDetections.hashCode()
        result = 31 * result + numberOfBatteryChanges
        return result
    }

    companion object {
        /**
         * Name of the file the rows are meant for. Nothing in this class opens or writes it.
         */
        const val FILENAME = "status_data.csv"
        /**
         * Column names for the rows built by csvLineEntry. They must keep the same count (31) and
         * order as that template.
         */
        const val CSV_HEADER = "sdk_time," +
                "current_time," +
                "power_up_time," +
                "version_config," +
                "version_major," +
                "version_minor," +
                "version_build," +
                "bl_config," +
                "bl_major," +
                "bl_minor," +
                "gdt," +
                "sn," +
                "device_id," +
                "remote_state," +
                "remote_battery_status," +
                "remote_battery_voltage," +
                "battery_saver_mode," +
                "silent_mode," +
                "gen_state," +
                "gen_battery_status," +
                "amplitude_level," +
                "generator_data_populated," +
                "generator_data_timestamp," +
                "generator_data," +
                "expected_on_time," +
                "expected_off_time," +
                "last_telemetry_time," +
                "telemetry_successes," +
                "telemetry_failures," +
                "pick_up_detection_count," +
                "battery_change_count"

        /**
         * A single formatter shared by every instance, producing for example 03/07/2024 14:05:09.
         */
        private val dateFormatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

        // Multi-byte fields are little-endian at fixed offsets.
        internal fun parse(bytes: ByteArray): StatusData {
            // parse reads up to index 131, so the input needs at least 132 bytes. Shorter input
            // throws from indexing or copyOfRange, and bytes beyond 131 are ignored. This is a
            // 5-byte little-endian value built with shifts; the shifted bytes never overlap, so +
            // gives the same result as or. Example: bytes 01 02 00 00 00 give 1 + 2·256 = 513.
            val currentTime = bytes[0].toUnsignedLong() + (bytes[1].toUnsignedLong() shl 8) +
                    (bytes[2].toUnsignedLong() shl 16) + (bytes[3].toUnsignedLong() shl 24) +
                    (bytes[4].toUnsignedLong() shl 32)
            // Offsets 5..9, the same 5-byte layout as currentTime.
            val powerUpTime = bytes[5].toUnsignedLong() + (bytes[6].toUnsignedLong() shl 8) +
                    (bytes[7].toUnsignedLong() shl 16) + (bytes[8].toUnsignedLong() shl 24) +
                    (bytes[9].toUnsignedLong() shl 32)

            // Offsets 10..12 are single unsigned bytes, each in 0..255.
            val versionConfig = bytes[10].toUnsignedInt()
            val versionMajor = bytes[11].toUnsignedInt()
            val versionMinor = bytes[12].toUnsignedInt()
            // Offsets 13..16 hold a 4-byte value, kept in a Long so large values stay positive.
            // Example: FF FF FF FF gives 4294967295.
            val versionBuild = bytes[13].toUnsignedLong() + (bytes[14].toUnsignedLong() shl 8) +
                    (bytes[15].toUnsignedLong() shl 16) + (bytes[16].toUnsignedLong() shl 24)

            // Offsets 17..19 are single unsigned bytes.
            val bootloaderConfig = bytes[17].toUnsignedInt()
            val bootloaderMajor = bytes[18].toUnsignedInt()
            val bootloaderMinor = bytes[19].toUnsignedInt()

            // Offsets 20..23 (copyOfRange's end index is exclusive) are compared with each
            // constant's toByteArray(). The first match wins, and INVALID is used when no constant
            // matches.
            val globalDeviceType = GlobalDeviceType.values().firstOrNull {
                it.toByteArray().contentEquals(bytes.copyOfRange(20, 24))
            } ?: GlobalDeviceType.INVALID

            // Offsets 24..27 hold a 4-byte value.
            val serialNumber = bytes[24].toUnsignedLong() + (bytes[25].toUnsignedLong() shl 8) +
                    (bytes[26].toUnsignedLong() shl 16) + (bytes[27].toUnsignedLong() shl 24)

            // Offsets 28..35 are copied out, so the returned object does not share storage with
            // the input array.
            val deviceID = bytes.copyOfRange(28, 36)
            // Each enum below is matched on one byte against the constant's value. Unknown codes
            // fall back to a fixed constant: ERROR here, then UNDEFINED, UNKNOWN and LOW.
            val remoteState = IBRemoteState.values().firstOrNull {
                it.value == bytes[36].toUnsignedInt()
            } ?: IBRemoteState.ERROR
            val remoteBatteryStatus = RemoteBatteryStatusInternal.values().firstOrNull {
                it.value == bytes[37].toUnsignedInt()
            } ?: RemoteBatteryStatusInternal.UNDEFINED
            // Offsets 38..39 hold a 2-byte value. Example: 10 0E gives 16 + 14·256 = 3600.
            val remoteBatteryVoltage = bytes[38].toUnsignedInt() + (bytes[39].toUnsignedInt() shl 8)
            // Any nonzero byte counts as enabled, not just 1.
            val batterySaverModeEnabled = bytes[40].toUnsignedInt() != 0
            val silentModeEnabled = bytes[41].toUnsignedInt() != 0
            val generatorState = IBGeneratorTherapyModeStatus.values().firstOrNull {
                it.value == bytes[42].toUnsignedInt()
            } ?: IBGeneratorTherapyModeStatus.UNKNOWN
            val generatorBatteryStatus = ImplantBatteryStatusInternal.values().firstOrNull {
                it.value == bytes[43].toUnsignedInt()
            } ?: ImplantBatteryStatusInternal.LOW
            // Offset 44 is a single byte, so the level is in 0..255.
            val amplitudeLevel = bytes[44].toUnsignedInt()
            // Offset 45 is a flag; any nonzero byte counts as true.
            val generatorDataPopulated = bytes[45].toUnsignedInt() != 0
            // Offsets 46..50 hold a 5-byte value, with the same layout as currentTime.
            val generatorDataTimeStamp = bytes[46].toUnsignedLong() + (bytes[47].toUnsignedLong() shl 8) +
                    (bytes[48].toUnsignedLong() shl 16) + (bytes[49].toUnsignedLong() shl 24) +
                    (bytes[50].toUnsignedLong() shl 32)
            // Offsets 51..102 (52 bytes) are copied whether or not generatorDataPopulated is set.
            val generatorData = bytes.copyOfRange(51, 103)

            // Three consecutive 5-byte values start at offsets 103, 108 and 113.
            val expectedOnTime = bytes[103].toUnsignedLong() + (bytes[104].toUnsignedLong() shl 8) +
                    (bytes[105].toUnsignedLong() shl 16) + (bytes[106].toUnsignedLong() shl 24) +
                    (bytes[107].toUnsignedLong() shl 32)
            val expectedOffTime = bytes[108].toUnsignedLong() + (bytes[109].toUnsignedLong() shl 8) +
                    (bytes[110].toUnsignedLong() shl 16) + (bytes[111].toUnsignedLong() shl 24) +
                    (bytes[112].toUnsignedLong() shl 32)
            val lastTelemetryTime = bytes[113].toUnsignedLong() + (bytes[114].toUnsignedLong() shl 8) +
                    (bytes[115].toUnsignedLong() shl 16) + (bytes[116].toUnsignedLong() shl 24) +
                    (bytes[117].toUnsignedLong() shl 32)
            // Three 4-byte counters start at offsets 118, 122 and 126.
            val numberOfTelemetrySuccesses = bytes[118].toUnsignedLong() + (bytes[119].toUnsignedLong() shl 8) +
                    (bytes[120].toUnsignedLong() shl 16) + (bytes[121].toUnsignedLong() shl 24)
            val numberOfTelemetryFailures = bytes[122].toUnsignedLong() + (bytes[123].toUnsignedLong() shl 8) +
                    (bytes[124].toUnsignedLong() shl 16) + (bytes[125].toUnsignedLong() shl 24)
            val numberOfPickUpDetections = bytes[126].toUnsignedLong() + (bytes[127].toUnsignedLong() shl 8) +
                    (bytes[128].toUnsignedLong() shl 16) + (bytes[129].toUnsignedLong() shl 24)
            // Offsets 130..131 hold a 2-byte count. Index 131 is the highest one read, which is
            // why 132 bytes are the minimum.
            val numberOfBatteryChanges = bytes[130].toUnsignedInt() + (bytes[131].toUnsignedInt() shl 8)

            // Named arguments tie each decoded local to its property, so reordering the
            // constructor parameters cannot swap values silently.
            return StatusData(
                currentTime = currentTime,
                powerUpTime = powerUpTime,
                versionConfig = versionConfig,
                versionMajor = versionMajor,
                versionMinor = versionMinor,
                versionBuild = versionBuild,
                bootloaderConfig = bootloaderConfig,
                bootloaderMajor = bootloaderMajor,
                bootloaderMinor = bootloaderMinor,
                globalDeviceType = globalDeviceType,
                serialNumber = serialNumber,
                deviceID = deviceID,
                remoteState = remoteState,
                remoteBatteryStatus = remoteBatteryStatus,
                remoteBatteryVoltage = remoteBatteryVoltage,
                batterySaverModeEnabled = batterySaverModeEnabled,
                silentModeEnabled = silentModeEnabled,
                generatorState = generatorState,
                generatorBatteryStatus = generatorBatteryStatus,
                amplitudeLevel = amplitudeLevel,
                generatorDataPopulated = generatorDataPopulated,
                generatorDataTimeStamp = generatorDataTimeStamp,
                generatorData = generatorData,
                expectedOnTime = expectedOnTime,
                expectedOffTime = expectedOffTime,
                lastTelemetryTime = lastTelemetryTime,
                numberOfTelemetrySuccesses = numberOfTelemetrySuccesses,
                numberOfTelemetryFailures = numberOfTelemetryFailures,
                numberOfPickUpDetections = numberOfPickUpDetections,
                numberOfBatteryChanges = numberOfBatteryChanges
            )
        }
    }
}
