/*
 * Runs the clinician side of remote setup: choosing a practice, pairing a remote and uploading its
 * therapy data. The private connectionStep holds the current step, and the user actions showError,
 * retry, showTutorial and goBack branch on that step's ordinal to open a dialog or move to another
 * step. Screen state reaches resultLiveData as a SuccessResult around a ConnectionUiItem, either a
 * fresh one built by publishState or the shared practiceState. Dialog buttons send
 * ConnectionCallback objects with integer codes back into this view model. onStart registers the
 * remote listener, sets clinician pairing mode and starts loading practices; onStop undoes the
 * listener and pairing, and onCleared restores the patient pairing mode.
 */
package com.galrario.features.rallaRex.clinician

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.galrario.R
import com.welvetor.remoteblesdkandroid.OperationError
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import app.ui.actions.ActionHandler
import app.createaccount.ConditionalCallbackLambda
import app.ui.DialogConfigs
import app.list.InlineErrorEvent
import app.ui.CountDownTimer2
import app.chart.Config
import app.clinician.connection.ClinicianPracticeUiItem
import app.clinician.connection.ConnectionCallback
import app.clinician.connection.StayCancelAction
import app.clinician.connection.ConfirmPairAction
import app.clinician.connection.ConnectionTask
import app.clinician.connection.ConnectionUiItem
import app.clinician.connection.EmptyAction
import app.clinician.connection.LogTimeTask
import app.clinician.connection.LoadPracticesTask
import app.clinician.connection.ClinicianRemoteEventListener
import app.clinician.connection.ClinicianSettingsLoader
import app.navigation.ExtrasNavigation
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import app.ble.PairingMode
import app.ble.RemoteType
import app.base.ShowResultRunnable
import setup.RemoteSetupStep
import app.list.MessageDialogUiModel
import app.list.RunningOutcome
import app.list.ShareContent
import app.list.SuccessResult
import app.clinician3.ClinicPracticeSettingsFetcher
import app.clinician3.ClinicianSettingsBinding
import app.clinician3.IpgDataDecoder

/**
 * Holds the clinician connection step, the remote serial labels, the countdown timers and the
 * practice list state, and publishes them to the screen.
 */
@SuppressLint("MissingPermission")
class ClinicianConnectionViewModel(
    val decodeIpgIdentifierAction: IpgDataDecoder,
    val patchClinicianPracticeAction: ClinicianSettingsBinding,
    val getClinicianPracticeSettingsAction: ClinicPracticeSettingsFetcher
) : BaseClinicianConnectionViewModel() {

    companion object {
        /**
         * Length of the long timer and the value remainingSeconds returns to on each cancelTimer
         * call.
         */
        private const val MAX_PAIRING_SECONDS = 30

        /**
         * Pauses the current timer before swapping in the new one and then resumes the new one.
         * Swapping first would leave the old timer running with no field pointing at it, so
         * nothing could pause it later.
         */
        @JvmStatic
        fun switchTimer(
            viewModel: ClinicianConnectionViewModel,
            timer: CountDownTimer2
        ) {
            viewModel.activeTimer.pause()
            viewModel.activeTimer = timer
            Timber.d("Active timer $timer")
            viewModel.activeTimer.resume()
        }
    }

    /**
     * Changed only through setConnectionStep. Many branches in this class test its ordinal, so
     * reordering the RemoteSetupStep enum changes which dialog or transition each step gets.
     */
    private var connectionStep: RemoteSetupStep = RemoteSetupStep.SelectAPractice

    /** The step the flow is on, as the connection helpers read it. */
    val currentScreen: RemoteSetupStep get() = connectionStep
    /**
     * Set to a bold, REM-prefixed serial by updateRemoteLabel(true), or to a plain serial when an
     * upload succeeds. publishState and skip show it as the serial number.
     */
    var remoteSerialHtml: String = ""
    /**
     * The device serial from updateRemoteLabel(false), shown as the device name.
     */
    var remoteSerialText: String = ""
    /**
     * Cancelled through a safe call, so a null timer makes cancelTimer and the unassociated-data
     * branch do nothing.
     */
    var countDownTimer: CountDownTimer? = null

    val shortTimer: CountDownTimer2 = CountDownTimer2(1L, 0L, countdownListener)
    val longTimer: CountDownTimer2 = CountDownTimer2(0L, MAX_PAIRING_SECONDS.toLong(), countdownListener)
    /**
     * Starts as shortTimer. Only switchTimer replaces it, and onPairingStop pauses whichever timer
     * it holds.
     */
    var activeTimer: CountDownTimer2 = shortTimer
    var remoteType: RemoteType = RemoteType.UnknownType
    /**
     * publishState sends it as the percentage text, so right after cancelTimer the screen shows
     * "30".
     */
    var remainingSeconds: Int = MAX_PAIRING_SECONDS

    /**
     * Declared after connectionStep, so the initializer reads SelectAPractice. This single
     * instance holds the practice list, the search results and the selected practice, and next,
     * skip and toggleSelectedPractice publish it as is.
     */
    val practiceState = ConnectionUiItem(connectionStep).apply { isEnabled = true }
    /**
     * Kept in a field so that onPairingStop removes the same instance that onPairingStart added.
     */
    val remoteCallback = ClinicianRemoteEventListener(this)

    // Handles the upload result: 1 succeeded, 2 failed, 3 unassociated data found.
    override fun handleConnectionStep(state: Int) {
        when (state) {
            1 -> {
                setConnectionStep(RemoteSetupStep.SuccessfulUpload)
                // When the controller has no serial number, the paired serial is used with "REM"
                // in front, for example "123" becomes "REM123", and an empty paired serial stays
                // empty. Otherwise the device serial is used without a prefix.
                val serial = if (remoteBleController.serialNumber.isBlank()) {
                    val pairedSerial = remoteBleController.getPairedSerialNumber()
                    if (pairedSerial.isNotEmpty()) "REM$pairedSerial" else pairedSerial
                } else {
                    remoteBleController.getDeviceSerialNumber()
                }
                remoteSerialHtml = serial
                publishState()
            }

            2 -> {
                setConnectionStep(RemoteSetupStep.UnsuccessfulUploadGeneric)
                publishState()
            }

            3 -> {
                // Repeated unassociated-data reports do nothing after the first, so the timer is
                // cancelled and the label refreshed only once per visit to that step.
                if (connectionStep != RemoteSetupStep.UnassociatedData) {
                    setConnectionStep(RemoteSetupStep.UnassociatedData)
                    countDownTimer?.cancel()
                    updateRemoteLabel(false)
                }
            }
        }
    }

    /**
     * Picks the header text by the step's ordinal. Ordinal 0 gets one string, ordinals 12 to 16
     * share a second, and every other step gets a third.
     */
    fun currentStepMessage(): String {
        return when (connectionStep.ordinal) {
            0 -> resourceProvider().getString(R.string.clinician_connection_view_model_11)
            12, 13, 14, 15, 16 -> resourceProvider().getString(R.string.clinician_connection_view_model_12)
            else -> resourceProvider().getString(R.string.clinician_connection_view_model_9)
        }
    }

    /**
     * Logs the button press and then goes through startUpload, which checks for a paired remote.
     */
    override fun uploadData() {
        logEvent("Interaction", "Button Press", "Upload data", null)
        startUpload()
    }

    /**
     * Changes the step and reports a screen view only for ordinals 2, 6, 10 and 11. For example,
     * ordinal 6 reports "connect_remote_remote_not_found". It does not publish, so callers that
     * need the screen refreshed call publishState afterwards, as handleConnectionStep and
     * startUpload do.
     */
    fun setConnectionStep(step: RemoteSetupStep) {
        connectionStep = step

        val screenName = when (step.ordinal) {
            2 -> "remote_selection_step"
            6 -> "connect_remote_remote_not_found"
            10 -> "connect_remote_connection_failed"
            11 -> "bluetooth_pairing_complete_step"
            else -> ""
        }
        if (screenName.isNotEmpty()) {
            trackScreen(screenName)
        }
    }

    /**
     * Handles cancel by step. Ordinals 6 and 10 ask whether to leave. Ordinals 8, 13 and 16 return
     * straight to ConnectionSuccessful with the timer reset. Ordinal 11 asks about disconnecting
     * the remote, ordinals 12 and 15 ask about cancelling the upload, and any other step asks
     * about cancelling pairing.
     */
    override fun showError() {
        when (connectionStep.ordinal) {
            6, 10 -> {
                logEvent("Interaction", "Button Press", "Cancel", null)
                trackAlert("Alert - Connection failed or remote not found", connectionStep.name)
                dialogEvents.setValue(MessageDialogUiModel(
                    resourceProvider().getString(R.string.select_patient_fragment_binding_impl),
                    resourceProvider().getString(R.string.select_patient_fragment_binding_impl_2),
                    resourceProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                    ConnectionCallback(this, 1),
                    resourceProvider().getString(R.string.select_patient_fragment_binding_impl_3),
                    StayCancelAction(this)
                ))
            }

            8, 13, 16 -> {
                logEvent("Interaction", "Button Press", "Cancel", null)
                cancelTimer()
                setConnectionStep(RemoteSetupStep.ConnectionSuccessful)
                publishState()
            }

            11 -> {
                logEvent("Interaction", "Button Press", "Get Disconnect", null)
                trackAlert("Alert - Disconnect sleep remote", connectionStep.name)
                dialogEvents.setValue(MessageDialogUiModel(
                    resourceProvider().getString(R.string.clinician_connection_view_model_7),
                    resourceProvider().getString(R.string.clinician_connection_view_model_6),
                    resourceProvider().getString(R.string.clinician_connection_view_model_5),
                    ConnectionCallback(this, 4),
                    resourceProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
                    ConnectionCallback(this, 5)
                ))
            }

            12, 15 -> {
                logEvent("Interaction", "Button Press", "Cancel", null)
                trackAlert("Alert - Cancel data upload", connectionStep.name)
                dialogEvents.setValue(MessageDialogUiModel(
                    resourceProvider().getString(R.string.clinician_connection_view_model_4),
                    resourceProvider().getString(R.string.clinician_connection_view_model_3),
                    resourceProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                    ConnectionCallback(this, 2),
                    resourceProvider().getString(R.string.clinician_connection_view_model_10),
                    ConnectionCallback(this, 3)
                ))
            }

            else -> {
                // The step is captured now, so the dialog's second action gets the step the dialog
                // was opened for even if connectionStep changes before the button is pressed.
                val step = connectionStep
                trackAlert("Alert - Cancel bluetooth pairing", step.name)
                dialogEvents.setValue(MessageDialogUiModel(
                    resourceProvider().getString(R.string.clinician_connection_view_model_2),
                    resourceProvider().getString(R.string.clinician_connection_view_model),
                    resourceProvider().getString(R.string.doctor_details_view_model_cancel),
                    ConnectionCallback(this, 0),
                    resourceProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                    { ActionHandler(step, this, 5)() }
                ))
            }
        }
    }

    override fun showSuccess() {
        logEvent("Interaction", "Button Press", "Connect to another device", null)
        showForgetDeviceAlert()
    }

    /**
     * Offers no positive action (an empty label with EmptyAction), only the button tied to
     * callback code 20.
     */
    fun showIncompatibleDeviceAlert() {
        trackAlert("Alert - Incompatible device", connectionStep.name)
        dialogEvents.postValue(
            MessageDialogUiModel(
                resourceProvider().getString(R.string.demo_clinician_connection_view_model_title),
                resourceProvider().getString(R.string.demo_clinician_connection_view_model_message),
                "",
                EmptyAction,
                resourceProvider().getString(R.string.connection_task_button),
                ConnectionCallback(this, 20)
            )
        )
    }

    /**
     * Cancels the countdown and, only if Bluetooth is compatible, registers the remote listener
     * and switches the controller to clinician pairing. It then moves to SelectAPractice and runs
     * the network check that loads the practices.
     */
    fun onPairingStart() {
        cancelTimer()
        if (bluetoothStatus.isBluetoothCompatible()) {
            remoteBleController.apply {
                addListener(remoteCallback)
                setBleRemoteMode(PairingMode.ClinicianPairing)
            }
        }
        if (connectionStep == RemoteSetupStep.ConnectionFailed) {
            setConnectionStep(RemoteSetupStep.ConfirmRemote)
        }
        setConnectionStep(RemoteSetupStep.SelectAPractice)
        showPairingAlert()
    }

    /**
     * Reverses onPairingStart. It cancels pairing, pauses the active timer and removes the
     * listener, but it does not reset the pairing mode, which onCleared does.
     */
    fun onPairingStop() {
        remoteBleController.cancelPairing2()
        activeTimer.pause()
        remoteBleController.removeListener(remoteCallback)
    }

    /** The screen's start and stop begin and end the pairing session (as the patient pairing screen). */
    override fun onStart() = onPairingStart()

    override fun onStop() = onPairingStop()

    override fun onResume() {
        // Noop
    }

    override fun onPause() {
        // Noop
    }

    /**
     * Handles the logout action. Ordinals 11 and 14 get a dialog that also mentions disconnecting
     * the remote, and every other step gets the plain logout confirmation; only the listed
     * ordinals log the press.
     */
    override fun retry() {
        when (connectionStep.ordinal) {
            0, 1, 2, 3, 5, 6, 10, 13, 15, 16 -> {
                logEvent("Interaction", "Button Press", "Logout", null)
                showLogoutAlert()
            }

            11, 14 -> {
                logEvent("Interaction", "Button Press", "Logout", null)
                trackAlert(
                    "Alert - Log out and disconnect sleep remote",
                    connectionStep.name
                )
                dialogEvents.setValue(MessageDialogUiModel(
                    resourceProvider().getString(R.string.associate_upload_binding_2),
                    resourceProvider().getString(R.string.associate_upload_binding),
                    resourceProvider().getString(R.string.load_practices_task_negative_text_id),
                    ConnectionCallback(this, 12),
                    resourceProvider().getString(R.string.associate_upload_binding_3),
                    ConnectionCallback(this, 13)
                ))
            }

            else -> {
                showLogoutAlert()
            }
        }
    }

    /**
     * Restarts the connection attempt after the timer is reset. Incompatible Bluetooth stops here
     * with an alert; otherwise permissions are checked and ConfirmPairAction code 0 continues the
     * flow.
     */
    override fun goBack() {
        logEvent("Interaction", "Button Press", "Continue", null)
        cancelTimer()

        if (!bluetoothStatus.isBluetoothCompatible()) {
            trackAlert("Alert - Incompatible device", connectionStep.name)
            showIncompatibleDeviceAlert()
            return
        }

        checkPermissions(ConfirmPairAction(this, 0))
    }

    /**
     * Does anything only from TurnTherapyOff. It returns to SelectAPractice and republishes the
     * shared practiceState with the current labels and the action disabled.
     */
    override fun skip() {
        if (connectionStep == RemoteSetupStep.TurnTherapyOff) {
            setConnectionStep(RemoteSetupStep.SelectAPractice)
            practiceState.apply {
                currentScreen = connectionStep
                serialNumber = remoteSerialHtml
                isEnabled = false
                headerText = currentStepMessage()
                deviceName = remoteSerialText
            }
            val result = SuccessResult(practiceState)
            // Direct assignment is done only on the main thread, and from any other thread the
            // result is handed to the main executor, so this method works from any thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                resultLiveData.value = result
            } else {
                executors().mainThread.execute(ShowResultRunnable(this, result))
            }
        }
    }

    override fun finish() {
        Timber.e("Unsupported operation getStarted() called in clinician flow")
    }

    override fun showStep(itemPractice: ClinicianPracticeUiItem) {
        logEvent("Interaction", "Button Press", "Practice selected", null)
        // Unset the currently selected practice, if any
        practiceState.remoteDeviceInfo?.isSelected?.set(false)
        // Make the new practice selected
        itemPractice.isSelected.set(true)
        // Add the selected practice to the current connection state
        practiceState.remoteDeviceInfo = itemPractice
    }

    /**
     * true stores the paired serial as bold HTML, for example "123" becomes "<b>REM123</b>" and an
     * empty serial becomes "<b></b>". false stores the plain device serial in remoteSerialText.
     * Both cases publish.
     */
    fun updateRemoteLabel(isSuccessful: Boolean) {
        with(remoteBleController) {
            if (isSuccessful) {
                val rawSerial = getPairedSerialNumber()
                remoteSerialHtml =
                    "<b>${if (rawSerial.isNotEmpty()) "REM$rawSerial" else rawSerial}</b>"
            } else {
                remoteSerialText = getDeviceSerialNumber()
            }
        }
        publishState()
    }

    /**
     * Navigates only when a selected practice with a non-null id exists; without a selection the
     * press is neither logged nor acted on. It passes the controller serial, the practice id and
     * the current loading flag.
     */
    override fun dismiss() {
        practiceState.remoteDeviceInfo?.id?.let { practice ->
            logEvent("Interaction", "Button Press", "Continue", null)
            navigate(
                ExtrasNavigation(
                    remoteBleController.serialNumber,
                    practice,
                    practiceState.isLoading.get()
                )
            )
        }
    }

    override fun showTutorial() {
        // Retry depending on state
        when (connectionStep.ordinal) {
            // After a connection failure or a remote that was not found, this retries the pairing
            // path. After an upload-related step it retries the upload, and any other step
            // restarts the whole pairing session.
            6, 10 -> {
                logEvent("Interaction", "Button Press", "Try Again", null)
                cancelTimer()
                goBack()
            }

            8, 13, 16 -> {
                logEvent("Interaction", "Button Press", "Try Again", null)
                startUpload()
            }

            else -> {
                cancelTimer()
                onPairingStart()
            }
        }
    }

    /**
     * Without a paired remote it goes to ConnectionFailed and publishes. With one, it checks
     * permissions, enters UploadTherapyData and queues ConnectionTask code 1 on the main executor;
     * this step is not published here.
     */
    fun startUpload() {
        if (remoteBleController.remoteSdk.hasPairedRemote) {
            checkPermissions(ConfirmPairAction(this, 1))
            setConnectionStep(RemoteSetupStep.UploadTherapyData)
            executors().mainThread.execute(ConnectionTask(this, 1))
        } else {
            setConnectionStep(RemoteSetupStep.ConnectionFailed)
            publishState()
        }
    }

    /**
     * Builds a new ConnectionUiItem each call instead of reusing practiceState, so the step, the
     * header, both serial labels and the seconds counter are read at the moment of the call.
     */
    fun publishState() {
        val data = ConnectionUiItem(connectionStep).apply {
            headerText = currentStepMessage()
            isEnabled = false
            serialNumber = remoteSerialHtml
            percentage = "$remainingSeconds"
            deviceName = remoteSerialText
        }
        val result = SuccessResult(data)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            executors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    /** Loads the clinician's practices into practiceState (see LoadPracticesTask). */
    fun fetchClinicianPractices() {
        viewModelScope.launch { LoadPracticesTask(this@ClinicianConnectionViewModel).run() }
    }

    /**
     * Loads the chosen practice's settings and moves the flow on (see ClinicianSettingsLoader);
     * runs after the practice was patched or the patch was skipped.
     */
    suspend fun confirmPracticeServiceAgreement(practiceId: String) {
        ClinicianSettingsLoader(this, practiceId).load()
    }

    /** Patches the selected practice again (ConnectionTask 0). */
    fun retryPracticePatch() {
        executors().diskIO.execute(ConnectionTask(this, 0))
    }

    /** Goes on with the selected practice although its patch failed. */
    fun continueWithoutPracticePatch() {
        practiceState.remoteDeviceInfo?.id?.let { practiceId ->
            viewModelScope.launch { confirmPracticeServiceAgreement(practiceId) }
        }
    }

    /**
     * Shows a two-button error dialog built from string resources. shouldSendReplyEmail and
     * screenName are taken for the callers' sake; the dialog does not use them.
     */
    fun publishError(
        titleRes: Int,
        messageRes: Int,
        positiveButtonRes: Int,
        positiveButtonAction: () -> Unit,
        negativeButtonRes: Int,
        negativeButtonAction: () -> Unit,
        shouldSendReplyEmail: Boolean,
        screenName: String,
    ) {
        dialogEvents.postValue(
            MessageDialogUiModel(
                resourceProvider().getString(titleRes),
                resourceProvider().getString(messageRes),
                resourceProvider().getString(positiveButtonRes),
                positiveButtonAction,
                resourceProvider().getString(negativeButtonRes),
                negativeButtonAction
            )
        )
    }

    /**
     * Resets only countDownTimer and the seconds counter; activeTimer keeps its own state.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        remainingSeconds = MAX_PAIRING_SECONDS
    }

    /**
     * Both button labels use load_practices_task_negative_text_id for the title and positive text,
     * with callback codes 14 and 15 for the two buttons.
     */
    fun showLogoutAlert() {
        trackAlert("Alert - Are you sure you want to log out?", connectionStep.name)
        dialogEvents.setValue(MessageDialogUiModel(
            resourceProvider().getString(R.string.load_practices_task_negative_text_id),
            resourceProvider().getString(R.string.clinician_connection_view_model_8),
            resourceProvider().getString(R.string.load_practices_task_negative_text_id),
            ConnectionCallback(this, 14),
            resourceProvider().getString(R.string.associate_upload_binding_3),
            ConnectionCallback(this, 15)
        ))
    }

    /**
     * Reports the alert under the fixed screen name "devices" instead of the current step.
     */
    fun showForgetDeviceAlert() {
        trackAlert("Alert - To forget this device, go to settings", "devices")
        dialogEvents.setValue(MessageDialogUiModel(
            resourceProvider().getString(R.string.delayed_dialog_coroutine_title),
            resourceProvider().getString(R.string.delayed_dialog_coroutine_message),
            resourceProvider().getString(R.string.callback_lambda_positive_text),
            ConnectionCallback(this, 18),
            resourceProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
            ConnectionCallback(this, 19)
        ))
    }

    /**
     * Filters the practice list by a case-insensitive substring of extendedName. For example, the
     * query "north" matches "North Clinic".
     */
    override fun onMessage(result: String) {
        val allPractices = practiceState.allPractices
        val matchingPractices = mutableListOf<ClinicianPracticeUiItem>()
        allPractices.forEach { practice ->
            listOf(practice.extendedName).forEach {
                // Locale.ROOT keeps the case mapping the same on every device locale, so matching
                // does not depend on language rules such as the Turkish dotted i.
                val lowerCaseQuery = result.lowercase(Locale.ROOT)
                if (it.lowercase(Locale.ROOT).contains(lowerCaseQuery)) {
                    matchingPractices.add(practice)
                    return@forEach
                }
            }
        }
        // An empty query restores the full list. Because every name contains the empty string,
        // matchingPractices also holds every practice in that case.
        with(practiceState.visiblePractices) {
            clear()
            addAll(if (result.isEmpty()) allPractices else matchingPractices)
        }
        // Reports the number of matches, not the number of visible rows; the two differ only when
        // the query is empty.
        trackSearch(
            matchingPractices.size,
            "Practices",
            result
        )
    }

    override fun setBusy(busy: Boolean) {
        if (busy && !practiceState.isBusy) {
            logEvent("Interaction", "Button Press", "Search field on practices clicked", null)
            practiceState.isBusy = true
        } else if (busy && practiceState.isBusy) {
            practiceState.isBusy = false
        }
    }

    /**
     * Shows the running indicator first. With a practice selected it continues through
     * toggleSelectedPractice; without one it marks the shared practiceState as syncing, disables
     * the action and republishes it.
     */
    override fun next() {
        dialogEvents.postValue(RunningOutcome.INSTANCE)
        logEvent("Interaction", "Button Press", "Next", null)
        if (practiceState.remoteDeviceInfo != null) {
            toggleSelectedPractice()
        } else {
            practiceState.headerText = currentStepMessage()
            practiceState.isSyncing.set(true)
            practiceState.isEnabled = false
            val result = SuccessResult(practiceState)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                resultLiveData.value = result
            } else {
                executors().mainThread.execute(ShowResultRunnable(this, result))
            }
        }
    }

    /**
     * Re-enables the last published item and clears its syncing flag only if that item is a
     * ConnectionUiItem; any other or missing result is left alone.
     */
    fun toggleSelectedPractice() {
        val successResult = resultLiveData.value as? SuccessResult

        when (val result = successResult?.result) {
            is ConnectionUiItem -> {
                result.apply {
                    isEnabled = true
                    isSyncing.set(false)
                }
                val updatedSuccessResult = SuccessResult(result)
                if (Looper.myLooper() == Looper.getMainLooper())
                    resultLiveData.value = updatedSuccessResult
                else {
                    executors().mainThread.execute(ShowResultRunnable(this, updatedSuccessResult))
                }

            }

            else -> {}
        }
        // Runs whatever the branch above did, queueing on the disk executor the same
        // ConnectionTask code 0 that retryPracticePatch uses.
        executors().diskIO.execute(ConnectionTask(this, 0))
    }

    /**
     * Only a failed connection restarts through goBack once permission changes; every other step
     * only logs.
     */
    override fun onLocationChanged() {
        when (connectionStep) {
            RemoteSetupStep.ConnectionFailed -> {
                goBack()
            }

            else -> {
                Timber.i("$connectionStep is not supported for locationOrBluetoothPermissionAccepted")
            }
        }
    }

    override fun onUploadFailed(isTimerFinished: Boolean, failureReason: OperationError) {
    }

    override fun onUploadStarted(value: Boolean) {
    }

    override fun onUploadSucceeded(value: Boolean) {
    }

    /**
     * Loads the practices at once in demo mode or when the network is available. When offline it
     * reports the alert and then, by message state, posts the no-internet banner, a share message
     * or a retry dialog. The retry dialog wraps callback codes 6 and 7 in
     * ConditionalCallbackLambda.
     */
    fun showPairingAlert() {
        val messageState: Any = MessageState(false, 1, 0)
        val onCancelAction = ConnectionCallback(this, 6)
        val onNextAction = ConnectionCallback(this, 7)
        val err = connectionStep.name

        when {
            // In demo mode the practices are loaded without any connectivity check.
            Config.demoMode -> {
                fetchClinicianPractices()
                return
            }

            // When offline, the method returns without loading practices. Depending on the message
            // state, it shows a banner, a share message or the no-internet dialog.
            !isNetworkAvailable() -> {
                // The alert is reported only for message states other than EmptyState; the
                // EmptyState branch logs a network error event instead.
                if (messageState !is EmptyState) {
                    trackAlert(
                        "Alert - No internet connection. Please connect to the internet and try again",
                        err
                    )
                }

                when (messageState) {
                    is EmptyState -> {
                        logEvent("Network", "Error", "No internet", null)

                        // Sets the banner colour on the shared DialogConfigs.noInternet object
                        // itself before posting it.
                        val banner = DialogConfigs.noInternet
                        banner.colorRes = R.color.load_doctors_job_res_id
                        dialogEvents.postValue(InlineErrorEvent(banner, null))
                        return
                    }

                    is IdleState -> {
                        dialogEvents.setValue(
                            ShareContent(
                                resourceProvider().getString(R.string.load_doctor_details_value)
                            ))
                        return
                    }

                    else -> {
                        showRetryDialog(
                            onCancel = ConditionalCallbackLambda(3, onCancelAction),
                            onRetry = ConditionalCallbackLambda(4, onNextAction),
                            cancelable = true,
                            screenName = err
                        )
                    }
                }
                // Every offline path ends here, so fetchClinicianPractices below runs only in the
                // online case.
                return
            }
        }

        fetchClinicianPractices()
    }

    /**
     * Forwards each tick's time text to LogTimeTask on the main executor.
     */
    override fun onCountdownTick(time: String) {
        executors().mainThread.execute(LogTimeTask(time, 0))
    }

    /**
     * Queues ConnectionTask code 4 on the main executor when the dialog is dismissed.
     */
    override fun onDismiss() {
        executors().mainThread.execute(ConnectionTask(this, 4))
    }

    /**
     * Returns the controller to patient pairing mode, which undoes the clinician mode set in
     * onPairingStart, because onPairingStop does not reset it.
     */
    override fun onCleared() {
        super.onCleared()
        remoteBleController.setBleRemoteMode(PairingMode.DefaultPatient)
    }

}
