package app.ble

import app.chart.FeatureFlags
import app.prefs.MiscPrefs
import app.norvivia.LogCategory
import app.norvivia.ProductionLogger2
import app.sync2.GlobalEventTracker
import app.sync2.UserEventSource
import app.ui.AppExecutors
import app.ui.CountDownTimer2
import app.upload.UploadState
import com.welvetor.remoteblesdkandroid.BatteryAlertState
import com.welvetor.remoteblesdkandroid.ChargingState
import com.welvetor.remoteblesdkandroid.ConnectionManager
import com.welvetor.remoteblesdkandroid.ConnectionManagerDelegate
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.Remote
import com.welvetor.remoteblesdkandroid.RemoteDelegate
import com.welvetor.remoteblesdkandroid.RemoteSdk
import com.welvetor.remoteblesdkandroid.SyncType
import dagger.Lazy
import java.lang.ref.WeakReference
import java.time.LocalDateTime
import javax.inject.Inject
import sleep3.SleepSessionRepository
import timber.log.Timber

/**
 * Wraps the remote SDK for the app: attaches its delegates, drives the upload and timeout timers,
 * and fans remote callbacks out to weakly held listeners.
 */
class RemoteBleController @Inject constructor(
    private val connectionManager: Lazy<ConnectionManager>,
    val remoteSdk: RemoteSdk,
    private val globalEventTracker: GlobalEventTracker,
    private val miscPrefs: MiscPrefs,
    private val sleepRepository: SleepSessionRepository,
    private val executors: AppExecutors,
    private val productionLogger: ProductionLogger2,
    private val saveRemoteBatteryCriticallyLowEventAction: UserEventSource,
) {
    /**
     * Built on first access, so code that only reads the timer still creates it.
     */
    val uploadTimerLazy = lazy {
        createUploadTimer()
    }
    private val timeoutTimerLazy = lazy {
        createTimeoutTimer()
    }
    var overrideManualUpload = false
        private set
    var batteryStatus = DeviceType.UnknownType
    /**
     * Held weakly so a listener that is never removed can still be collected; cleared entries are
     * skipped at dispatch.
     */
    private val listeners = mutableListOf<WeakReference<RemoteEventListener>>()
    var bleRemoteMode: PairingMode = PairingMode.DefaultPatient
        private set
    var bleRemoteStatus = BleRemoteStatus.Idle
        private set
    var serialNumber = ""
    var syncType = SyncType.OPPORTUNISTIC

    companion object {
        fun logEvent(remoteBleEvent: RemoteBleController, message: String) {
            remoteBleEvent.productionLogger.log(message, LogCategory.ClientAppBLE)
        }

        /**
         * Resumes only a paused timer, so a second call never restarts a running countdown.
         */
        fun startUploadTimer(remoteBleEvent: RemoteBleController) {
            if (remoteBleEvent.uploadTimerLazy.value.paused) {
                Timber.d("Starting upload timer")
                CountDownTimer2.resume(remoteBleEvent.uploadTimerLazy.value)
            }
        }
    }

    private fun createUploadTimer(): CountDownTimer2 {
        // When the countdown ends, sync is posted to the main executor; runOnBackground posts once
        // more, so startSync runs two hops later.
        return CountDownTimerFactory.createUploadTimer(miscPrefs) {
            executors.mainThread.execute {
                runOnBackground {
                    it.startSync()
                }
            }
        }
    }

    private fun createTimeoutTimer(): CountDownTimer2 {
        return CountDownTimer2.newTimer(FeatureFlags.DEFAULT_TIMEOUT_MS) {
            Timber.d("Sync is timing out")
        }
    }


    fun addListener(listener: RemoteEventListener) {
        // Prunes collected entries first so the list does not grow with dead references.
        listeners.removeAll {
            it.get() == null
        }
        listeners.add(WeakReference(listener))
    }

    val isDefaultPatient: Boolean
        get() {
            return bleRemoteMode == PairingMode.DefaultPatient
        }

    private val connectionManagerDelegate = object : ConnectionManagerDelegate {
        override fun onConnectionStatusChanged(connectionStatus: ConnectionStatus) {
            globalEventTracker.maybeSyncForConnectionStatus(connectionStatus)
        }
    }

    fun cancelPairing2() {
        getConnectionManager().cancelPairing()
    }

    /**
     * Despite its name, this posts to the main-thread executor, not to a background thread.
     */
    private fun runOnBackground(function: (RemoteBleController) -> Unit) {
        executors.mainThread.execute {
            function.invoke(this)
        }
    }

    private val pairedRemoteDelegate = object : RemoteDelegate {
        // While the remote is still connected or connecting, clearing is deferred to a later
        // main-thread task; in both branches the mode changes and listeners are told at once.
        override fun onUnpaired(remote: Remote?) {
            Timber.d("Clearing remote pairing")
            val connectionManager = getConnectionManager()
            if (connectionManager.connectionStatus != ConnectionStatus.PAIRED_CONNECTED && connectionManager.connectionStatus != ConnectionStatus.PAIRED_CONNECTING) {
                remoteSdk.clearPairing()
                bleRemoteMode = PairingMode.Unpairing
                listeners.forEach {
                    it.get()?.onUnpaired()
                }
                logEvent(this@RemoteBleController, "Unpaired Remote")

            } else {
                runOnBackground {
                    it.remoteSdk.clearPairing()
                }
                bleRemoteMode = PairingMode.Unpairing
                listeners.forEach {
                    it.get()?.onUnpaired()
                }
            }
        }

        override fun onUploadComplete(pairedRemote: Remote?, syncType: SyncType) {
            // Upload finished, so the sync timeout set in onSyncStarted or startSync is stopped.
            CountDownTimer2.cancel(timeoutTimerLazy.value)
            Timber.d("onUploadComplete: $syncType")
            saveLastUploadTime()
            listeners.forEach {
                it.get()?.onUploadComplete()
            }
            logEvent(
                this@RemoteBleController,
                "Upload Complete, type: $syncType"
            )
        }

        override fun onSyncProgress(status: OperationStatus, syncType: SyncType) {
            Timber.d("onSyncProgress: $syncType $status")
            listeners.forEach {
                it.get()?.onSyncProgress(status, syncType)
            }
        }

        override fun onSyncStarted(status: OperationStatus, syncType: SyncType) {
            Timber.d("onSyncStarted: $syncType")
            this@RemoteBleController.syncType = syncType
            // The timeout countdown starts here, and onUploadComplete cancels it.
            CountDownTimer2.resume(timeoutTimerLazy.value)
            logEvent(
                this@RemoteBleController,
                "Sync Started, type: $syncType"
            )
            listeners.forEach {
                it.get()?.onSyncStarted(status, syncType)
            }
        }

        override fun onBatteryLevelChanged(
            pairedRemote: Remote?,
            batteryState: ChargingState?,
            alertState: BatteryAlertState?,
            level: Float
        ) {
            Timber.d("on Battery Level Changed: $batteryState $alertState $level")

            // A battery-low event is saved only when both states are known; the level alone is
            // only logged.
            if (batteryState != null && alertState != null) {
                saveRemoteBatteryCriticallyLowEventAction.saveBatteryLowEvent(batteryState, alertState, level)
            }
        }
    }

    /**
     * Every access reattaches both delegates, so a remote paired after startup also gets
     * pairedRemoteDelegate.
     */
    private fun getConnectionManager(): ConnectionManager {
        val connectionManager = this.connectionManager.get()
        connectionManager.delegate = connectionManagerDelegate
        if (remoteSdk.hasPairedRemote) {
            connectionManager.pairedRemote?.delegate = pairedRemoteDelegate
        }
        return connectionManager
    }

    /**
     * Returns CurrentlyUploading only with a paired remote and status Uploading; every other case
     * is ReadyToUpload.
     */
    fun getUploadStatus(): UploadState {
        return if (remoteSdk.hasPairedRemote) {
            val status = bleRemoteStatus
            if (status != BleRemoteStatus.Idle) {
                if (status != BleRemoteStatus.Uploading) {
                    UploadState.ReadyToUpload
                } else {
                    UploadState.CurrentlyUploading
                }
            } else {
                UploadState.ReadyToUpload
            }
        } else {
            UploadState.ReadyToUpload
        }
    }

    fun getDeviceSerialNumber(): String {
        // Demo mode returns a fixed serial; otherwise the type prefix is joined to serialNumber,
        // giving only the prefix while serialNumber is empty.
        return if (FeatureFlags.demoMode) "AIR123456" else batteryStatus.typePrefix + serialNumber
    }

    fun getPairedSerialNumber(): String {
        return getConnectionManager().pairedRemote?.serialNumber ?: ""
    }

    fun isCurrentlyUploading(): Boolean {
        return this.bleRemoteStatus == BleRemoteStatus.Uploading
    }

    fun removeListener(listener: RemoteEventListener) {
        // Removes only the first entry whose referent matches, so a listener added twice stays
        // once.
        listeners.firstOrNull {
            it.get() == listener
        }?.let {
            listeners.remove(it)
        }
    }

    fun setBleRemoteMode(bleRemoteMode: PairingMode) {
        Timber.d("Setting BleRemoteMode to: $bleRemoteMode")
        this.bleRemoteMode = bleRemoteMode
    }

    fun setBleRemoteStatus(status: BleRemoteStatus) {
        Timber.d("BleRemoteStatus:" + status.name)
        this.bleRemoteStatus = status
    }

    fun saveLastUploadTime() {
        val time = LocalDateTime.now().toString()
        FeatureFlags.put(miscPrefs.getActivePrefs(), "LastDataUpload" to time)
        Timber.d("Last uploaded data $time")
    }

    fun setOverrideManualUpload(overrideManualUpload: Boolean) {
        Timber.d("Setting OverrideManualUpload to: $overrideManualUpload")
        this.overrideManualUpload = overrideManualUpload
    }

    fun startSync() {
        // Pausing the upload timer also resets the status to Idle before the sync attempt.
        stopUploadTimer()
        val connectionManager = getConnectionManager()
        val pairedRemote = connectionManager.pairedRemote
        if (pairedRemote != null) {
            // Syncs directly only in PAIRED_READY or PAIRED_CONNECTED; a timeout timer failure
            // does not block the sync.
            if (connectionManager.connectionStatus == ConnectionStatus.PAIRED_READY || connectionManager.connectionStatus == ConnectionStatus.PAIRED_CONNECTED) {
                try {
                    CountDownTimer2.resume(timeoutTimerLazy.value)
                } catch (e: Exception) {
                    Timber.d("Failed to start upload timeout timer")
                }
                pairedRemote.sync()
            } else if (connectionManager.connectionStatus == ConnectionStatus.PAIRED_CONNECTING) {
                // A default patient stuck connecting has its pairing cleared instead of syncing.
                if (isDefaultPatient) {
                    if (remoteSdk.hasPairedRemote) {
                        runOnBackground {
                            it.remoteSdk.clearPairing()
                        }
                    }
                }
            } else if (bleRemoteMode == PairingMode.PatientPairing) {
                // This branch runs only when status is not PAIRED_CONNECTING, so this check is
                // never true here.
                if (connectionManager.connectionStatus === ConnectionStatus.PAIRED_CONNECTING) {
                    if (remoteSdk.hasPairedRemote) {
                        runOnBackground {
                            it.remoteSdk.sync()
                        }
                    }
                }
            }
        } else {
            // We have no paired remotes so we can't sync
            runOnBackground {
                it.remoteSdk.disconnectError()
            }
        }
    }

    fun stopUploadTimer() {
        try {
            Timber.d("Stopping active upload timer")
            // pause() is called on the lazily created timer, so the first call creates it.
            uploadTimerLazy.value.pause()
            setBleRemoteStatus(BleRemoteStatus.Idle)
        } catch (e: Exception) {
            // The upload timer may not have been started
            Timber.d("Failed to stop upload timer, most likely not started")
        }
    }

    fun attachListeners() {
        executors.mainThread.execute {
            // Getting the connection manager attaches the delegates
            getConnectionManager()
        }
    }

    fun setAccessToken(bearerToken: String) {
        remoteSdk.updateAccessToken(bearerToken)
        Timber.d("Successfully updated the SDK access token")
    }
}
