package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ble.RemoteBleController
import com.galrario.InspireApp
import app.sync2.GlobalEventTracker
import app.ui.PermissionsHelper

/**
 * Work handler for uploading BLE (Bluetooth Low Energy) data.
 *
 * @param applicationContext The application context.
 * @param params Parameters for the worker instance.
 */
class UploadBleDataWorker(applicationContext: Context, params: WorkerParameters) :
    Worker(applicationContext, params) {
    lateinit var bleRemoteHandler: RemoteBleController
    lateinit var permissionsHelper: PermissionsHelper

    /**
     * Executes the background work for uploading BLE data.
     *
     * @return The result of the background work, always success.
     */
    override fun doWork(): Result {
        // Access application-wide component
        val appComponent = (applicationContext as InspireApp).appComponent

        // Fetch dependencies from the component
        bleRemoteHandler = appComponent.contextProvider.get() as RemoteBleController
        permissionsHelper = appComponent.handlerProvider.get() as PermissionsHelper
        val globalEventTracker = appComponent.alarmProvider.get() as GlobalEventTracker

        // Proceed only when the Bluetooth availability status is 6
        val bleAvailability = permissionsHelper.getBluetoothAvailability()
        // Any availability value other than 6 skips the upload, yet the run still reports success.
        if (bleAvailability == 6) {

            // Check if remote upload is already in progress
            if (!bleRemoteHandler.isCurrentlyUploading()) {

                // Initiate BLE data upload
                bleRemoteHandler.startSync()
            }
        }

        // Always success, so WorkManager never retries this work.
        return Result.success()
    }
}
