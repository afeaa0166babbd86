/*
 * Declares the operations that build IBMessage requests, one method for each query, setting,
 * transfer or session step, each returning the message rather than sending it. Callers get the
 * implementation only through getInstance, which creates a single IBMessageCreator when it is
 * first called and returns that same object on every later call. Creation uses double-checked
 * locking on the companion object, with the backing field marked volatile, so concurrent first
 * callers still end up with one shared instance. None of the declared methods require a call
 * order.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshake

internal interface MessageCreator {

    fun queryVersionInfo(): IBMessage

    fun querySerialNumber(): IBMessage

    fun queryConfirmationHash(): IBMessage

    fun softReboot(): IBMessage

    fun factoryReset(): IBMessage

    fun setWaitIndication(isToneOn: Boolean, isLedOn: Boolean): IBMessage

    fun startFirmwareUpdate(packageSize: Long): IBMessage

    fun bulkTransfer(
        hunkSize: Int,
        hunkNumber: Int,
        totalHunks: Int,
        hunkData: ByteArray
    ): IBMessage

    fun clearPairing(): IBMessage

    fun confirmPreviousBondState(wasPaired: Boolean): IBMessage

    fun getRemoteBatteryStatus(): IBMessage

    fun initP2PHandshake(initializationVector: ByteArray): IBMessage

    fun p2pHandshake(handshake: P2PHandshake): IBMessage

    fun queryButtonSequence(): IBMessage
    fun blePing(): IBMessage
    fun pingGenerator(): IBMessage
    fun setSilentMode(enable: Boolean): IBMessage
    fun setUplinkGain(
        resistorASwitchState: ResistorSwitchState,
        resistorBSwitchState: ResistorSwitchState,
        resistorCSwitchState: ResistorSwitchState,
        resistorDSwitchState: ResistorSwitchState
    ): IBMessage
    fun getExtendedStatus(): IBMessage
    fun readFile(fileID: Long): IBMessage
    /**
     * fastParamsTimeoutMillis defaults to null, so callers may pass only the fast and slow
     * interval, latency and supervision timeout values.
     */
    fun requestBleConnectionParamUpdate(
        fastMinConnectionIntervalMillis: Double,
        fastMaxConnectionIntervalMillis: Double,
        fastSlaveLatency: Int,
        fastSupervisionTimeout: Long,
        slowMinConnectionIntervalMillis: Double,
        slowMaxConnectionIntervalMillis: Double,
        slowSlaveLatency: Int,
        slowSupervisionTimeout: Long,
        fastParamsTimeoutMillis: Long? = null
    ): IBMessage

    fun queryErrorLogs(mode: ErrorLogQueryMode): IBMessage
    fun queryLogSummary(type: LogType): IBMessage

    fun queryEventLogs(type: EventLogType, firstSequenceNumber: Long, logCount: Int): IBMessage
    fun clearErrorLogs(): IBMessage
    fun clearLog(type: LogType): IBMessage
    fun queryRtcTime(): IBMessage
    fun setRtcTime(
        seconds: Int,
        minutes: Int,
        hour: Int,
        weekday: Int,
        date: Int,
        month: Int,
        year: Int
    ): IBMessage

    fun queryIpgLog(entrySequenceNumber: Long, nextByteIndex: Int): IBMessage
    fun setBatterySaverMode(enable: Boolean): IBMessage
    fun initSecureBulkTransferSession(): IBMessage
    fun establishSecureBulkTransferSession(
        ephemeralPublicKey: ByteArray,
        cloudCert: ByteArray,
        nonce: ByteArray,
        signature: ByteArray
    ): IBMessage
    fun tunnelTransfer(innerPayload: ByteArray): IBMessage
    fun terminateTunnelSession(): IBMessage
    fun multiprotocolPing(): IBMessage
    fun fastTelemetryTunnel(
        timeout: Long,
        emiOption: FTEMIOption,
        innerTunnelTransportConfig: FTInnerTunnelTransportConfig,
        innerTunnelSourceDeviceIdentifier: ISDeviceIdentifier,
        innerTunnelDestinationDeviceIdentifier: ISDeviceIdentifier,
        fastTelemetryMessageLength: Int,
        fastTelemetryMessage: ByteArray
    ): IBMessage
    fun queryTelemetryStrengthSetting(): IBMessage

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that take the
         * unlocked isInitialized check, so they never read a stale uninitialized field.
         */
        @Volatile
        private lateinit var instance: MessageCreator;

        fun getInstance(): MessageCreator {
            // The check is repeated inside the lock, so only the first caller creates an instance.
            if (!::instance.isInitialized) {
                // Locks on the companion object, so at most one thread at a time can run the
                // second check and the assignment.
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        // Only the first thread to reach this line creates the IBMessageCreator;
                        // threads entering the lock later see it initialized and skip this step.
                        instance = IBMessageCreator()
                    }
                }
            }
            return instance
        }
    }
}

/**
 * A BLE connection interval is counted in 1.25 ms units, so a 30 ms interval is 24 units and a 7.5
 * ms interval is 6.
 */
private const val CONNECTION_INTERVAL_UNITS_MILLISECONDS: Double = 1.25
