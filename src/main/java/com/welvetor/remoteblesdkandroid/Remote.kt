package com.welvetor.remoteblesdkandroid

/**
 * Results of the asynchronous operations arrive through the delegate rather than as return values,
 * except the two suspend functions.
 */
public interface Remote {
    /**
     * When this is null, the delegate callbacks have no receiver to reach.
     */
    public var delegate: RemoteDelegate?

    public val macAddress: String
    /**
     * Serial number and firmware version are nullable, so callers must handle them being absent.
     */
    public val serialNumber: String?
    public val firmwareVersion: String?

    public val remoteBatteryStatus: RemoteBatteryStatus?
    public val implantBatteryStatus: ImplantBatteryStatus?

    /**
     * Perform ping
     *
     * Once finished, the delegate will receive one of:
     *  - [RemoteDelegate.onPingCompleted] with status Success
     *  - [RemoteDelegate.onPingCompleted] with status Failure
     */
    public fun ping()

    /**
     * Perform ping generator
     *
     * Once finished, the delegate will receive one of:
     *  - [RemoteDelegate.onPingGeneratorCompleted] with status Success
     *  - [RemoteDelegate.onPingGeneratorCompleted] with status Failure
     */
    public fun pingGenerator()

    /**
     * Starts the multiprotocol ping generator.
     *
     * Once finished, the delegate will receive one of:
     * - [RemoteDelegate.onPingGeneratorCompleted] with status Success
     * - [RemoteDelegate.onPingGeneratorCompleted] with status Failure
     */
    public fun multiprotocolPingGenerator()

    /**
     * Perform sync (upload)
     *
     * Once finished, the delegate will receive one of:
     *  - [RemoteDelegate.onSyncStarted] followed by either one of:
     *    - [RemoteDelegate.onSyncCompleted] with status Success
     *    - [RemoteDelegate.onSyncCompleted] with status Failure
     *  - [RemoteDelegate.onSyncCanceled]
     */
    public fun sync()

    /**
     * Cancel any in-progress sync.
     * The delegate will be invoked via [RemoteDelegate.onSyncCanceled] upon request completion.
     */
    public fun cancelSync()

    /**
     * Progress and the result are reported through the delegate's firmware update callbacks.
     */
    public fun updateFirmware()

    /**
     * The outcome is reported through onSilentModeChanged, which echoes the requested value.
     */
    public fun setSilentMode(enabled: Boolean)

    /**
     * The outcome is reported through onLowPowerModeChanged, which echoes the requested value.
     */
    public fun setLowPowerMode(enabled: Boolean)

    /**
     * Reads the Signal Strength (RSSI) of the currently paired Remote.
     * @return An [OperationStatus]; on success an [RssiReadOutcome] containing the RSSI value.
     */
    public suspend fun readRemoteRssi(): OperationStatus

    /**
     * Checks if a firmware update is necessary.
     *
     * @return `true` if a firmware update is necessary; otherwise - `false`.
     */
    public val isFirmwareUpdateNecessary: Boolean

    /**
     * Performs device programming via the Remote's Remote Access (RA) using Multiprotocol BLE
     * to establish communication between a programming device and its embedded programmable Inspire Pulse Generator.
     *
     * @param deviceType The target programmable Inspire device type to be programmed via RA.
     * @return A [RemoteProgrammingOutcome] indicating the result of the programming operation.
     *         If the operation failed, an instance of [RemoteProgrammingFailure] describing the error is returned.
     */
    public suspend fun performRemoteProgramming(
        deviceType: InspireDeviceType,
    ): RemoteProgrammingOutcome
}
