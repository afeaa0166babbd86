/*
 * Holds the user event for its screen and handles leaving it. userEvent is set from outside.
 * Unless the event is a remote critical battery alert, a background task is queued on the network
 * executor; with a null event no task is queued.
 */
package com.galrario.features.userEvent

import app.userevent.MarkUserEventAsInactiveAction
import app.util.eventmap.BackgroundTask
import com.galrario.data.remote.models.user.event.UserEventType
import com.galrario.features.base.BaseViewModel
import app.profile2.UserEventEntity
import app.navigation.SimpleNavigation
import app.inject.UserEventLocalSource

class UserEventViewModel(
    val markUserEventAsInactiveAction: MarkUserEventAsInactiveAction,
    val userEventRepository: UserEventLocalSource,
) : BaseViewModel() {

    var userEvent: UserEventEntity? = null

    fun markEventInactiveIfNonCritical() {
        // critical battery events are left active
        userEvent?.takeIf { it.type != UserEventType.RemoteCriticalBatteryLow }?.let {
            appExecutors.networkIO.execute(BackgroundTask(this, 0))
        }

        // Navigation runs in every case and does not wait for the queued task.
        navigate(SimpleNavigation(2))
    }

    var isLoading: Boolean = false

    fun onContinue() {
        isLoading = false
    }
}
