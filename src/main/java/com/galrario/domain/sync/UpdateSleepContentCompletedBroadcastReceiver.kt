/*
 * When a sleep content update completes, sets the BLE remote's status to 1 and then finishes the
 * current upload according to the controller's last sync type. A null context does nothing.
 */
package com.galrario.domain.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrario.InspireApp
import app.ble.RemoteBleController
import com.welvetor.remoteblesdkandroid.SyncType
import timber.log.Timber

class UpdateSleepContentCompletedBroadcastReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    Timber.d("Received broadcast UPDATE_SLEEP_CONTENT_COMPLETE_ACTION")

    if(context != null) {
      (context.applicationContext as InspireApp).appInjector.let {
        val bleRemoteHandler = it.contextProvider.get() as RemoteBleController

        bleRemoteHandler.setBleRemoteStatus(1)
        Timber.d("Received sleep data push notification, last sync type:${bleRemoteHandler.syncType}")
        // Opportunistic syncs call onUploadComplete through runOnBackground. Any other sync type
        // first clears the manual-upload override and stops the upload timer, then passes an empty
        // task to runOnBackground.
        if (bleRemoteHandler.syncType == SyncType.OPPORTUNISTIC) {
          bleRemoteHandler.runOnBackground { it.onUploadComplete() }
        } else {
          bleRemoteHandler.overrideManualUpload = false
          bleRemoteHandler.stopUploadTimer()
          bleRemoteHandler.runOnBackground { }
        }
      }
    }

  }
}
