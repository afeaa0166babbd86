/*
 * Drives the demo clinician connection screens: practice search and selection, a remote connection
 * that is either backed by Bluetooth or scripted, and the upload outcome. State lives in
 * connectionState and the shared session item. publishState turns connectionState and
 * countdownSeconds into a new ConnectionUiItem on results, while dialogs go through dialogEvents.
 * getStatusText, showError and showTutorial dispatch on the enum ordinal, so reordering
 * RemoteSetupStep changes which text or dialog each step gets. goBack either restarts the
 * Bluetooth flow, whose scan and countdown a top-level helper starts, or plays a timed sequence of
 * steps on viewModelScope.
 */
package com.galrario.features.rallaRex.demoClinician

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ble.PairingMode
import app.clinician3.ClinicianSettingsBinding
import com.galrario.R
import com.galrario.features.rallaRex.clinician.BaseClinicianConnectionViewModel
import com.welvetor.remoteblesdkandroid.OperationError
import app.clinician.connection.ClinicianPracticeUiItem
import app.clinician.connection.ConnectionUiItem
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.ExtrasNavigation
import app.profile.brinolin.DemoClinicianAction
import ble.pairing.DemoPairingManager
import listener.DemoPairingListener
import setup.RemoteSetupStep
import timber.log.Timber
import app.ui.CountDownTimer2
import app.list.ConfirmationDialogEvent
import app.list.MessageDialogUiModel
import app.list.RunningOutcome
import app.list.SingleButtonDialogUiModel
import app.list.SuccessResult

@SuppressLint("MissingPermission")
class DemoClinicianConnectionViewModel(
    patchClinicianPracticeAction: ClinicianSettingsBinding
) : BaseClinicianConnectionViewModel() {
    /**
     * Assigning this alone does not update the UI; a result must then be published, through
     * publishState or, as the activity does, a SuccessResult of session.
     */
    @JvmField
    var connectionState: RemoteSetupStep = RemoteSetupStep.SelectAPractice
    /**
     * Built once and then mutated in place; publishState builds a fresh item instead, so changes
     * here reach the screen only when session itself is published, as in next() and the activity.
     */
    public val session = ConnectionUiItem(connectionState).apply {
        isEnabled = true
    }
    val defaultCountDown = CountDownTimer2(1L, 0L, countdownListener)
    var activeTimer: CountDownTimer2 = defaultCountDown
    var timer: CountDownTimer? = null
    /**
     * Shown as the item's percentage text by publishState; resetCountdown puts it back to 30, and
     * nothing in this class decrements it.
     */
    var countdownSeconds = 30

    /**
     * The pairing manager only gets a WeakReference to this listener in startConnection, so this
     * field is what keeps it reachable.
     */
    private val countdownTicker = DemoPairingListener(this, 0)

    /**
     * Nullable because onPairingChanged copies a nullable flag; goBack compares it with true, so
     * null behaves like false.
     */
    var demoBluetoothSelected: Boolean? = false

    init {
        ArrayList<Any>()
    }

    /**
     * Order matters: the listener is attached and the previous scan reset before the countdown is
     * reset and runConnectionFlow starts a new scan. When clinicianState is null, both manager
     * calls are skipped.
     */
    fun startConnection() {
        (clinicianState as DemoPairingManager?)?.listenerRef = WeakReference(countdownTicker)
        (clinicianState as DemoPairingManager?)?.stopScanAndReset()
        resetCountdown()

        // Run connection flow on a coroutine scope
        viewModelScope.launch {
            runConnectionFlow(this@DemoClinicianConnectionViewModel)
        }
    }

    fun startCountdown() {
        activeTimer.resume()
    }

    /**
     * Ticks are only logged, on the main thread; they do not change countdownSeconds.
     */
    override fun onCountdownTick(time: String) {
        appExecutors().mainThread.execute { Timber.d(time) }
    }

    /**
     * Filters practices by a case-insensitive substring match of the query against extendedName;
     * for example "NORTH" keeps "Northside Clinic" but not "Eastgate". An empty query shows the
     * full list, and the tracked count is the number of matches.
     */
    override fun onMessage(result: String) {
        val practices = session.allPractices // List<ClinicianPracticeUiItem>
        var clinicianPracticeUiItems = mutableListOf<ClinicianPracticeUiItem>()
        practices.forEach { practice ->
            val fields = listOf(practice.extendedName)
            if (fields.isNotEmpty()) {
                if (fields.any { field ->
                        field.lowercase(Locale.ROOT)
                            .contains(result.lowercase(Locale.ROOT))
                    }
                ) {
                    clinicianPracticeUiItems.add(practice)
                }
            }
        }
        val displayList =
            if (result.isEmpty()) practices else clinicianPracticeUiItems
        // The same visiblePractices list is cleared and refilled rather than replaced.
        session.visiblePractices.apply {
            clear()
            displayList.let { addAll(it) }
        }
        trackSearch(clinicianPracticeUiItems.size, "Practices", result)
    }

    /**
     * Codes 1, 2 and 3 map to the upload-success, upload-failure and connection-success steps; any
     * other code is ignored and nothing is published.
     */
    override fun handleConnectionStep(step: Int) {
        when (step) {
            1 -> {
                connectionState = RemoteSetupStep.SuccessfulUpload
                publishState()
            }

            2 -> {
                connectionState = RemoteSetupStep.UnsuccessfulUpload
                publishState()
            }

            3 -> {
                connectionState = RemoteSetupStep.ConnectionSuccessful
                publishState()
            }
        }
    }

    /** The screen opens at practice selection and loads the practices (DemoClinicianAction 1). */
    override fun loadData() = DemoClinicianAction(this, 1)()

    override fun onPairingChanged(isPaired: Boolean?) {
        demoBluetoothSelected = isPaired
    }

    override fun onUploadStarted(isScanning: Boolean) {

    }

    override fun onUploadFailed(isScanning: Boolean, failureReason: OperationError) {

    }

    override fun onUploadSucceeded(shouldUpdate: Boolean) {

    }

    override fun setBusy(busy: Boolean) {
        if (busy && !session.isBusy) {
            trackEvent(
                "Interaction",
                "Button Press",
                "Search field on practices clicked",
                null
            )
            session.isBusy = true
        } else if (busy && session.isBusy) {
            session.isBusy = false
        }
    }

    // Steps are matched by their position in RemoteSetupStep
    fun getStatusText(): String {
        // Ordinal 0 and ordinals 12 through 16 get their own strings; every other ordinal falls to
        // the default text.
        return when (connectionState.ordinal) {
            0 -> resourceProvider().getString(R.string.clinician_connection_view_model_11)
            12,
            13,
            14,
            15,
            16 -> resourceProvider().getString(R.string.clinician_connection_view_model_12)

            else -> resourceProvider().getString(R.string.clinician_connection_view_model_9)
        }
    }

    /**
     * Only the Android timer field is cancelled, and only if set; activeTimer is not paused here.
     */
    fun resetCountdown() {
        timer?.cancel()
        countdownSeconds = 30
    }


    /**
     * Use this rather than assigning connectionState when the change must reach the screen.
     */
    fun setConnectionState(state: RemoteSetupStep) {
        connectionState = state
        publishState()
    }

    /**
     * Publishes the latest UI state to the observable results.
     *
     * This function builds a new item for the current [connectionState] with the [countdownSeconds],
     * then delivers the result either immediately or via the main thread executor, depending on the current thread.
     *
     * - If called on the main thread, the result is posted directly to the observable.
     * - If called on a background thread, the result is delivered through the executor.
     */
    fun publishState() {
        val item = ConnectionUiItem(connectionState).apply {
            headerText = getStatusText()
            // Only the UnassociatedData step shows the controller's serial number; every other
            // step shows the fixed literal name.
            deviceName =
                if (connectionState == RemoteSetupStep.UnassociatedData) {
                    remoteBleController.serialNumber
                } else {
                    "AIR123456"
                }
            percentage = countdownSeconds.toString()
        }

        val result = SuccessResult(item)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            results.setValue(result)
        } else {
            appExecutors().mainThread.execute { results.setValue(result) }
        }
    }

    override fun showError() {
        // Ordinal 0 shows nothing, and ordinals 8, 13 and 16 skip any dialog and jump to
        // ConnectionSuccessful. The positive actions lead to showTutorial or dismiss, and
        // showTutorial dispatches on the same ordinals, so both when blocks must change together.
        when (connectionState.ordinal) {
            0 -> {
                // No dialog for the first step
            }

            6,
            10 -> {
                dialogEvents.setValue(
                    MessageDialogUiModel(
                        resourceProvider().getString(R.string.select_patient_fragment_binding_impl),
                        resourceProvider().getString(R.string.select_patient_fragment_binding_impl_2),
                        resourceProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                        { showTutorial() },
                        resourceProvider().getString(R.string.select_patient_fragment_binding_impl_3),
                        {})
                )
            }

            8,
            13,
            16 -> {
                clearResetAndSucceed()
            }

            11 -> {
                dialogEvents.setValue(
                    MessageDialogUiModel(
                        resourceProvider().getString(R.string.clinician_connection_view_model_7),
                        resourceProvider().getString(R.string.clinician_connection_view_model_6),
                        resourceProvider().getString(R.string.clinician_connection_view_model_5),
                        { dismiss() },
                        resourceProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
                        {})
                )
            }

            12,
            15 -> {
                dialogEvents.setValue(
                    MessageDialogUiModel(
                        resourceProvider().getString(R.string.clinician_connection_view_model_4),
                        resourceProvider().getString(R.string.clinician_connection_view_model_3),
                        resourceProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                        { showTutorial() },
                        resourceProvider().getString(R.string.clinician_connection_view_model_10),
                        {})
                )
            }

            else -> {
                // Here the button roles are swapped: the first action does nothing and the second
                // runs showTutorial.
                dialogEvents.setValue(
                    MessageDialogUiModel(
                        resourceProvider().getString(R.string.clinician_connection_view_model_2),
                        resourceProvider().getString(R.string.clinician_connection_view_model),
                        resourceProvider().getString(R.string.doctor_details_view_model_cancel),
                        {},
                        resourceProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                        { showTutorial() })
                )
            }
        }

    }

    private fun clearResetAndSucceed() {
        resetCountdown()
        connectionState = RemoteSetupStep.ConnectionSuccessful
        publishState()
    }

    override fun showSuccess() {
        dialogEvents.setValue(
            SingleButtonDialogUiModel(
                resourceProvider().getString(R.string.find_a_doctor_item_binding_message),
                resourceProvider().getString(R.string.find_a_doctor_item_binding_title),
                resourceProvider().getString(R.string.connection_task_button),
                {},
            )
        )
    }

    override fun uploadData() {
        // The guard makes repeated calls no-ops, so the upload step is published only once;
        // publishing goes through the main-thread executor even when already on the main thread.
        if (connectionState != RemoteSetupStep.UploadTherapyData) {
            connectionState = RemoteSetupStep.UploadTherapyData
            appExecutors().mainThread.execute { publishState() }
        }
    }

    fun refreshState() {
        appExecutors().mainThread.execute { publishState() }
    }

    override fun retry() {
    }

    fun showFailureDialog() {
        dialogEvents.setValue(
            MessageDialogUiModel(
                title = resourceProvider().getString(R.string.demo_clinician_connection_view_model_title),
                message = resourceProvider().getString(R.string.demo_clinician_connection_view_model_message),
                confirmText = "",
                onConfirm = {},
                dismissText = resourceProvider().getString(R.string.connection_task_button),
                onDismiss = { dismiss() },
            )
        )
    }

    override fun dismiss() {
        // Leaves the flow by navigating with the controller's serial number; the ordinal-11 dialog
        // and the failure dialog both end here.
        navigate(ExtrasNavigation(remoteBleController.serialNumber, "1", false))
    }

    /**
     * The previous practice's flag is cleared before the new one is set and stored, so one
     * selection call leaves only the new practice flagged.
     */
    override fun showStep(itemPractice: ClinicianPracticeUiItem) {
        trackEvent("Interaction", "Button Press", "Practice selected", null)
        session.remoteDeviceInfo?.isSelected?.set(false)
        itemPractice.isSelected.set(true)
        session.remoteDeviceInfo = itemPractice
    }

    /**
     * Navigates to the next step in the patient connection flow.
     */
    override fun next() {
        dialogEvents.postValue(RunningOutcome.INSTANCE)
        trackEvent("Interaction", "Button Press", "Next", null)
        // With a practice chosen, opens the device picker with request code 765, whose result the
        // activity handles; without one, the session is published as syncing and disabled. The
        // RunningOutcome event is posted first in both cases.
        if (session.remoteDeviceInfo != null) {
            navigate(ExtrasNavigation(isPatient = false, requestCode = 765))
        } else {
            session.headerText = getStatusText()
            session.isSyncing.set(true)
            session.isEnabled = false
            val result = SuccessResult(session)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                results.setValue(result)
            } else {
                appExecutors().mainThread.execute { results.setValue(result) }
            }
        }
    }


    override fun goBack() {
        resetCountdown()
        // With the Bluetooth remote chosen, the real connection restarts after the permission
        // check; otherwise a confirmation dialog is shown and a scripted sequence runs.
        if (demoBluetoothSelected == true) {
            checkPermissions { startConnection() }
        } else {
            // Each delay is waited before its action, so the actions land at 4, 11, 18 and 23
            // seconds after the call; for example ConnectionSuccessful comes at 4000 + 7000 =
            // 11000 ms.
            val runnerItems: List<Pair<() -> Unit, Int>> = listOf(
                Pair({ dialogEvents.postValue(RunningOutcome.INSTANCE) }, 4000),
                Pair({ setConnectionState(RemoteSetupStep.ConnectionSuccessful) }, 7000),
                Pair({ setConnectionState(RemoteSetupStep.UploadTherapyData) }, 7000),
                Pair({ setConnectionState(RemoteSetupStep.SuccessfulUpload) }, 5000)

            )
            val dialog = ConfirmationDialogEvent(
                resourceProvider().getString(R.string.base_activity_3),
                resourceProvider().getString(R.string.demo_clinician_connection_view_model),
                resourceProvider().getString(R.string.demo_clinician_connection_view_model_2),
                {},
                resourceProvider().getString(R.string.connection_task_button),
                {}
            )
            dialogEvents.setValue(dialog)

            // Because it runs on viewModelScope, the sequence stops if the view model is cleared
            // part way through.
            viewModelScope.launch {
                runnerItems.forEach { (action, delayMillis) ->
                    delay(delayMillis.toLong())
                    action()
                }
            }
        }
    }

    override fun skip() {
        // Only the TurnTherapyOff step acts, reopening the device picker with the current
        // selectedRemote and request code 765.
        if (connectionState == RemoteSetupStep.TurnTherapyOff) {
            navigate(
                ExtrasNavigation(
                    false,
                    selectedRemote,
                    765
                )
            )
        }
    }

    override fun finish() {
        Timber.e("Unsupported operation getStarted() called in clinician demo flow")
    }

    override fun showTutorial() {
        // Ordinals 6 and 10 reset and go back, ordinals 8, 13 and 16 move to the upload step, and
        // any other ordinal restarts the connection.
        when (connectionState.ordinal) {
            6,
            10 -> {
                trackEvent("Interaction", "Button Press", "Try Again", null)
                resetCountdown()
                goBack()
            }

            8,
            13,
            16 -> {
                uploadData()
            }

            else -> {
                resetCountdown()
                startConnection()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Switches the remote controller back to PairingMode.DefaultPatient when this view model
        // is destroyed.
        remoteBleController.setBleRemoteMode(PairingMode.DefaultPatient)
    }
}

/**
 * The demo remote search: scans for the demo remote and shows the connect step with its countdown
 * running; the pairing listener takes it from there.
 */
private fun runConnectionFlow(viewModel: DemoClinicianConnectionViewModel) {
    (viewModel.clinicianState as DemoPairingManager?)?.startScan()
    // Resumes activeTimer, which is defaultCountDown unless another timer has been assigned.
    viewModel.startCountdown()
    viewModel.setConnectionState(RemoteSetupStep.ConnectToInspireRemote)
}
