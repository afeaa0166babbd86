/*
 * Holds the notifications switch state, publishing it once at construction as a success result,
 * directly on the main thread or otherwise through the main executor. loadData posts a value
 * outcome wrapping null.
 */
package com.galrario.features.account.notifications

import android.os.Looper
import androidx.databinding.ObservableField
import app.base.ShowResultRunnable
import app.list.SuccessResult
import app.list.ValueOutcome
import app.notifications.ui.NotificationsUiItem
import com.galrario.features.base.BaseViewModel
import javax.inject.Inject

class NotificationsViewModel @Inject constructor(
) : BaseViewModel() {

    private val _state: NotificationsUiItem
    val state: NotificationsUiItem get() = _state

    init {
        _state = NotificationsUiItem(isSwitchChecked = ObservableField(false))
        val result = SuccessResult(_state)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    override fun onResume(){
        super.onResume()
        // Read again on every resume so the switch follows areNotificationsEnabled each time the
        // screen comes back.
        state.isSwitchChecked.set(areNotificationsEnabled())
    }

    override fun loadData(){
        actionLiveData.setValue(ValueOutcome(null))
    }

}
