/*
 * Decides what the device details screen does with a given device status: send the user to
 * sign-in, open Cyroren mat details, go back to the main or devices screen, or fill in a remote's
 * details. It owns one DeviceStatusViewModel that the activity binds, and it republishes that
 * object on every start. Upload callbacks from the BLE base class move the object's uploadState
 * between ReadyToUpload, CurrentlyUploading and UploadComplete. Dialog methods post
 * MessageDialogUiModel events whose buttons call back into this view model.
 */
package com.galrario.features.myDevices.devicedetails

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.coroutine.DataSourceType
import app.base.ShowResultRunnable
import app.chart.setRemoteDetails
import app.di.factory.LoadSleepSessionsUseCase
import app.di3.UpdateActiveRemoteTypeAction
import app.documentation.InspireDocumentationModelsLambda
import app.io.serial.SerializableContract
import app.list.MessageDialogUiModel
import app.list.SuccessResult
import app.navigation.MainOrDevicesNavigation
import app.navigation.SignInNavigation
import app.sleep2.CyrorenMatStatusUseCase
import app.upload.fetchCyrorenMatStatus
import app.upload.DeviceStatusViewModel
import app.upload.DeviceDetailsAction
import app.upload.LoadDeviceInfoCoroutine
import app.upload.TooltipDialogListener
import app.upload.UploadDeviceStatusCoroutine
import app.upload.UploadState
import app.util.DateTimeUtils
import app.viewmodels.factory.RetryOrConfirmAction
import com.galrario.R
import com.galrario.features.base.BaseBleViewModel
import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.myDevices.CyrorenMatStatus
import com.welvetor.remoteblesdkandroid.OperationError
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class DeviceDetailsViewModel(
    val requestCurrentCyrorenMatStatusAction: CyrorenMatStatusUseCase,
    val updateActiveRemoteTypeAction: UpdateActiveRemoteTypeAction,
    val getCyrorenDemoDataAction: LoadSleepSessionsUseCase
) : BaseBleViewModel(), TooltipDialogListener {

    /**
     * One instance lives as long as the view model. The activity binds this same object, so
     * setting its observable fields updates the screen without a new result.
     */
    val deviceStatusViewModel: DeviceStatusViewModel =
        DeviceStatusViewModel()

    override fun onStart() {
        // Each start wraps the same deviceStatusViewModel, so the activity rebinds existing state
        // rather than receiving fresh data.
        val result = SuccessResult(deviceStatusViewModel)
        // LiveData values may only be set directly on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultData.value = result
        } else {
            executors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    override fun onStop() {
        // Re-runs showDeviceDetails with the stored status and both flags false, so the
        // notification and add-device paths are skipped. The sign-in check still applies, and a
        // Model2580 remote outside demo mode requests its info again.
        deviceStatusViewModel.deviceStatus.get()
            ?.also { showDeviceDetails(status = it, false, false) }
    }

    fun startUpload() {
        // The upload runs in viewModelScope and is cancelled if the view model is cleared. Its
        // progress comes back through the onUpload callbacks below.
        viewModelScope.launch {
            UploadDeviceStatusCoroutine(this@DeviceDetailsViewModel)()
        }
    }

    override fun onUploadFinished(success: Boolean) {
        // A finish reported as unsuccessful leaves uploadState as it was.
        if (success) {
            deviceStatusViewModel.uploadState.set(UploadState.UploadComplete)
        }
    }

    override fun onUploadFailed(success: Boolean, failureReason: OperationError) {
        super.onUploadFailed(success, failureReason)
        // SERVER_ERROR is shown as UploadComplete; every other error puts the state back to
        // ReadyToUpload.
        deviceStatusViewModel.uploadState.set(
            if (failureReason == OperationError.SERVER_ERROR) UploadState.UploadComplete
            else UploadState.ReadyToUpload
        )
    }

    override fun onUploadStarted(success: Boolean) {
        // The loading flag is cleared whether or not the start succeeded; uploadState changes only
        // on success.
        deviceStatusViewModel.isLoading.set(false)
        if (success) {
            deviceStatusViewModel.uploadState.set(UploadState.CurrentlyUploading)
        }
    }


    override fun onUploadCancelled() {
        deviceStatusViewModel.uploadState.set(UploadState.ReadyToUpload)
    }

    /**
     * The order of the checks matters. Sign-in wins over everything, the notification flag wins
     * over any status, and null or Unknown statuses are rejected before the type checks. For
     * example, a logged-in user with CyrorenMatStatus.Unknown and no notification flag goes to
     * MainOrDevicesNavigation, not to Cyroren details.
     */
    fun showDeviceDetails(
        status: SerializableContract?,
        isOpenedFromCyrorenNotification: Boolean,
        shouldShowAddyOnceViewing: Boolean
    ) {
        val shouldSignIn: Boolean = isLoggedIn().not() && demoMode.not()
        // The check uses equality, so a null status is invalid as well as either Unknown value.
        val isInvalidDevice: Boolean = listOf(
            InspireRemoteStatus.Unknown,
            CyrorenMatStatus.Unknown,
            null
        ).contains(status)
        when {
            shouldSignIn -> {
                navigate(SignInNavigation(isNoUser = true, clearTask = true))
            }

            isOpenedFromCyrorenNotification -> {
                logEvent("Interaction", "Notification Press", "Connect Cyroren mat", null)
                // The notification path passes DataSourceType.Api whatever the status, whereas a
                // CyrorenMatStatus passed in uses ApiIfMissing.
                openCyrorenDetails(DataSourceType.Api)
            }

            isInvalidDevice -> {
                navigate(MainOrDevicesNavigation())
            }

            status is CyrorenMatStatus -> {
                openCyrorenDetails(DataSourceType.ApiIfMissing)
            }

            status is InspireRemoteStatus -> {
                logScreen("my_devices_remote_details")
                deviceStatusViewModel.deviceStatus.set(status)
                // Only Model2580 gets details here; any other remote status is stored, but no
                // details are filled in by this method.
                when {
                    status == InspireRemoteStatus.Model2580 && demoMode -> {
                        // In demo mode the details are fixed values stamped with the current time,
                        // and the BLE controller is not consulted.
                        deviceStatusViewModel.setRemoteDetails(
                            serialNumber = "000002",
                            lastUpload = DateTimeUtils.formatDisplayDateTime(LocalDateTime.now()),
                            uploadState = UploadState.ReadyToUpload
                        )
                    }

                    status == InspireRemoteStatus.Model2580 && demoMode.not() -> {
                        requestRemoteInfo(
                            InspireDocumentationModelsLambda(deviceStatusViewModel, this, 1)
                        )
                    }
                }
                // Only the remote path honours this flag; the sign-in, notification and Cyroren
                // paths ignore it.
                if (shouldShowAddyOnceViewing) {
                    viewModelScope.launch {
                        LoadDeviceInfoCoroutine(this@DeviceDetailsViewModel).invoke()
                    }
                }
            }
        }
    }

    /**
     * Hands the remote's stored details to the callback, which reads the serial number, last
     * upload and upload state from the BLE controller itself.
     */
    fun requestRemoteInfo(callback: (Any) -> Unit) = callback(remoteBleController)

    /**
     * Returns as soon as the fetch is launched; the mat status arrives later, within
     * viewModelScope.
     */
    fun openCyrorenDetails(source: DataSourceType) {
        logScreen("my_devices_cyroren_details")
        viewModelScope.launch {
            fetchCyrorenMatStatus(source)
        }
    }

    fun logButtonPress(label: String?) {
        logEvent("Interaction", "Button Press", label, null)
    }

    /**
     * The alert is tracked on every call. The dialog is posted with postValue, so this may be
     * called off the main thread, and both buttons route back here through DeviceDetailsAction.
     */
    fun showGoToSettingsDialog() {
        trackAlert("Alert - To forget this device, go to settings", "devices")
        stringResolver.run {
            dialogEvents.postValue(
                MessageDialogUiModel(
                    title = getString(R.string.forget_device),
                    message = getString(R.string.forget_cyroren_instructions),
                    confirmText = getString(R.string.go_to_device_settings),
                    onConfirm = DeviceDetailsAction(this@DeviceDetailsViewModel, 3),
                    dismissText = getString(R.string.cancel),
                    onDismiss = DeviceDetailsAction(this@DeviceDetailsViewModel, 4)
                )
            )
        }
    }

    /**
     * Asks before a manual upload; confirming runs onConfirm, dismissing runs onCancel.
     */
    fun showUploadConfirmation(onCancel: () -> Unit, onConfirm: () -> Unit) {
        stringResolver.run {
            // No tracking call is made for this dialog, unlike the other two; the caller's lambdas
            // are used directly as the button actions.
            dialogEvents.postValue(
                MessageDialogUiModel(
                    title = getString(R.string.device_status_upload),
                    message = getString(R.string.alert_type_inspire_data_uploading_message),
                    confirmText = getString(R.string.device_status_upload),
                    onConfirm = onConfirm,
                    dismissText = getString(R.string.cancel),
                    onDismiss = onCancel
                )
            )
        }
    }

    /**
     * Cyroren and USB remotes share this dialog shape; only the texts and the confirm action's
     * isCyroren flag differ.
     */
    fun showForgetDeviceDialog(isCyroren: Boolean) {
        // The confirm action receives isCyroren, so the same flag that picks the texts also
        // reaches the removal step through RetryOrConfirmAction.
        trackAlert("Alert - Are you sure you want to forget this device?", "devices")
        stringResolver.run {
            dialogEvents.postValue(
                MessageDialogUiModel(
                    title = getString(if (isCyroren) R.string.remove_cyroren_mat_title else R.string.remove_usb_remote_title),
                    message = getString(if (isCyroren) R.string.remove_cyroren_mat_instructions else R.string.remove_usb_remote_body),
                    confirmText = getString(if (isCyroren) R.string.remove_cyroren_mat else R.string.forget_device),
                    onConfirm = RetryOrConfirmAction(
                        this@DeviceDetailsViewModel,
                        isCyroren,
                        1
                    ),
                    dismissText = getString(R.string.cancel_button),
                    onDismiss = DeviceDetailsAction(this@DeviceDetailsViewModel, 5)
                )
            )
        }
    }
}
