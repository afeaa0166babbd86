package com.welvetor.remoteblesdkandroid

/**
 * Every callback receives the Remote it concerns, so one delegate can serve several remotes.
 */
public interface RemoteDelegate {
    /**
     * Notify that a remote sync has started.
     */
    public fun onSyncStarted(remote: Remote, syncType: SyncType, status: OperationStatus)

    /**
     * Notify that a remote sync has completed.
     */
    public fun onSyncCompleted(remote: Remote, syncType: SyncType, status: OperationStatus)

    /**
     * Notify that the remote sync has been canceled via [Remote.cancelSync].
     * @param status The reason of the cancellation.
     */
    public fun onSyncCanceled(remote: Remote, syncType: SyncType, status: OperationStatus)

    /**
     * Notify that the ping has finished.
     */
    public fun onPingCompleted(remote: Remote, status: OperationStatus)

    /**
     * Notify that the ping generator has finished.
     */
    public fun onPingGeneratorCompleted(remote: Remote, status: OperationStatus)

    /**
     * The same Remote is passed to all three firmware callbacks, and each also gets a status.
     */
    public fun onFirmwareUpdateStarted(remote: Remote, status: OperationStatus)

    /**
     * Progress is a plain Int, and no range for it is enforced here.
     */
    public fun onFirmwareUpdateProgress(remote: Remote, progress: Int, status: OperationStatus)

    public fun onFirmwareUpdateCompleted(remote: Remote, status: OperationStatus)

    /**
     * Notify that the "Silent Mode" was changed for the [Remote].
     * @param status is [Success] when the mode change succeeded, of [OperationError] otherwise.
     */
    public fun onSilentModeChanged(remote: Remote, enabled: Boolean, status: OperationStatus)

    /**
     * Notify that the "Low Power Mode" was changed for the [Remote].
     * @param status is [Success] when the mode change succeeded, of [OperationError] otherwise.
     */
    public fun onLowPowerModeChanged(remote: Remote, enabled: Boolean, status: OperationStatus)

    /**
     * Notify that the implant's battery status was updated.
     */
    public fun onImplantBatteryStatusUpdated(remote: Remote, batteryStatus: ImplantBatteryStatus)

    /**
     * Notify that the remote's battery status was updated.
     */
    public fun onRemoteBatteryStatusUpdated(remote: Remote, batteryStatus: RemoteBatteryStatus)
}
