/*
 * On each broadcast, deletes the user event with id remote_batter_low_id and then saves a fresh
 * RemoteCriticalBatteryLow event under that id. Because the delete runs before the save, the new
 * event takes the place of any earlier one with that id. A null context does nothing.
 */
package com.galrario.domain.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrario.InspireApp
import com.galrario.data.remote.models.user.event.UserEventResponse
import com.galrario.data.remote.models.user.event.UserEventType
import timber.log.Timber

class RemoteCriticallyLowBroadcastReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    Timber.d("Received broadcast")
    if(context != null) {
      (context.applicationContext as InspireApp).appInjector.let {
        val userEventRepository = it.createSettingsBinder()
        userEventRepository.userEventDao.deleteById("remote_batter_low_id")

        userEventRepository.saveUserEvents(
          listOf(UserEventResponse("remote_batter_low_id", UserEventType.RemoteCriticalBatteryLow))
        )
      }
    }
  }
}
