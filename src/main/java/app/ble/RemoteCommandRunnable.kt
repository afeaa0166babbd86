/*
 * Runs one of four actions picked by an integer code on behalf of the owning controller:
 * unpairing, clearing sleep data, resetting upload and remote status, or recording a low-battery
 * event. Code 1 posts code 2 to the main-thread executor, so the sleep data is cleared before the
 * status reset runs.
 */
package app.ble

import app.sync2.VisibleState
import com.galrario.data.remote.models.user.event.UserEventResponse
import com.galrario.data.remote.models.user.event.UserEventType
import java.time.LocalDateTime

class RemoteCommandRunnable(val owner: RemoteBleController, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                owner.uploadTimerLazy.value.pause()
                // The earliest representable date is stored as the last upload time.
                val lastUploadStr = LocalDateTime.MIN.toString()
                owner.miscPrefs.getActivePrefs().edit().putString("LastDataUpload", lastUploadStr).apply()
                owner.connectionManager.unpair()
            }
            1 -> {
                owner.sleepRepository.clear()
                owner.executors.mainThread.execute(RemoteCommandRunnable(owner, 2))
            }
            2 -> {
                owner.setOverrideManualUpload(false)
                owner.setBleRemoteStatus(1)
                owner.runOnBackground(SessionAction.unpairDevice)
            }
            else -> {
                val dao = owner.saveBatteryLowEventAction.userEventRepository
                dao.userEventDao.deleteById("remote_batter_low_id")
                dao.saveUserEvents(
                    listOf(UserEventResponse("remote_batter_low_id", UserEventType.RemoteCriticalBatteryLow))
                )

                owner.eventTracker.emitEvent(VisibleState.TRUE_INSTANCE)

                owner.runOnBackground(SessionAction.lowBatteryAlert)
            }
        }
    }
}
