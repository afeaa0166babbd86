/*
 * Builds a guest account UI model once, at construction, and publishes it right away as a success
 * result so the bound screen can render before any loading. The model carries an empty observable
 * list and the small-screen flag read from the injected checker. loadData then runs loadPractices
 * with this view model inside viewModelScope, while the cancel and destroy hooks do nothing.
 */
package com.galrario.features.account.guest

import android.os.Looper
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.guest.ui.GuestAccountUiItem
import app.guest.ui.loadPractices
import app.list.SuccessResult
import app.serviceagreement2.FetchServiceAgreementsUseCase
import app.ui.ScreenSizeChecker
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.launch

class GuestAccountViewModel(
    screenSizeSelector: ScreenSizeChecker,
    val getLocalServiceAgreementsAction: FetchServiceAgreementsUseCase
) : BaseViewModel() {

    private val _accountState: GuestAccountUiItem

    // Public immutable property for external access
    val accountState: GuestAccountUiItem get() = _accountState

    init {
        val isSmall = screenSizeSelector.isSmallScreen()
        val placeholderObservable : ObservableArrayList<Any> = ObservableArrayList()
        _accountState = GuestAccountUiItem(
            acceptedAgreementsObservable = placeholderObservable,
            version = "3.4.2",
            isSmallScreen = isSmall
        )
        // Send the initial screen configuration to the UI, switching to the main thread if needed.
        val result = SuccessResult(_accountState)
        // LiveData value may only be set on the main thread, so from any other thread the same
        // result is handed to the main executor through a runnable instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }


    override fun loadData() {
        viewModelScope.launch {
            loadPractices(this@GuestAccountViewModel)
        }
    }

    override fun onCancelAction(cancelAction: () -> Unit) {
    }

    override fun onViewModelDestroyed() {
    }
}
