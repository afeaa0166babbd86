/*
 * Screen that shows the user's devices through MyDevicesViewModel. When the content is bound, it
 * reads intent extras to post an optional message, start the device load and optionally play a
 * delayed forget-device prompt. Each published result binds the shared MyDevicesUiItem and the
 * view model into the layout. Returning from request 889 reloads the cards and may run the
 * disassociation check. Back and up both record an event and navigate away.
 */
package com.galrario.features.myDevices

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import com.galrario.R
import app.databinding.MyDevicesBinding
import app.factory.AppUtils
import app.list.CodedMessage
import app.list.ObservableModel
import app.navigation.SimpleNavigation
import app.viewmodels.factory.MyDevicesUiItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.viewmodels.factory.CheckDisassociateCoroutine
import kotlin.reflect.KClass

class MyDevicesActivity : BaseActivity() {

    companion object {
        /**
         * Default for the toast extra; 0 means no message was passed.
         */
        private const val NO_TOAST = 0
    }

    override val layoutResId: Int get() = R.layout.activity_my_devices

    override val viewModelClass: KClass<out BaseViewModel> get() = MyDevicesViewModel::class

    override fun onContentBound() {
        setSupportActionBar((this.binding as MyDevicesBinding).toolbar)

        this@MyDevicesActivity.window.statusBarColor = ContextCompat.getColor(this, R.color.branding_blue)

        supportActionBar?.let {
            AppUtils.configureActionBar(it, true, true, false)
        }

        val viewModel = this.viewModel as MyDevicesViewModel
        val toastMessageRes = intent.getIntExtra("toast_message_res", NO_TOAST)
        val isFromCyrorenUpdate = intent.getBooleanExtra("is_from_cyroren_update", false)
        val shouldShowForgetDeviceConfirmation = intent.getBooleanExtra("should_show_forget_device_confirmation", false)
        // A message is posted only when the caller supplied a real string resource.
        if (toastMessageRes != NO_TOAST) {
            (viewModel as MyDevicesViewModel).dialogEvents.postValue(CodedMessage(toastMessageRes, null))
        }
        (viewModel as MyDevicesViewModel).loadDevices(isFromCyrorenUpdate)
        if (shouldShowForgetDeviceConfirmation) {
            (viewModel as MyDevicesViewModel).viewModelScope.launch {
                // Waits 3 s, shows the loading state for another 3 s, then posts the forget-device
                // message about 6 s after binding. The work runs in viewModelScope, so it is tied
                // to the view model's life rather than the activity's.
                delay(3000)
                (viewModel as MyDevicesViewModel).sectionsState.isLoading.set(true)
                delay(3000)
                (viewModel as MyDevicesViewModel).sectionsState.isLoading.set(false)

                (viewModel as MyDevicesViewModel).dialogEvents.postValue(CodedMessage(R.string.forget_device_title, null))
            }
        }
    }

    override val screenName: String? get() = "my_devices"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from request code 889 is handled; other results fall through to
        // the base class.
        if (requestCode == 889 && resultCode == RESULT_OK) {
            val viewModel = this.viewModel as MyDevicesViewModel
            // A result with no data or no extras counts as not paired.
            val remotePaired = data?.extras?.getBoolean("usb_remote_paired") ?: false
            (viewModel as MyDevicesViewModel).loadDevices(false)
            // When no USB remote was paired, CheckDisassociateCoroutine runs within the launched
            // coroutine's scope, after the reload has been started.
            if (!remotePaired) {
                (viewModel as MyDevicesViewModel).viewModelScope.launch {
                    CheckDisassociateCoroutine(viewModel as MyDevicesViewModel).invoke(this)
                }
            }
        }
    }

    override fun onBackPressed() {
        // The base back handling runs before the event is tracked and SimpleNavigation is issued.
        super.onBackPressed()
        this.viewModel.trackEvent("Interaction", "Button Press", "Back", null)
        this.viewModel.navigate(SimpleNavigation())
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow reuses the back handling; returning true marks it handled.
        onBackPressed()
        return true
    }

    /**
     * The cast assumes every result on this screen is a MyDevicesUiItem; any other ObservableModel
     * throws ClassCastException.
     */
    override fun onResult(result: ObservableModel) {
        super.onResult(result)
        val binding = this.binding as MyDevicesBinding
        binding.setDeviceHandler(result as MyDevicesUiItem)
        binding.setViewModel(this.viewModel as MyDevicesViewModel)
    }
}
