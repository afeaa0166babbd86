/*
 * Builds the outgoing IBMessageGeneric for each command in the MessageCreator interface, always
 * with the MESSAGE type and the command's IBMessageCode. Most commands use the LOCAL data type.
 * Only multiprotocolPing and pingGenerator (through emptyPassthroughMessage) and
 * fastTelemetryTunnel use PASSTHROUGH. Parameters are packed into the payload in a fixed field
 * order, with multi-byte numbers going through the little-endian conversion helpers.
 * IBMessageGeneric then adds the sequence byte, header and CRC around that payload. The class
 * keeps no state, so its methods can be called in any order.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt16ByteArray
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshake

internal class IBMessageCreator : MessageCreator {
    /**
     * Shared by commands that take no parameters; the payload is empty, so the frame holds only
     * the sequence byte, header and CRC.
     */
    private fun emptyLocalMessage(code: IBMessageCode): IBMessage {
        return IBMessageGeneric(code, IBMessageType.MESSAGE, IBDataType.LOCAL, byteArrayOf())
    }

    /**
     * Same as emptyLocalMessage but tagged PASSTHROUGH, used only by multiprotocolPing and
     * pingGenerator.
     */
    private fun emptyPassthroughMessage(code: IBMessageCode): IBMessage {
        return IBMessageGeneric(code, IBMessageType.MESSAGE, IBDataType.PASSTHROUGH, byteArrayOf())
    }

    override fun blePing(): IBMessage {
        return emptyLocalMessage(IBMessageCode.BLE_PING)
    }

    override fun bulkTransfer(
        hunkSize: Int,
        hunkNumber: Int,
        totalHunks: Int,
        hunkData: ByteArray,
    ): IBMessage {
        // Three 16-bit little-endian fields come first, in the order hunkSize, hunkNumber,
        // totalHunks, followed by the raw hunk bytes; hunkData's length is not compared with
        // hunkSize here.
        val payload = hunkSize.toUInt16ByteArray(Endianness.LITTLE) + hunkNumber.toUInt16ByteArray(Endianness.LITTLE) +
            totalHunks.toUInt16ByteArray(Endianness.LITTLE) + hunkData
        return IBMessageGeneric(IBMessageCode.BULK_TRANSFER, IBMessageType.MESSAGE, IBDataType.LOCAL, payload)
    }

    override fun clearErrorLogs(): IBMessage {
        return emptyLocalMessage(IBMessageCode.CLEAR_ERROR_LOGS)
    }

    override fun clearLog(type: LogType): IBMessageGeneric {
        // The log type is sent as a single byte, so only the low eight bits of type.value reach
        // the payload.
        return IBMessageGeneric(IBMessageCode.CLEAR_LOG, IBMessageType.MESSAGE, IBDataType.LOCAL, byteArrayOf(type.value.toByte()))
    }

    override fun clearPairing(): IBMessage {
        return emptyLocalMessage(IBMessageCode.CLEAR_PAIRING)
    }

    override fun confirmPreviousBondState(wasPaired: Boolean): IBMessageGeneric {
        // A Boolean is sent as one byte, 1 for true and 0 for false; setBatterySaverMode,
        // setSilentMode and setWaitIndication encode their flags the same way.
        return IBMessageGeneric(IBMessageCode.CONFIRM_PREVIOUS_BOND_STATE, IBMessageType.MESSAGE, IBDataType.LOCAL, byteArrayOf(if (wasPaired) 1 else 0))
    }

    override fun establishSecureBulkTransferSession(
        ephemeralPublicKey: ByteArray,
        cloudCert: ByteArray,
        nonce: ByteArray,
        signature: ByteArray,
    ): IBMessage {
        // The four parts are joined back to back with no length prefixes, so nothing in the
        // payload marks where one ends and the next begins; their order must not change.
        val payload = ephemeralPublicKey + cloudCert + nonce + signature
        return IBMessageGeneric(IBMessageCode.ESTABLISH_SECURE_BULK_TRANSFER_SESSION, IBMessageType.MESSAGE, IBDataType.LOCAL, payload)
    }

    override fun factoryReset(): IBMessage {
        return emptyLocalMessage(IBMessageCode.FACTORY_RESET)
    }

    override fun fastTelemetryTunnel(
        timeout: Long,
        emiOption: FTEMIOption,
        innerTunnelTransportConfig: FTInnerTunnelTransportConfig,
        innerTunnelSourceDeviceIdentifier: ISDeviceIdentifier,
        innerTunnelDestinationDeviceIdentifier: ISDeviceIdentifier,
        fastTelemetryMessageLength: Int,
        fastTelemetryMessage: ByteArray,
    ): IBMessage {
        // Fields are appended in a fixed order: the 32-bit timeout, one byte each for the EMI
        // option and transport config, the source then destination short identifiers, the 16-bit
        // length, then the message bytes.
        var payload = byteArrayOf()
        payload += timeout.toUInt32ByteArray(Endianness.LITTLE)
        payload += byteArrayOf(emiOption.value.toByte(), innerTunnelTransportConfig.toByte())
        payload += innerTunnelSourceDeviceIdentifier.toShortByteArray()
        payload += innerTunnelDestinationDeviceIdentifier.toShortByteArray()
        // The length comes from the caller rather than from fastTelemetryMessage.size, so the two
        // are not checked to agree.
        payload += fastTelemetryMessageLength.toUInt16ByteArray(Endianness.LITTLE)
        payload += fastTelemetryMessage
        // Unlike the other commands with parameters, this one is tagged PASSTHROUGH.
        return IBMessageGeneric(IBMessageCode.FAST_TELEMETRY_TUNNEL, IBMessageType.MESSAGE, IBDataType.PASSTHROUGH, payload)
    }

    override fun getExtendedStatus(): IBMessage {
        return emptyLocalMessage(IBMessageCode.GET_EXTENDED_STATUS)
    }

    override fun getRemoteBatteryStatus(): IBMessage {
        return emptyLocalMessage(IBMessageCode.GET_REMOTE_BATTERY_STATUS)
    }

    override fun initP2PHandshake(initializationVector: ByteArray): IBMessageGeneric {
        // The initialization vector is the entire payload, passed through unchanged.
        return IBMessageGeneric(IBMessageCode.INIT_P2P_HANDSHAKE, IBMessageType.MESSAGE, IBDataType.LOCAL, initializationVector)
    }

    override fun initSecureBulkTransferSession(): IBMessage {
        return emptyLocalMessage(IBMessageCode.INIT_SECURE_BULK_TRANSFER_SESSION)
    }

    override fun multiprotocolPing(): IBMessage {
        return emptyPassthroughMessage(IBMessageCode.MULTIPROTOCOL_PING)
    }

    override fun p2pHandshake(handshake: P2PHandshake): IBMessageGeneric {
        // Only the handshake's payload bytes are sent; how they are built is up to P2PHandshake.
        return IBMessageGeneric(IBMessageCode.P2P_HANDSHAKE, IBMessageType.MESSAGE, IBDataType.LOCAL, handshake.payload)
    }

    override fun pingGenerator(): IBMessage {
        return emptyPassthroughMessage(IBMessageCode.PING_GENERATOR)
    }

    override fun queryButtonSequence(): IBMessage {
        return emptyLocalMessage(IBMessageCode.QUERY_BUTTON_SEQUENCE)
    }

    override fun queryConfirmationHash(): IBMessage {
        return emptyLocalMessage(IBMessageCode.QUERY_CONFIRMATION_HASH)
    }

    override fun queryErrorLogs(mode: ErrorLogQueryMode): IBMessage {
        return IBMessageGeneric(IBMessageCode.QUERY_ERROR_LOGS, IBMessageType.MESSAGE, IBDataType.LOCAL, byteArrayOf(mode.value.toByte()))
    }

    override fun queryEventLogs(
        type: EventLogType,
        firstSequenceNumber: Long,
        logCount: Int,
    ): IBMessage {
        // The count is clamped before encoding, so a request for 50 logs is sent as 32 and -3 as
        // 0.
        val clampedLogCount = logCount.coerceIn(0..32)
        // Payload order is the type byte, then the 32-bit starting sequence number, then the
        // 16-bit clamped count.
        return IBMessageGeneric(IBMessageCode.QUERY_EVENT_LOGS, IBMessageType.MESSAGE, IBDataType.LOCAL,
            byteArrayOf(type.value.toByte()) + firstSequenceNumber.toUInt32ByteArray(Endianness.LITTLE) + clampedLogCount.toUInt16ByteArray(Endianness.LITTLE))
    }

    override fun queryIpgLog(entrySequenceNumber: Long, nextByteIndex: Int): IBMessage {
        // The 32-bit entry sequence number comes first and the 16-bit byte index second, both
        // little-endian.
        return IBMessageGeneric(IBMessageCode.QUERY_IPG_LOG, IBMessageType.MESSAGE, IBDataType.LOCAL,
            entrySequenceNumber.toUInt32ByteArray(Endianness.LITTLE) + nextByteIndex.toUInt16ByteArray(Endianness.LITTLE))
    }

    override fun queryLogSummary(type: LogType): IBMessageGeneric {
        return IBMessageGeneric(IBMessageCode.QUERY_LOG_SUMMARY, IBMessageType.MESSAGE, IBDataType.LOCAL, byteArrayOf(type.value.toByte()))
    }

    override fun queryRtcTime(): IBMessage {
        return emptyLocalMessage(IBMessageCode.QUERY_RTC_TIME)
    }

    override fun querySerialNumber(): IBMessage {
        return emptyLocalMessage(IBMessageCode.QUERY_SERIAL_NUMBER)
    }

    override fun queryTelemetryStrengthSetting(): IBMessage {
        return emptyLocalMessage(IBMessageCode.QUERY_TELEMETRY_STRENGTH)
    }

    override fun queryVersionInfo(): IBMessage {
        return emptyLocalMessage(IBMessageCode.QUERY_VERSION_INFO)
    }

    override fun readFile(fileID: Long): IBMessage {
        // The file ID is the whole payload, as one 32-bit little-endian value.
        return IBMessageGeneric(IBMessageCode.READ_FILE, IBMessageType.MESSAGE, IBDataType.LOCAL, fileID.toUInt32ByteArray(Endianness.LITTLE))
    }

    override fun requestBleConnectionParamUpdate(
        fastMinConnectionIntervalMillis: Double,
        fastMaxConnectionIntervalMillis: Double,
        fastSlaveLatency: Int,
        fastSupervisionTimeout: Long,
        slowMinConnectionIntervalMillis: Double,
        slowMaxConnectionIntervalMillis: Double,
        slowSlaveLatency: Int,
        slowSupervisionTimeout: Long,
        fastParamsTimeoutMillis: Long?,
    ): IBMessage {
        // Milliseconds are converted to 1.25 ms units and truncated by toInt, e.g. 7.5 ms gives 6,
        // 30 ms gives 24, and 10.1 ms gives 8 (8.08 truncated).
        val fastMinConnectionInterval = (fastMinConnectionIntervalMillis / 1.25).toInt()
        val fastMaxConnectionInterval = (fastMaxConnectionIntervalMillis / 1.25).toInt()
        val slowMinConnectionInterval = (slowMinConnectionIntervalMillis / 1.25).toInt()
        val slowMaxConnectionInterval = (slowMaxConnectionIntervalMillis / 1.25).toInt()
        // The fast set comes first, then the slow set, each as min interval, max interval and
        // latency (16-bit) followed by supervision timeout (32-bit); latencies and supervision
        // timeouts are passed through without unit conversion.
        var payload = byteArrayOf()
        payload += fastMinConnectionInterval.toUInt16ByteArray(Endianness.LITTLE)
        payload += fastMaxConnectionInterval.toUInt16ByteArray(Endianness.LITTLE)
        payload += fastSlaveLatency.toUInt16ByteArray(Endianness.LITTLE)
        payload += fastSupervisionTimeout.toUInt32ByteArray(Endianness.LITTLE)
        payload += slowMinConnectionInterval.toUInt16ByteArray(Endianness.LITTLE)
        payload += slowMaxConnectionInterval.toUInt16ByteArray(Endianness.LITTLE)
        payload += slowSlaveLatency.toUInt16ByteArray(Endianness.LITTLE)
        payload += slowSupervisionTimeout.toUInt32ByteArray(Endianness.LITTLE)
        // Appended only when given, so a null value leaves the payload four bytes shorter; bytes
        // are written low byte first, e.g. 5000 (0x1388) becomes 0x88, 0x13, 0x00, 0x00.
        if (fastParamsTimeoutMillis != null) {
            payload += byteArrayOf(
                (fastParamsTimeoutMillis and 0xFF).toByte(),
                ((fastParamsTimeoutMillis shr 8) and 0xFF).toByte(),
                ((fastParamsTimeoutMillis shr 16) and 0xFF).toByte(),
                ((fastParamsTimeoutMillis shr 24) and 0xFF).toByte(),
            )
        }
        return IBMessageGeneric(
            IBMessageCode.REQUEST_BLE_CONNECTION_PARAM_UPDATE,
            IBMessageType.MESSAGE, IBDataType.LOCAL,
            payload,
        )
    }

    override fun setBatterySaverMode(enable: Boolean): IBMessageGeneric {
        return IBMessageGeneric(IBMessageCode.SET_BATTERY_SAVER_MODE, IBMessageType.MESSAGE, IBDataType.LOCAL, byteArrayOf(if (enable) 1 else 0))
    }

    override fun setRtcTime(
        seconds: Int,
        minutes: Int,
        hour: Int,
        weekday: Int,
        date: Int,
        month: Int,
        year: Int,
    ): IBMessage {
        // Each field is clamped to its range and sent as one byte, from seconds through year; the
        // year is a 0..99 value, so 150 would be sent as 99.
        val payload = byteArrayOf(
            seconds.coerceIn(0..60).toByte(),
            minutes.coerceIn(0..60).toByte(),
            hour.coerceIn(0..23).toByte(),
            weekday.coerceIn(0..6).toByte(),
            date.coerceIn(1..31).toByte(),
            month.coerceIn(1..12).toByte(),
            year.coerceIn(0..99).toByte(),
        )
        return IBMessageGeneric(IBMessageCode.SET_RTC_TIME, IBMessageType.MESSAGE, IBDataType.LOCAL, payload)
    }

    override fun setSilentMode(enable: Boolean): IBMessageGeneric {
        return IBMessageGeneric(IBMessageCode.SET_SILENT_MODE, IBMessageType.MESSAGE, IBDataType.LOCAL, byteArrayOf(if (enable) 1 else 0))
    }

    override fun setUplinkGain(
        resistorASwitchState: ResistorSwitchState,
        resistorBSwitchState: ResistorSwitchState,
        resistorCSwitchState: ResistorSwitchState,
        resistorDSwitchState: ResistorSwitchState,
    ): IBMessage {
        // Bit 0 of each switch value is placed in its own bit, A in bit 0 through D in bit 3, and
        // the mask drops any higher bits; since the bits never overlap, += acts like OR. For
        // example, A=1, B=0, C=1, D=1 gives 1+0+4+8 = 13.
        var payload = 0
        payload += (resistorASwitchState.value and 0x1)
        payload += (resistorBSwitchState.value shl 1) and 0x2
        payload += (resistorCSwitchState.value shl 2) and 0x4
        payload += (resistorDSwitchState.value shl 3) and 0x8
        return IBMessageGeneric(IBMessageCode.SET_TELEMETRY_UPLINK_GAIN, IBMessageType.MESSAGE, IBDataType.LOCAL, byteArrayOf(payload.toByte()))
    }

    override fun setWaitIndication(isToneOn: Boolean, isLedOn: Boolean): IBMessage {
        // Two flag bytes, tone first then LED, each 1 or 0.
        return IBMessageGeneric(
            IBMessageCode.SET_WAIT_INDICATION,
            IBMessageType.MESSAGE,
            IBDataType.LOCAL,
            byteArrayOf(if (isToneOn) 1 else 0, if (isLedOn) 1 else 0)
        )
    }

    override fun softReboot(): IBMessage {
        return emptyLocalMessage(IBMessageCode.SOFT_REBOOT)
    }

    override fun startFirmwareUpdate(packageSize: Long): IBMessage {
        // The package size is sent as a single 32-bit little-endian value.
        return IBMessageGeneric(IBMessageCode.START_FIRMWARE_UPDATE, IBMessageType.MESSAGE, IBDataType.LOCAL, packageSize.toUInt32ByteArray(Endianness.LITTLE))
    }

    override fun terminateTunnelSession(): IBMessage {
        return emptyLocalMessage(IBMessageCode.TERMINATE_TUNNEL_SESSION)
    }

    override fun tunnelTransfer(innerPayload: ByteArray): IBMessage {
        // The inner payload is sent unchanged and tagged LOCAL, unlike fastTelemetryTunnel, which
        // packs its own fields and uses PASSTHROUGH.
        return IBMessageGeneric(IBMessageCode.TUNNEL_TRANSFER, IBMessageType.MESSAGE, IBDataType.LOCAL, innerPayload)
    }
}
