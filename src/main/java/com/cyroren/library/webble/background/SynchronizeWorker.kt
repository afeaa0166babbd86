/*
 * Queues one background Bluetooth sync job per device address and runs it. postWork skips a repeat
 * post for the same mac within 30,000 ms, passes mac, id and force flag as input data, and
 * enqueues a one-time WorkManager request. doWork stops the shared scanner, connects, syncs when
 * forced or needed and allowed, disconnects, then restarts the scanner. When an id is present,
 * start, success and failure are reported to the service listener. The postedWorkers map is shared
 * by both sides: postWork records a time, and doWork clears it when done.
 */
package com.cyroren.library.webble.background

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.cyroren.library.webble.WebBluetooth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SynchronizeWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {

        private const val KEY_DEVICE_MAC = "device_mac"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_FORCE_SYNC = "force_sync"

        /**
         * Window during which a second post for the same mac is ignored.
         */
        private const val MAC_LOCK_TIMEOUT_MS = 30_000

        /**
         * We don't want to post multiple time the same worker so let's keep the last post time for each mac
         */
        private val postedWorkers = mutableMapOf<String, Long>()

        /**
         * Locks the companion so that checking and recording postedWorkers happens as one step for
         * concurrent callers.
         */
        @Synchronized
        fun postWork(context: Context, mac: String, deviceId: String, forceSync: Boolean = false) {
            val lastPostTime = postedWorkers[mac]
            val oneMinuteAgo = System.currentTimeMillis() - MAC_LOCK_TIMEOUT_MS

            // Example: a post at t=100000 and a call at t=120000 give a cutoff of 90000, which is
            // below 100000, so the call returns. A call at t=131000 gives 101000 and enqueues. An
            // unknown mac always enqueues.
            if (lastPostTime is Long && oneMinuteAgo < lastPostTime) {
                return
            }

            postedWorkers[mac] = System.currentTimeMillis()

            val data = Data.Builder()
                .putString(KEY_DEVICE_MAC, mac)
                .putString(KEY_DEVICE_ID, deviceId)
                .putBoolean(KEY_FORCE_SYNC, forceSync)
                .build()

            val work = OneTimeWorkRequest.Builder(SynchronizeWorker::class.java)
                .setInputData(data)
                .build()

            WorkManager.getInstance(context).enqueue(work)
        }
    }

    /**
     * Set from the device during doWork and passed to the listener callbacks; it stays null if
     * failure comes before.
     */
    private var name: String? = null

    /**
     * Read lazily from the input data written by postWork.
     */
    private val mac: String? by lazy { inputData.getString(KEY_DEVICE_MAC) }
    private val id: String? by lazy { inputData.getString(KEY_DEVICE_ID) }
    private val forceSync: Boolean by lazy { inputData.getBoolean(KEY_FORCE_SYNC, false) }

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // A missing mac throws here, before the scanner is stopped.
            val mac = requireNotNull(mac) { "mac property shouldn't be null" }
            var success = true

            // Stopped for the whole sync; it is restarted after, whether the sync failed or not.
            CyrorenSyncService.get(applicationContext).scanner.stop(applicationContext)

            // Any exception, including the one thrown below, lands in onFailure and turns the
            // result into failure.
            runCatching {
                val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                name = device.name

                val cyrorenDevice = CyrorenDevice(device)

                cyrorenDevice.connect(applicationContext)

                try {
                    // forceSync skips shouldSync, but canSync still gates. If either check skips,
                    // no sync happens and the result stays success.
                    if (forceSync || cyrorenDevice.shouldSync()) {
                        if (cyrorenDevice.canSync()) {
                            id?.let { CyrorenSyncService.get(applicationContext).listener?.onSynchronizationStarted(it, name) }
                            val isSyncSuccessful = cyrorenDevice.sync(applicationContext)
                            if (isSyncSuccessful) {
                                id?.let { CyrorenSyncService.get(applicationContext).listener?.onSynchronizationSuccess(it, name) }
                            } else {
                                // A false sync result is turned into an exception so that it takes
                                // the failure path.
                                throw IllegalArgumentException("Connection failed, operation status may have been null or internet is off")
                            }
                        }
                    }
                } finally {
                    // Runs after every successful connect, even when sync throws; the exception
                    // still reaches runCatching.
                    cyrorenDevice.disconnect()
                }
            }.onFailure {
                success = false

                WebBluetooth.logger?.error(this.javaClass.simpleName, "SynchronizeWorker failed", it)
                id?.let { CyrorenSyncService.get(applicationContext).listener?.onSynchronizationFailed(it, name) }
            }

            CyrorenSyncService.get(applicationContext).scanner.start(applicationContext)
            // Clearing the entry lets the next post for this mac enqueue at once, without waiting
            // out the window.
            postedWorkers.remove(mac)
            return@withContext if (success) Result.success() else Result.failure()
        }
    }
}
