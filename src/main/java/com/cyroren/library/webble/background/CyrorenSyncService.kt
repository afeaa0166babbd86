/*
 * Coordinates background synchronization through a process-wide instance that holds a persisted
 * service state, a scanner and two lists of checkers. onDevicesScanned keeps only the scan results
 * that request synchronization, or all of them while a force window is open. It matches each kept
 * result to a stored device identity and posts one worker per match. start and stop switch the
 * scanner and record either Started with its identities or Stopped.
 */
package com.cyroren.library.webble.background

import android.content.Context
import com.cyroren.library.webble.WebBluetooth
import no.nordicsemi.android.support.v18.scanner.ScanResult

class CyrorenSyncService private constructor(val context: Context) {

    interface Listener {
        fun onSynchronizationStarted(id: String, name: String?)
        fun onSynchronizationFailed(id: String, name: String?)
        fun onSynchronizationSuccess(id: String, name: String?)
    }

    companion object {
        private const val REPOSITORY_NAME = "com.cyroren.library.webble.background.STATE_REPOSITORY"

        private lateinit var cyrorenSyncService: CyrorenSyncService

        /**
         * Creates the instance on first call from the application context, so no activity context
         * is held, and returns the same instance afterwards.
         */
        fun get(context: Context): CyrorenSyncService {
            if (!this::cyrorenSyncService.isInitialized) {
                cyrorenSyncService = CyrorenSyncService(context.applicationContext)
            }

            return cyrorenSyncService
        }
    }

    private val stateRepository = PreferenceStateRepository(
        context,
        JsonServiceStateSerializer(),
        REPOSITORY_NAME
    )
    internal var listener: Listener? = null
    internal val scanner = Scanner()
    /**
     * Epoch milliseconds before which every scanned result is treated as requesting
     * synchronization; null means no forcing.
     */
    private var forceSyncUntilTime: Long? = null

    /**
     * The Wup checker is added only when its feature is enabled; takeIf yields null otherwise and
     * listOfNotNull drops it.
     */
    private val identityCheckers:
        List<IdentityChecker> = listOfNotNull(
        IdentityChecker.V2_2(),
        IdentityChecker.Wup().takeIf { WebBluetooth.isWupFeatureEnabled(context) }
    )
    private val synchronizeRequestCheckers =
        listOf(SynchronizeRequestChecker.V2_2())

    fun getState(): ServiceState {
        return stateRepository.getState()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun onDevicesScanned(scanResults: List<ScanResult>) {
        val state = getState()
        // Identities are known only in the Started state; in any other state the list is empty, so
        // findIdentity has no stored identities to match.
        val deviceIdentities = state.let {
            if (it is ServiceState.Started) {
                it.deviceIdentities
            } else {
                emptyList()
            }
        }

        // For example, a deadline of 10000 and a current time of 9000 gives true; a null deadline
        // gives false.
        val forceSync = forceSyncUntilTime?.let {
            System.currentTimeMillis() < it
        } ?: false

        scanResults
            .filter {
                // Forcing bypasses the checkers, and with no checkers no result passes unless
                // forced.
                when {
                    forceSync -> true
                    synchronizeRequestCheckers.isEmpty() -> false
                    else -> synchronizeRequestCheckers.any { checker ->
                        checker.isSynchronizeRequested(it)
                    }
                }
            }
            .mapNotNull {
                // Results without a matching identity are dropped; each remaining pair becomes one
                // worker keyed by device address and identity id.
                findIdentity(identityCheckers, deviceIdentities, it)
                    ?.let { deviceIdentity ->
                        deviceIdentity to it
                    }
            }
            .forEach {
                val deviceIdentity = it.first
                val scanResult = it.second
                SynchronizeWorker.postWork(
                    context,
                    scanResult.device.address,
                    deviceIdentity.id,
                    forceSync
                )
            }
    }

    /**
     * Synchronized so concurrent starts do not interleave; if the state is not Stopped, the
     * running scan is stopped before restarting, and the new identities replace the stored ones.
     */
    @Synchronized
    fun start(deviceIdentities: List<CyrorenDeviceIdentity>) {
        if (stateRepository.getState() !is ServiceState.Stopped) {
            scanner.stop(context)
        }
        scanner.start(context)
        stateRepository.setState(ServiceState.Started(deviceIdentities))
    }

    fun stop() {
        scanner.stop(context)
        stateRepository.setState(ServiceState.Stopped)
    }
}
