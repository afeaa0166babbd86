package com.galrario.features.myDevices

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import com.galrario.R
import app.databinding.MyDevicesBinding
import app.factory.AppUtils
import app.list.CodedMessage
import app.list.ObservableModel
import app.navigation.SimpleNavigation
import app.viewmodels.factory.MyDevicesUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class MyDevicesActivity : BaseActivity() {

    companion object {
        private const val NO_TOAST = 0
    }

    override fun getLayoutResId(): Int = R.layout.my_devices

    override fun getViewModelClass(): KClass<*> = MyDevicesViewModel::class

    override fun onContentBound() {
        setSupportActionBar((getBinding() as MyDevicesBinding).toolbar)

        this@MyDevicesActivity.window.statusBarColor = ContextCompat.getColor(this, R.color.branding_blue)

        supportActionBar?.let {
            AppUtils.configureActionBar(
                actionBar = it,
                showTitle = true,
                showBackButton = true,
                titleVisible = false
            )
        }

        val viewModel = getViewModel() as MyDevicesViewModel
        // 0 means no toast was requested, so only a real resource id posts a message.
        val toastMessageRes = intent.getIntExtra("toast_message_res", NO_TOAST)
        val isFromCyrorenUpdate = intent.getBooleanExtra("is_from_cyroren_update", false)
        val shouldShowForgetDeviceConfirmation = intent.getBooleanExtra("should_show_forget_device_confirmation", false)
        if (toastMessageRes != NO_TOAST) {
            viewModel.outcomeLiveData.postValue(CodedMessage(toastMessageRes, null))
        }
        viewModel.loadDevices(isFromCyrorenUpdate)
        if (shouldShowForgetDeviceConfirmation) {
            // Shows the loading state after three seconds, hides it three seconds later, then
            // posts the forget-device title.
            viewModel.viewModelScope.launch {
                delay(3000)
                viewModel.setLoadingState(showLoading = true, force = false)
                delay(3000)
                viewModel.setLoadingState(showLoading = false, force = false)

                viewModel.outcomeLiveData.postValue(CodedMessage(R.string.forget_device_title, null))
            }
        }
    }

    override fun getScreenName(): String = "my_devices"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request 889 returning OK; devices are reloaded, and a missing or false
        // usb_remote_paired extra triggers the disassociate check.
        if (requestCode == 889 && resultCode == RESULT_OK) {
            val viewModel = getViewModel() as MyDevicesViewModel
            val remotePaired = data?.extras?.getBoolean("usb_remote_paired") ?: false
            viewModel.loadDevices(false)
            if (!remotePaired) {
                viewModel.viewModelScope.launch {
                    viewModel.checkDisassociate()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Tracking and navigation run after the default back handling; onSupportNavigateUp reuses
        // this path.
        super.onBackPressed()
        getViewModel().trackEvent("Interaction", "Button Press", "Back", null)
        getViewModel().navigate(SimpleNavigation())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResult(result: ObservableModel) {
        super.onResult(result)
        val binding = getBinding() as MyDevicesBinding
        binding.setDeviceHandler(result as MyDevicesUiState)
        binding.setViewModel(getViewModel() as MyDevicesViewModel)
    }
}
