/*
 * Wraps the remote SDK's connection manager for the app, and every access to it attaches this
 * class's connection and paired-remote delegates. Sync, timer and upload state live in plain
 * mutable fields here, with no locking of their own. Callers register RemoteEventListener objects,
 * which are held only weakly and are notified on the main-thread executor through runOnBackground.
 * startSync stops the upload countdown, then, depending on connection status, either starts the
 * timeout timer and syncs the paired remote or reports through SessionCallback.
 */
package app.ble

import app.chart.FeatureFlags
import app.prefs.MiscPrefs
import app.norvivia.LogCategory
import app.norvivia.ProductionLogger2
import app.sync2.GlobalEventTracker
import app.sync2.UserEventSource
import app.ui.AppExecutors
import app.upload.UploadState
import com.welvetor.remoteblesdkandroid.ConnectionManager
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.RemoteSdk
import com.welvetor.remoteblesdkandroid.SyncType
import dagger.Lazy
import java.lang.ref.WeakReference
import java.time.LocalDateTime
import javax.inject.Inject
import sleep3.SleepSessionRepository
import timber.log.Timber

class RemoteBleController @Inject constructor(
    private val connectionManagerLazy: Lazy<ConnectionManager>,
    val remoteSdk: RemoteSdk,
    val eventTracker: GlobalEventTracker,
    val miscPrefs: MiscPrefs,
    val sleepRepository: SleepSessionRepository,
    val executors: AppExecutors,
    val productionLogger: ProductionLogger2,
    val saveBatteryLowEventAction: UserEventSource,
) {
    /**
     * Both timers are built on the first .value access, so stopUploadTimer creates the upload
     * timer even if it was never started.
     */
    val uploadTimerLazy = lazy(TimerFactory(this, 1))
    val timeoutTimerLazy = lazy(TimerFactory(this, 0))
    var overrideManualUpload = false
    var pairingEnabled = true
    var batteryStatus = RemoteType.UnknownType
    /**
     * A listener with no other strong reference can be collected and silently stops receiving
     * events.
     */
    val listeners = mutableListOf<WeakReference<RemoteEventListener>>()
    var bleRemoteMode: PairingMode = PairingMode.DefaultPatient
        private set
    var bleRemoteStatus = BleRemoteStatus.Idle
    var serialNumber = ""
    var syncType = SyncType.OPPORTUNISTIC

    fun logEvent(message: String) {
        productionLogger.log(message, LogCategory.ClientAppBLE)
    }

    /**
     * Starts the upload countdown; when it runs out the upload timer listener uploads.
     */
    fun startUploadTimer() {
        Timber.d("Starting upload timer")
        uploadTimerLazy.value.resume()
    }

    /**
     * Calls the action for every listener still held; cleared entries are skipped.
     */
    fun notifyListeners(action: (RemoteEventListener) -> Any?) {
        // mapNotNull builds a new list first, so an action that adds or removes listeners does not
        // disturb this loop.
        listeners.mapNotNull { it.get() }.forEach { action(it) }
    }

    fun addListener(listener: RemoteEventListener) {
        // Cleared entries are pruned on every add, but duplicates are not checked, so adding a
        // listener twice notifies it twice.
        listeners.removeAll {
            it.get() == null
        }
        listeners.add(WeakReference(listener))
    }

    fun isDefaultPatient(): Boolean {
        return bleRemoteMode == PairingMode.DefaultPatient
    }

    val connectionManagerDelegate = BleConnectionDelegate(this)

    /**
     * Every read goes through getConnectionManager and so reattaches both delegates.
     */
    val connectionManager: ConnectionManager
        get() = getConnectionManager()

    fun cancelPairing2() {
        getConnectionManager().cancelPairing()
    }

    /**
     * Despite its name, this posts to the main-thread executor, not to a background thread; the
     * action then runs for every listener.
     */
    fun runOnBackground(action: (RemoteEventListener) -> Any?) {
        executors.mainThread.execute {
            notifyListeners(action)
        }
    }

    val pairedRemoteDelegate = RemoteCallbacks(this)

    /**
     * Renamed on the JVM because getConnectionManager() would clash with the connectionManager
     * property getter.
     */
    @JvmName("resolveConnectionManager")
    private fun getConnectionManager(): ConnectionManager {
        val connectionManager = connectionManagerLazy.get()
        // Overwrites whatever delegate the manager held, including one set to null.
        connectionManager.delegate = connectionManagerDelegate
        if (remoteSdk.hasPairedRemote) {
            // The paired remote can be null even when the SDK reports one, which is the case
            // needsRebuild detects.
            connectionManager.pairedRemote?.delegate = pairedRemoteDelegate
        }
        return connectionManager
    }

    fun getUploadStatus(): UploadState {
        // CurrentlyUploading comes only from a paired remote with status Uploading; paired with
        // status Idle, or no paired remote at all, both give ReadyToUpload.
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
        // Otherwise the type prefix goes before serialNumber, so an empty serialNumber gives just
        // the prefix.
        return if (FeatureFlags.demoMode) "AIR123456" else batteryStatus.typePrefix + serialNumber
    }

    fun getPairedSerialNumber(): String {
        // Empty when there is no paired remote or it has no serial number.
        return getConnectionManager().pairedRemote?.serialNumber ?: ""
    }

    fun isCurrentlyUploading(): Boolean {
        return this.bleRemoteStatus == BleRemoteStatus.Uploading
    }

    fun removeListener(listener: RemoteEventListener) {
        // Removes only the first matching entry, so a listener added twice stays registered once.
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

    /**
     * Renamed on the JVM so it cannot clash with the bleRemoteStatus property setter.
     */
    @JvmName("setBleRemoteStatusCode")
    fun setBleRemoteStatus(status: Int) {
        Timber.d("BleRemoteStatus:$status")
        this.bleRemoteStatus = status
    }

    fun saveLastUploadTime() {
        // LocalDateTime text carries no time zone.
        val time = LocalDateTime.now().toString()
        miscPrefs.getActivePrefs().edit().putString("LastDataUpload", time).apply()
        Timber.d("Last uploaded data $time")
    }

    /**
     * Renamed on the JVM to avoid a clash with the overrideManualUpload property setter.
     */
    @JvmName("applyOverrideManualUpload")
    fun setOverrideManualUpload(overrideManualUpload: Boolean) {
        Timber.d("Setting OverrideManualUpload to: $overrideManualUpload")
        this.overrideManualUpload = overrideManualUpload
    }

    fun startSync() {
        // Also resets the status to Idle before any sync is attempted.
        stopUploadTimer()
        val connectionManager = getConnectionManager()
        val pairedRemote = connectionManager.pairedRemote
        if (pairedRemote != null) {
            // In default mode, statuses such as NOT_PAIRED or PAIRED_DISCONNECTED fall through
            // with no sync and no callback.
            if (connectionManager.connectionStatus == ConnectionStatus.PAIRED_READY || connectionManager.connectionStatus == ConnectionStatus.PAIRED_CONNECTED) {
                try {
                    // A timer failure is only logged, and the sync still goes ahead.
                    timeoutTimerLazy.value.resume()
                } catch (e: Exception) {
                    Timber.d("Failed to start upload timeout timer")
                }
                pairedRemote.sync()
            } else if (connectionManager.connectionStatus == ConnectionStatus.PAIRED_CONNECTING) {
                // A default patient's remote syncs once it connects, so listeners are told the
                // sync has started.
                if (isDefaultPatient()) {
                    if (remoteSdk.hasPairedRemote) {
                        runOnBackground(SessionCallback(this, 1))
                    }
                }
            } else if (bleRemoteMode == PairingMode.PatientPairing) {
                if (connectionManager.connectionStatus === ConnectionStatus.PAIRED_CONNECTING) {
                    if (remoteSdk.hasPairedRemote) {
                        runOnBackground(SessionCallback(this, 1))
                    }
                }
            }
        } else {
            // We have no paired remotes so we can't sync
            runOnBackground(SessionCallback(this, 0))
        }
    }

    fun stopUploadTimer() {
        try {
            Timber.d("Stopping active upload timer")
            // If pause throws, the status reset below is skipped and the status stays unchanged.
            uploadTimerLazy.value.pause()
            setBleRemoteStatus(BleRemoteStatus.Idle)
        } catch (e: Exception) {
            // The upload timer may not have been started
            Timber.d("Failed to stop upload timer, most likely not started")
        }
    }

    fun attachListeners() {
        // The delegates are attached later on the main thread, not by the time this returns.
        executors.mainThread.execute {
            // Getting the connection manager attaches the delegates
            getConnectionManager()
        }
    }

    /**
     * True when the SDK keeps a paired remote that the connection manager no longer holds; the app
     * has to be relaunched to rebuild that state.
     */
    fun needsRebuild(): Boolean = remoteSdk.hasPairedRemote && connectionManagerLazy.get().pairedRemote == null

    fun setAccessToken(bearerToken: String?) {
        // A null token is passed to the SDK unchanged.
        remoteSdk.updateAccessToken(bearerToken)
        Timber.d("Successfully updated the SDK access token")
    }
}
