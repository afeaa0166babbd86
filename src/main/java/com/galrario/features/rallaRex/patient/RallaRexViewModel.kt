/*
 * Runs the patient's remote-pairing setup as a state machine over RemoteSetupStep. currentScreen
 * holds the step, changeScreen moves it and logs its analytics name, and signalScreenState
 * publishes a RallaRexState to the UI on the main thread. onStart registers the BLE listener and
 * patient pairing mode, onStop removes the listener, and onCleared restores the default mode.
 * Dialog buttons and flow steps run as ButtonPressAction, ViewModelAction and ExecutorTask objects
 * that carry this view model and a number, while handlers such as handleBluetoothPaired and
 * handleSyncProgress take BLE outcomes. Many branches switch on the step's ordinal, so reordering
 * RemoteSetupStep changes both behaviour and analytics names.
 */
package com.galrario.features.rallaRex.patient

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.coroutine.RefreshUserAction
import app.article2.ArticleContentLocalSource
import app.article2.ArticleSyncRepository
import app.ble.PairingFailedEvent
import app.ble.PairingMode
import app.ble.PairingSuccessEvent
import app.ble.SyncCompletedEvent
import app.ble.SyncFailedEvent
import app.ble.SyncStarted
import app.ble.SyncStateEvent
import app.di3.RefreshTokenAction
import app.di3.SetBluetoothRemoteAction
import app.di3.SyncContentAction
import app.list.FlagOutcome
import app.list.MessageDialogUiModel
import app.list.SingleButtonDialogUiModel
import app.navigation.NavigationAction2
import app.navigation.MainOrDevicesNavigation
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import app.network.errors.HttpError
import app.rallarex.coroutines.ButtonPressAction
import app.rallarex.coroutines.SoltaVioAction
import app.rallarex.coroutines.ExecutorTask
import app.rallarex.coroutines.AppComponent
import app.rallarex.coroutines.RetryAccountCheckTask
import app.rallarex.coroutines.SyncStatusAction
import app.rallarex.coroutines.FetchUserAction
import app.rallarex.coroutines.StartUserFetchAction
import app.rallarex.coroutines.RetryUploadTask
import app.rallarex.ProgressState
import app.rallarex.RallaRexState
import app.rallarex.coroutines.PatchUserAction
import app.rallarex.coroutines.ViewModelAction
import app.rallarex.coroutines.CancelStayAction
import app.ui.CountDownTimer2
import app.article.ArticleEntity
import pairing.DialogAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.R
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.TherapyOffRequired
import kotlinx.coroutines.launch
import setup.RemoteSetupStep
import timber.log.Timber

/**
 * RallaRexViewModel handles the UI state and logic for the patient setup flow.
 * It manages interactions between the BLE pairing process, account synchronization,
 * and article display.
 */
class RallaRexViewModel(
    private val articlesRepository: ArticleSyncRepository,
    val handleRemoteConnectedSuccessfullyAction: SetBluetoothRemoteAction,
    private val assetRepository: ArticleContentLocalSource,
    private val checkAccountStatusAction: RefreshUserAction,
    val updateUserInfoAfterPatchAction: SyncContentAction,
    val suspendableUpdateRemoteSdkAccessTokenAction: RefreshTokenAction
) : BaseRallaRexViewModel() {

    /**
     * The step the flow is on. It is read by nearly every handler, and changeScreen should be used
     * to move it so that the screen view is tracked; signalScreenState must follow for the UI to
     * see the change.
     */
    var currentScreen = RemoteSetupStep.TurnTherapyOff
    /**
     * The JVM setter is renamed because the default setter would have the same signature as the
     * overridden setRemoteSelected(Boolean) below. With the rename, both can exist.
     */
    @set:JvmName("assignRemoteSelected")
    var remoteSelected = false

    /** The article the pairing-complete step offers (see handleBluetoothPaired). */
    var article: ArticleEntity? = null

    /**
     * Receives this view model. It is paused in onStop and in onDismiss, so a counter never keeps
     * running once the screen stops or the dialog closes.
     */
    val countdownTimer = CountDownTimer2(1L, 0L, this)

    private val longCountdownTimer = CountDownTimer2(0L, 30L, this)

    /**
     * The BLE listener that onStart adds and onStop removes. The same instance is kept so that
     * removeListener gets the object that was added.
     */
    private val pairingCallback = AppComponent(this)

    /** Progress indicator of the remote search; hidden once a remote is found or setup is left. */
    val progressState = ProgressState()

    /** Cleared when pairing starts (see AppComponent.onPairingStarted). */
    var isDialogVisible = false

    /**
     * Six BLE event types, covering success, failure and state for both pairing and data sync.
     */
    val pairingEventClasses = listOf(
        PairingFailedEvent::class,
        SyncStateEvent::class,
        PairingSuccessEvent::class,
        SyncStarted::class,
        SyncCompletedEvent::class,
        SyncFailedEvent::class
    )

    /**
     * Every back press is routed to onBackPressed instead of the default navigation.
     */
    override fun shouldInterceptBackPress(): Boolean = true

    // Screens are matched by their position in RemoteSetupStep.
    override fun onBackPressed() {
        when (currentScreen.ordinal) {
            // This is the ordinal that getScreenAnalyticsName names "data_sync_step". Back is
            // swallowed so that a running sync is not left.
            7 -> {
                Timber.w("Intercepting and ignoring back navigation for remote sync")
            }
            // This is the ordinal named "bluetooth_pairing_complete_step". Pairing is already done
            // here, so back navigates on instead of asking to cancel.
            9 -> {
                navigate(SimpleNavigation(2))
            }
            else -> showCancelPairingDialog()
        }
    }

    override fun onMessage(time: String) {
        Timber.d("Current screen:$currentScreen Remaining Time:$time")
    }

    override fun onLocationChanged() {
        onStartAgain()
    }

    /**
     * Any open dialog is dismissed first. On a compatible device, the listener is then registered
     * and patient pairing mode is set before the current step is republished, so a restarted
     * screen shows the right state.
     */
    override fun onStart() {
        dismissDialog()
        if (bluetoothStatus.isBluetoothCompatible()) {
            remoteBleController.addListener(pairingCallback)
            remoteBleController.setBleRemoteMode(PairingMode.PatientPairing)
            signalScreenState(RallaRexState(currentScreen))
            // An ExecutorTask is posted to the main executor only while still on TurnTherapyOff
            // and when the availability check returns 6.
            if (permissionsHelper.getBluetoothAvailability() == 6 && currentScreen == RemoteSetupStep.TurnTherapyOff) {
                appExecutors().mainThread.execute(ExecutorTask(this, 0))
            }
        } else {
            showIncompatibleDeviceDialog()
        }
    }

    /**
     * This undoes onStart's addListener. If the two calls are not kept paired, BLE events reach a
     * stopped screen or are lost after a restart.
     */
    override fun onStop() {
        countdownTimer.pause()
        remoteBleController.removeListener(pairingCallback)
    }

    override fun cancelFlow() {
        // The analytics label comes from the current step's ordinal. For example, ordinal 5 gives
        // "Confirm Button on Remote - Action Button Cancel", and any unlisted ordinal falls back
        // to plain "Cancel".
        when (currentScreen.ordinal) {
            1 -> trackEvent("Interaction", "Button Press", "Therapy Off - Action Button Cancel", null)
            2 -> trackEvent("Interaction", "Button Press", "Get Started With Pairing - Action Button Cancel", null)
            3 -> trackEvent("Interaction", "Button Press", "Remote Advertising - Action Button Cancel", null)
            5 -> trackEvent("Interaction", "Button Press", "Confirm Button on Remote - Action Button Cancel", null)
            8 -> trackEvent("Interaction", "Button Press", "Therapy Off Retry - Button Cancel", null)
            else -> trackEvent("Interaction", "Button Press", "Cancel", null)
        }

        val step = currentScreen
        // GenericError gets its own dialog with the connection-failed alert. Every other step gets
        // the generic cancel-pairing dialog.
        if (step == RemoteSetupStep.GenericError) {
            trackAlert("Alert - Connection failed or remote not found", getScreenAnalyticsName(step))
            dialogEvents.setValue(
                MessageDialogUiModel(
                    stringProvider().getString(R.string.select_patient_fragment_binding_impl),
                    stringProvider().getString(R.string.select_patient_fragment_binding_impl_2),
                    stringProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                    ButtonPressAction(this, 2),
                    stringProvider().getString(R.string.select_patient_fragment_binding_impl_3),
                    CancelStayAction(this)
                )
            )
        } else {
            showCancelPairingDialog()
        }
    }

    /**
     * The step is both changed and published, so the UI switches to the not-associated screen at
     * once.
     */
    override fun onGeneratorNotAssociated() {
        changeScreen(RemoteSetupStep.GeneratorNotAssociatedWithYourAccount)
        signalScreenState(RallaRexState(currentScreen))
    }

    override fun showIncompatibleDeviceDialog() {
        trackAlert("Alert - Incompatible device", getScreenAnalyticsName(currentScreen))
        dialogEvents.setValue(
            MessageDialogUiModel(
                stringProvider().getString(R.string.demo_clinician_connection_view_model_title),
                stringProvider().getString(R.string.demo_clinician_connection_view_model_message),
                "",
                DialogAction.INCOMPATIBLE_DEVICE_POSITIVE,
                stringProvider().getString(R.string.connection_task_button),
                ButtonPressAction(this, 8)
            )
        )
    }

    /**
     * The "Next" button press is logged before ViewModelAction 4 runs the next step synchronously
     * through sendViewModelAction.
     */
    override fun startFlow() {
        trackEvent("Interaction", "Button Press", "Therapy Off - Button Next", null)
        sendViewModelAction(ViewModelAction(this, 4))
    }

    override fun onExitSetup(keepConnectScreen: Boolean) {
        // When a remote was chosen, setup always exits to the main or devices screen. Otherwise,
        // on ConnectToInspireRemote with keepConnectScreen true, nothing happens. Any other step
        // exits to the main or devices screen from TurnTherapyOff and through SimpleNavigation(4)
        // from the rest.
        if (remoteSelected) {
            navigate(MainOrDevicesNavigation())
        } else if (currentScreen != RemoteSetupStep.ConnectToInspireRemote || !keepConnectScreen) {
            if (currentScreen == RemoteSetupStep.TurnTherapyOff) {
                navigate(MainOrDevicesNavigation())
            } else {
                navigate(SimpleNavigation(4))
            }
        }
    }

    override fun onDismiss() {
        // Ordinal 3 ("remote_advertising_step") moves to SleepRemoteNotFound, and ordinal 5
        // ("confirm_button_press_on_remote_step") shows the setup-failed dialog. Other steps only
        // log.
        when (currentScreen.ordinal) {
            3 -> {
                changeScreen(RemoteSetupStep.SleepRemoteNotFound)
            }
            5 -> {
                showSetupFailedDialog()
            }
            else -> Timber.d("There shouldn't be a counter on $currentScreen")
        }
        // Whatever the step, the timer is paused, ViewModelAction 5 runs, and the step is
        // republished, so the UI catches up with any change made above.
        countdownTimer.pause()
        sendViewModelAction(ViewModelAction(this, 5))
        signalScreenState(RallaRexState(currentScreen))
    }

    /**
     * This is called from onLocationChanged, so a change there restarts the current step. Ordinal
     * 1 repeats startFlow, ordinals 19 and 20 repeat getStarted, and others only log.
     */
    override fun onStartAgain() {
        when (currentScreen.ordinal) {
            1 -> startFlow()
            19, 20 -> getStarted()
            else -> Timber.i("$currentScreen screen is not supported for locationOrBluetoothPermissionAccepted")
        }
    }

    override fun getStarted() {
        // Returns early when the permission check fails (it has prompted the user), so the access
        // request and its callback are skipped.
        if (!arePermissionsGranted()) {
            return
        }
        checkPermissions { ButtonPressAction(this, 5)() }
    }

    /**
     * Permissions are rechecked on resume only on TurnTherapyOff, with a no-op callback. This lets
     * settings changed outside the app take effect.
     */
    override fun onResume() {
        if (currentScreen == RemoteSetupStep.TurnTherapyOff) {
            checkPermissions { }
        }
    }

    override fun onArticleClick() {
        trackEvent("Interaction", "Button Press", "Pairing Complete - Button Video Play", null)
        Timber.d("Clicked on article click")
    }

    override fun onReset() {
        navigate(NavigationAction2("5550100100", 3))
    }

    /**
     * A remote already paired skips straight to ConfirmRemoteIpg. Otherwise the flow starts from
     * TurnTherapyOff.
     */
    override fun selectStartScreen(hasPairedRemote: Boolean) {
        changeScreen(if (hasPairedRemote) RemoteSetupStep.ConfirmRemoteIpg else RemoteSetupStep.TurnTherapyOff)
    }

    override fun setRemoteSelected(selected: Boolean) {
        this.remoteSelected = selected
    }

    /**
     * The SoltaVioAction runs in viewModelScope, so it is cancelled with the view model. It runs
     * only on ConfirmRemoteIpg.
     */
    override fun soltaVioCompleted() {
        if (currentScreen != RemoteSetupStep.ConfirmRemoteIpg) {
            Timber.e("soltaVioCompleted called for unsupported screen $currentScreen!")
            return
        }
        viewModelScope.launch { SoltaVioAction(this@RallaRexViewModel)() }
    }

    /**
     * The destination depends on the inherited active flag: NavigationAction wrapping the main or
     * devices screen when it is set, SimpleNavigation(16) otherwise.
     */
    override fun onNextStep() {
        trackEvent("Interaction", "Button Press", "Pairing Complete - Button Done", null)
        if (active) {
            navigate(NavigationAction(MainOrDevicesNavigation()))
        } else {
            navigate(SimpleNavigation(16))
        }
    }

    /**
     * The BLE remote mode goes back to DefaultPatient, undoing onStart's PatientPairing once the
     * view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        remoteBleController.setBleRemoteMode(PairingMode.DefaultPatient)
    }

    /**
     * This is the Try Again handler for the failure steps. Ordinals 8 and 17 fall through to a
     * screen change at the end. Ordinals 19 to 25 dismiss the dialog, show loading and launch a
     * retry task, then return without changing the step; that task decides what comes next.
     */
    override fun onTimeout() {
        trackAlert("Alert - Data Sync - The data sync failed", "connect_remote_unsuccessful_upload")
        // This is the default target after the switch. Only ordinal 17 without a paired remote
        // overrides it with ConnectToInspireRemote.
        var nextScreenStep = RemoteSetupStep.ConfirmRemoteIpg
        when (currentScreen.ordinal) {
            8 -> {
                trackEvent("Interaction", "Button Press", "Therapy Off Retry - Button Try Again", null)
                sendViewModelAction(ViewModelAction(this, 11))
            }
            17 -> {
                trackEvent("Interaction", "Button Press", "Generic Error Retry - Button Try Again", null)
                // Example: on ordinal 17 with a paired remote, ViewModelAction 9 runs and the flow
                // goes to ConfirmRemoteIpg. Without a paired remote, ViewModelAction 10 runs and
                // the flow goes to ConnectToInspireRemote.
                if (remoteBleController.remoteSdk.hasPairedRemote) {
                    sendViewModelAction(ViewModelAction(this, 9))
                } else {
                    sendViewModelAction(ViewModelAction(this, 10))
                    nextScreenStep = RemoteSetupStep.ConnectToInspireRemote
                }
            }
            19, 20 -> {
                trackEvent("Interaction", "Button Press", "Try Again", null)
                dismissDialog()
                launchWithLoading { RetryAccountCheckTask(this)() }
                return
            }
            21 -> {
                trackEvent("Interaction", "Button Press", "Try Again", null)
                dismissDialog()
                launchWithLoading { SyncStatusAction(this)() }
                return
            }
            22 -> {
                trackEvent("Interaction", "Button Press", "Try Again", null)
                dismissDialog()
                launchWithLoading { FetchUserAction(this)() }
                return
            }
            23 -> {
                trackEvent("Interaction", "Button Press", "Try Again", null)
                dismissDialog()
                launchWithLoading { PatchUserAction(this)() }
                return
            }
            24 -> {
                trackEvent("Interaction", "Button Press", "Try Again", null)
                dismissDialog()
                launchWithLoading { StartUserFetchAction(this)() }
                return
            }
            25 -> {
                trackEvent("Interaction", "Button Press", "Try Again", null)
                dismissDialog()
                launchWithLoading { RetryUploadTask(this)() }
                return
            }
            else -> {
                // Unlisted steps go straight to the connect step. The method returns because
                // showConnectToInspireScreen changes and publishes the step itself.
                trackEvent("Interaction", "Button Press", "Try Again", null)
                Timber.d("$currentScreen not supported for cancelFlow()")
                showConnectToInspireScreen()
                return
            }
        }
        // This is reached only from ordinals 8 and 17. The change is tracked and then published.
        changeScreen(nextScreenStep)
        signalScreenState(RallaRexState(currentScreen))
    }

    /** Runs one step of the flow (see ViewModelAction). */
    fun sendViewModelAction(action: Runnable) {
        action.run()
    }

    /** The remote search has started: the progress indicator shows and the step is published again. */
    fun refreshRemoteState() {
        // The indicator is made visible before the state is published, so the UI sees both
        // together.
        progressState.setVisible(true)
        signalScreenState(RallaRexState(currentScreen))
    }

    /**
     * This is a single-button alert whose button runs ButtonPressAction 6.
     */
    fun showAppUpdateRequiredAlert() {
        dialogEvents.setValue(
            SingleButtonDialogUiModel(
                stringProvider().getString(R.string.update_app_dialog_title),
                stringProvider().getString(R.string.update_app_dialog_message),
                stringProvider().getString(R.string.dialog___ok),
                ButtonPressAction(this, 6)
            )
        )
    }

    /**
     * This is a single-button alert whose button runs ButtonPressAction 7.
     */
    fun showDemoReaminingAlert() {
        dialogEvents.setValue(
            SingleButtonDialogUiModel(
                stringProvider().getString(R.string.connection_task_title),
                stringProvider().getString(R.string.connection_task_message),
                stringProvider().getString(R.string.connection_task_button),
                ButtonPressAction(this, 7)
            )
        )
    }

    /** A sync that needs therapy off goes to TherapyOffFailed; any other outcome is a failed data sync. */
    fun handleSyncProgress(status: OperationStatus) {
        if (status is TherapyOffRequired) {
            changeScreen(RemoteSetupStep.TherapyOffFailed)
            signalScreenState(RallaRexState(currentScreen))
        } else {
            handleDataSyncFailed()
        }
    }

    /**
     * Both buttons are ButtonPressActions, 0 and 1. The alert is tracked under the current step's
     * analytics name.
     */
    fun showCancelPairingDialog() {
        trackAlert("Alert - Cancel bluetooth pairing", getScreenAnalyticsName(currentScreen))
        dialogEvents.setValue(
            MessageDialogUiModel(
                stringProvider().getString(R.string.clinician_connection_view_model_2),
                stringProvider().getString(R.string.clinician_connection_view_model),
                stringProvider().getString(R.string.doctor_details_view_model_cancel),
                ButtonPressAction(this, 0),
                stringProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                ButtonPressAction(this, 1)
            )
        )
    }

    /**
     * This is shown from onDismiss on ordinal 5. Its buttons run ButtonPressActions 12 and 13.
     */
    fun showSetupFailedDialog() {
        trackAlert("Alert - Setup failed", getScreenAnalyticsName(currentScreen))
        dialogEvents.setValue(
            MessageDialogUiModel(
                stringProvider().getString(R.string.ralla_rex_view_model_2),
                stringProvider().getString(R.string.ralla_rex_view_model),
                stringProvider().getString(R.string.callback_lambda_positive_text),
                ButtonPressAction(this, 12),
                stringProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
                ButtonPressAction(this, 13)
            )
        )
    }

    /**
     * The alert is tracked under the fixed name "generator_not_associated_with_account" rather
     * than the current step's name. Its buttons run ButtonPressActions 3 and 4.
     */
    fun showGeneratorNotAssociatedDialog() {
        trackAlert("Alert - To forget this device, go to settings", "generator_not_associated_with_account")
        dialogEvents.setValue(
            MessageDialogUiModel(
                stringProvider().getString(R.string.delayed_dialog_coroutine_title),
                stringProvider().getString(R.string.delayed_dialog_coroutine_message),
                stringProvider().getString(R.string.callback_lambda_positive_text),
                ButtonPressAction(this, 3),
                stringProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
                ButtonPressAction(this, 4)
            )
        )
    }

    /**
     * onSuccess runs only on Ok. On Err, the flow moves to CannotConnectToInspireServers only for
     * an HttpError whose status is not 403, or for any RuntimeException. Any other error leaves
     * the step unchanged and skips onSuccess.
     */
    suspend fun checkAccountStatus(onSuccess: () -> Unit) {
        when (val result = checkAccountStatusAction.refresh()) {
            is Ok -> {
                onSuccess()
            }
            is Err -> {
                val err = result.error
                // && binds tighter than ||. For example, HttpError 500 shows the server error
                // screen, while an HttpError 403 that is not a RuntimeException does nothing.
                if (err is HttpError && err.statusCode != 403 || err is RuntimeException) {
                    // The step being left is tracked here, and changeScreen below then tracks the
                    // new one.
                    trackScreen(getScreenAnalyticsName(currentScreen))
                    changeScreen(RemoteSetupStep.CannotConnectToInspireServers)
                    signalScreenState(RallaRexState(currentScreen))
                }
            }
        }
    }

    fun changeScreen(step: RemoteSetupStep) {
        currentScreen = step
        // Steps with no analytics name map to "" and are not tracked. For example, ordinal 4
        // updates currentScreen silently.
        val name = getScreenAnalyticsName(step).takeIf { it.isNotEmpty() }
        if (name != null) {
            trackScreen(name)
        }
    }

    /**
     * "Search" with a fresh SDK token (ButtonPressAction 5): the account's status is checked with
     * the server (a server error shows CannotConnectToInspireServers, whose Try Again runs
     * getStarted again), then the connect step starts pairing.
     */
    fun syncStatusAction() {
        // This is launched in viewModelScope because the account refresh suspends. The connect
        // step opens only after an Ok result.
        viewModelScope.launch { checkAccountStatus { showConnectToInspireScreen() } }
    }

    fun showConnectToInspireScreen() {
        // This guard keeps a repeat call from pairing again while already on the connect step.
        if (currentScreen == RemoteSetupStep.ConnectToInspireRemote) {
            Timber.e("Ignoring showConnectToInspireScreen, current screen: $currentScreen")
        } else {
            changeScreen(RemoteSetupStep.ConnectToInspireRemote)
            // Pairing starts after the step has changed but before it is published, so observers
            // see ConnectToInspireRemote once pairing is underway.
            val device = remoteBleController.connectionManager
            device.pair()
            signalScreenState(RallaRexState(currentScreen))
        }
    }

    fun handleDataSyncFailed() {
        trackAlert("Alert - Data sync failed", getScreenAnalyticsName(currentScreen))
        // The alert is tracked on the calling thread. ExecutorTask 1 then runs on the main
        // executor, so it is safe to call from BLE callbacks.
        appExecutors().mainThread.execute(ExecutorTask(this, 1))
    }

    fun handleConnectivityCheck() {
        if (isNetworkAvailable()) {
            // When online, pairing is cancelled before PatchUserAction is launched. When offline,
            // the flow moves to NoInternetConnectionUpdateUser instead of trying the patch.
            remoteBleController.cancelPairing2()
            viewModelScope.launch { PatchUserAction(this@RallaRexViewModel)() }
        } else {
            trackScreen(getScreenAnalyticsName(currentScreen))
            changeScreen(RemoteSetupStep.NoInternetConnectionUpdateUser)
            signalScreenState(RallaRexState(currentScreen))
        }
    }

    fun handleBluetoothPaired() {
        // The flag records in preferences that the connection flow was completed, before the
        // success screen is shown.
        miscPrefs.setInteractedAndFinishedTheConnectionFlow(true)

        changeScreen(RemoteSetupStep.RemoteIsNowConnected)
        trackEvent("Network", "Remote Status", "BLE SDK Event - Bluetooth has successfully paired", null)
        // The state is built from the new step now, but it is published only after the article has
        // been prepared below.
        val state = RallaRexState(currentScreen)

        // Update UI with article data
        val article = articlesRepository.loadArticle("31299bac-e39f-4db1-6e26-08d7cf4add4d")
        // When the article has a thumbnail, its asset id is replaced by the asset's filePath, or
        // by its label if there is no path. If the asset is missing, the thumbnail becomes null.
        // If no article loads, nothing changes here.
        article?.thumbnail?.let { assetId ->
            val asset = assetRepository.getAsset(assetId)
            article.thumbnail = asset?.filePath ?: asset?.label
        }
        // The article is assigned before publishing, so observers that react to the new state can
        // read it.
        this.article = article
        signalScreenState(state)
    }

    fun handleBluetoothUnPaired() {
        signalScreenState(RallaRexState(currentScreen))
    }

    // Publishes the state directly on the main thread, otherwise hands it to the main executor.
    fun signalScreenState(state: RallaRexState) {
        // Writing the value directly is done only on the main looper. From other threads, the
        // write is queued on the main executor, so it still happens on the main thread, but later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            screenState.value = state
        } else {
            appExecutors().mainThread.execute { screenState.value = state }
        }
    }

    /** Closes the dialog on screen (see UiEventObserver's FlagOutcome). */
    private fun dismissDialog() {
        // postValue is used so the dismissal can be requested from any thread; onTimeout calls
        // this right before launching retries.
        dialogEvents.postValue(FlagOutcome(false, 3))
    }

    /** Shows the loading state, then runs the retry step in viewModelScope. */
    private fun launchWithLoading(task: suspend () -> Unit) {
        // Loading is shown before the retry starts. The retry task itself decides the next step.
        showLoading()
        viewModelScope.launch { task() }
    }

    companion object {
        // Screens are matched by their position in RemoteSetupStep.
        fun getScreenAnalyticsName(currentScreen: RemoteSetupStep): String {
            // An ordinal maps to a name, and several steps can share one. For example, 19, 21 and
            // 22 all give "connect_remote_no_internet". Any unlisted ordinal gives "", which
            // changeScreen treats as nothing to track.
            return when (currentScreen.ordinal) {
                1 -> "therapy_off_step"
                2 -> "remote_selection_step"
                3 -> "remote_advertising_step"
                5 -> "confirm_button_press_on_remote_step"
                6 -> "connect_remote_remote_not_found"
                7 -> "data_sync_step"
                8 -> "therapy_off_failed"
                9 -> "bluetooth_pairing_complete_step"
                17 -> "connect_remote_unsuccessful_upload"
                18 -> "generator_not_associated_with_account"
                19, 21, 22 -> "connect_remote_no_internet"
                20, 23, 24 -> "connect_remote_server_not_available"
                else -> ""
            }
        }
    }
}
