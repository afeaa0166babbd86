/*
 * Shared base for the app's screen view models. It turns lifecycle callbacks, app-wide events,
 * permission states and errors into values on three LiveData streams that the screen observes.
 * alertLiveData carries loading, success and failure states, dialogEvents carries dialogs and
 * one-off requests, and liveNavigation carries navigation targets; the many alias properties near
 * the end point at these same three objects. The injected lateinit collaborators must be filled
 * before any lifecycle callback runs, because every path reads them. On create a coroutine
 * collects global events and routes each one through handleGlobalEvent; pause cancels that
 * collector and resume starts a new one, while also registering the remote BLE listener and
 * scheduling a sync.
 */
package com.galrario.features.base

import android.os.Build
import android.os.Looper
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agreement.ConsentType
import app.auth3.MsalAuthManager
import app.base.RemoteConnectionListener
import app.base.ViewModelActionTask
import app.binding.component.AnalyticsTracker
import app.ble.RemoteBleController
import sharing.consent.ZalnoRexLookup
import app.serviceagreement2.ServiceAgreementListProvider
import app.bluetooth.ConnectionStateMonitor
import achievement3.AchievementRepositoryHolder
import app.chart.FeatureFlags
import app.error.ErrorType
import app.error.types.ConnectionError
import app.error.types.NetworkError
import app.error.types.OfflineError
import app.sync2.LoadedState
import app.sync2.ActiveState
import app.sync2.FlagState
import app.sync2.AppVersionChecker
import app.sync2.GlobalEventTracker
import app.events.LocationServicesRequired
import app.sync2.ClosedState
import app.events.Maintenance
import app.sync2.OpenState
import app.events.RemoteBatteryLow
import app.events.RemoteUpdated
import app.events.ServerUnavailable
import app.sync2.ReadyState
import app.events.TokenExpired
import app.sync2.UserEventListProvider
import app.sync2.FocusedState
import app.state.MessageState
import app.list.InlineErrorEvent
import app.list.RunningOutcome
import app.list.ObservableModel
import app.list.SuccessResult
import app.list.CodedMessage
import app.list.FailureResult
import app.list.LocationServicesDialog
import app.list.MaintenanceDialog
import app.list.MessageDialogUiModel
import app.list.ServerUnavailableDialog
import app.list.UiError
import app.list.ViewModelHolder
import app.util3.EventLiveData
import auth.AuthPrefsHolder
import app.di7.LogoutUseCase
import app.model.UserState
import app.navigation.AchievementNavigation
import app.navigation.FragmentAttacher
import app.navigation.NavigationAction
import app.navigation.ObjectNavigation
import app.navigation.NavigationAction2
import app.permissions.PermissionType
import app.prefs.AuthPrefs
import app.prefs.MiscPrefs
import app.norvivia.LogCategory
import app.inject.ZalnoRexRepository
import app.di3.RefreshTokenOperation
import app.sync.scheduling.SyncScheduler
import app.timer.SessionTimer
import app.timer.TimerListener
import app.ui.AppExecutors
import app.ui.BluetoothStatus2
import app.ui.DialogConfigs
import app.ui.NetworkConnectivityHelper
import app.ui.PermissionState
import app.ui.PermissionsHelper
import app.ui.StringResolver
import app.ui.LocationProvider
import app.data.healthtracker.TrackerSyncChecker
import com.galrario.R
import com.galrario.features.demo_landing.DemoLandingViewModel
import com.welvetor.remoteblesdkandroid.OperationError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.github.michaelbull.result.Ok
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

/**
 * As a LifecycleObserver, its annotated methods run once it is added to a lifecycle. As a
 * TimerListener, it is set as the session timer's listener, but only in demo mode. Subclasses
 * change behaviour mostly by overriding the empty open hooks.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver, TimerListener {

    /**
     * The global event collector started in attachOnCreate. It stays null until then, is cancelled
     * on pause, and is replaced on resume only when it was cancelled, so resume does not start a
     * second collector next to a live one.
     */
    var jobRef: Job? = null

    // Filled by the view-model factories under these names.
    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var globalEventTracker: GlobalEventTracker

    @Inject
    lateinit var appVersionChecker: AppVersionChecker

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var zalnoRexLookup: ZalnoRexLookup

    @Inject
    lateinit var networkConnectivityHelper: NetworkConnectivityHelper

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var miscPrefs: MiscPrefs

    @Inject
    lateinit var authPrefs: AuthPrefs

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var achievementRepositoryHolder: AchievementRepositoryHolder

    @Inject
    lateinit var remoteBleController: RemoteBleController

    @Inject
    lateinit var stringResolver: StringResolver

    @Inject
    lateinit var zalnoRexRepository: ZalnoRexRepository

    @Inject
    lateinit var userEventListProvider: UserEventListProvider

    @Inject
    lateinit var refreshTokenOperation: RefreshTokenOperation

    @Inject
    lateinit var authPrefsHolder: AuthPrefsHolder

    @Inject
    lateinit var serviceAgreementListProvider: ServiceAgreementListProvider

    @Inject
    lateinit var sessionTimer: SessionTimer

    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    @Inject
    lateinit var bluetoothStatus: BluetoothStatus2

    @Inject
    internal lateinit var connectionStateMonitor: ConnectionStateMonitor

    @Inject
    lateinit var msalAuthManager: MsalAuthManager

    @Inject
    lateinit var syncScheduler: SyncScheduler

    @Inject
    lateinit var trackerSyncChecker: TrackerSyncChecker

    /**
     * Insertion-ordered set with no duplicates. logOut clears it at once on the calling thread,
     * while clearEvents clears it through the main-thread executor.
     */
    val events = LinkedHashSet<Any>()

    /** Loading and failure states of the screen. */
    val alertLiveData = MutableLiveData<Any>()

    /**
     * Written only through navigate, which performs the set on the main thread or hands it to the
     * main-thread executor; the screen observes it to attach the next destination.
     */
    val liveNavigation = EventLiveData<FragmentAttacher>()

    /**
     * The Runnable is created on first access and then reused, so every post of it runs
     * attachOnCreate against this same view model.
     */
    val onCreateDelayed = lazy { Runnable { attachOnCreate() } }

    /** Dialogs and messages shown to the user. */
    val dialogEvents = EventLiveData<Any>()

    var enabled: Boolean = true

    /**
     * One listener instance is kept for the view model's life so that removeListener on pause
     * removes the same object that addListener registered on resume.
     */
    val bleListener = RemoteConnectionListener(this)

    /**
     * Builds the message dialog with its last flag set to false and posts it, so it can be called
     * from any thread. If two dialogs are posted before the main thread picks them up, LiveData
     * delivers only the later one.
     */
    fun showDialog(
        title: String = "",
        message: String,
        positiveText: String? = null,
        positiveAction: (() -> Unit)? = null,
        negativeText: String? = null,
        negativeAction: (() -> Unit)? = null
    ) {
        val dialog = MessageDialogUiModel(title, message, positiveText, positiveAction, negativeText, negativeAction, false)
        dialogEvents.postValue(dialog)
    }

    /**
     * With showCustomButton, the dialog shows the given OK and cancel labels and the OK button
     * runs okAction. Without it, the OK button is labelled from btn_text_ok and only closes the
     * dialog, and the cancel slot gets no text. The cancel lambda is always passed, so
     * cancelAction runs whenever that button is used.
     */
    fun showNoInternetAlert(
        @StringRes titleId: Int = R.string.error_no_internet_title,
        @StringRes messageId: Int = R.string.error_no_internet_message,
        @StringRes okStringId: Int = R.string.btn_text_refresh,
        okAction: (() -> Unit)? = null,
        @StringRes cancelStringId: Int = R.string.label_cancel,
        cancelAction: (() -> Unit)? = null,
        showCustomButton: Boolean = true
    ) {
        showDialog(
            stringResolver.getString(titleId),
            stringResolver.getString(messageId),
            if (showCustomButton) stringResolver.getString(okStringId) else stringResolver.getString(R.string.btn_text_ok),
            { if (showCustomButton) okAction?.invoke() },
            if (showCustomButton) stringResolver.getString(cancelStringId) else null,
            { cancelAction?.invoke() }
        )
    }

    /**
     * Goes on only when arePermissionsGranted passes; that check shows the matching prompt
     * otherwise. It then checks sign-in and calls onConnectionReady(false); a failed sign-in does
     * nothing, because the fail callback is empty.
     */
    fun connectWhenReady() {
        if (arePermissionsGranted()) {
            runIfLoggedIn({}, { onConnectionReady(false) })
        }
    }

    /**
     * Picks one of three presentations by error type; a type that matches none of the branches is
     * only tracked. Example: a ConnectionError with showCustomButton false gives the no-internet
     * dialog with its message and a single OK button.
     */
    fun handleError(
        errorType: ErrorType,
        okAction: (() -> Unit)? = null,
        cancelAction: (() -> Unit)? = null,
        alertName: String = "Alert - Something went wrong. Please try again later",
        trackingAlertScreenName: String,
        dismissAction: (() -> Unit)? = null,
        iconRes: Int = R.drawable.ic_error_black_24dp
    ) {
        // Every type except NetworkError is tracked as an alert screen under alertName and
        // trackingAlertScreenName, including types that then show nothing.
        if (errorType !is NetworkError) {
            trackScreen(alertName, trackingAlertScreenName)
        }
        // NetworkError is compared by equality, so it is a single object. Its inline error takes
        // the config from DialogConfigs.networkError, sets the given icon on it and carries
        // dismissAction.
        if (errorType == NetworkError) {
            trackEvent("Network", "Error", "Generic network error", null)
            val config = DialogConfigs.networkError
            config.iconRes = iconRes
            dialogEvents.postValue(InlineErrorEvent(config, dismissAction))
        } else if (errorType is ConnectionError) {
            showNoInternetAlert(
                messageId = errorType.messageId,
                okAction = { okAction?.invoke() },
                cancelAction = { cancelAction?.invoke() },
                showCustomButton = errorType.showCustomButton
            )
        } else if (errorType == OfflineError) {
            // setValue has to run on the main thread, so the offline branch needs a main-thread
            // caller; the other branches post and can run from any thread.
            dialogEvents.setValue(CodedMessage(R.string.error_no_internet_message, null))
        }
    }

    open fun onTurnOnBluetoothSelected() {}

    open fun onBluetoothDialogCancelled() {}

    open fun onViewModelCreated() {}

    open fun onViewModelDestroyed() {}

    /**
     * onConnectionReady(true) runs only when the permission state is allGood; every other state
     * shows its own prompt instead.
     */
    open fun checkPermissionsAndConnect() {
        checkPermissions { onConnectionReady(true) }
    }

    open fun dispatchTracking() {
        analyticsTracker.matomoTracker.dispatch()
    }

    /**
     * Skipped when no user is stored. Otherwise the consent check runs on the main dispatcher and
     * may navigate to a consent screen; onResumeBase calls this on every resume.
     */
    open fun refreshUserData() {
        if (miscPrefs.getUserState() != UserState.NoUser) {
            viewModelScope.launch(Dispatchers.Main) {
                checkZalnoRex()
            }
        }
    }

    open fun onStart() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {}

    /**
     * The action runs in viewModelScope, so it is cancelled together with the view model.
     */
    fun retry(retryAction: suspend () -> Unit) {
        viewModelScope.launch {
            retryAction()
        }
    }

    /**
     * The exception takes precedence over message: when e is given, its own message is used (empty
     * if it has none) and message is ignored. Example: showError("Timeout") sets
     * FailureResult(UiError("Timeout", null)), while showError() sets a failure with an empty
     * message.
     */
    fun showError(
        message: String = "",
        e: Exception? = null
    ) {
        val result: Any = e?.let {
            FailureResult(UiError(e.message ?: "", e))
        } ?: if (message.isNotEmpty()) {
            FailureResult(UiError(message, null))
        } else {
            FailureResult(UiError("", null))
        }

        // On the main thread the value is set at once. Elsewhere setValue is handed to
        // appExecutors.mainThread, so each result is set in order, rather than only the latest
        // pending value being kept as with postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            alertLiveData.value = result
        } else {
            appExecutors.mainThread.execute {
                alertLiveData.value = result
            }
        }
    }

    /**
     * Replaces whatever loading or failure state is shown with the success wrapper, using the same
     * thread handling as showError.
     */
    fun showSuccess(data: ObservableModel) {
        val result: Any = SuccessResult(data)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            alertLiveData.value = result
        } else {
            appExecutors.mainThread.execute {
                alertLiveData.value = result
            }
        }
    }

    /** Called when the user asks to retry after an error; screens that can reload override it. */
    open fun onRetry() {}

    /** Called when the user asks for fresh content; screens that can reload override it. */
    open fun onReload() {}

    /**
     * A ViewModelHolder holding null stands for the loading state on alertLiveData; setLoading
     * records the value it replaces so it can show that value again.
     */
    fun showLoading() {
        val result: Any = ViewModelHolder(null)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            alertLiveData.value = result
        } else {
            appExecutors.mainThread.execute {
                alertLiveData.value = result
            }
        }
    }

    /**
     * Shows loading and drops pending events first, then runs the suspending logout while blocking
     * a disk IO thread. Only an Ok result navigates, and navigate moves that step back to the main
     * thread; on any other result the loading state stays on screen.
     */
    fun logOut(forced: Boolean) {
        showLoading()
        events.clear()
        appExecutors.diskIO.execute {
            // As the menu's Logout does: once signed out, the app starts again from splash.
            if (runBlocking { logoutUseCase.logout() } is Ok) navigate(NavigationAction(app.navigation.SimpleNavigation(25)))
        }
    }

    /**
     * The silent token request runs on the network executor and its result is not read here, so
     * the method returns at once.
     */
    fun updateToken(force: Boolean) {
        Timber.d("Token expired, Updating token")
        appExecutors.networkIO.execute {
            msalAuthManager.acquireTokenSilently()
        }
    }

    open fun onGeneratorNotAssociatedConfirmed() {}

    /**
     * Tracks the alert with an empty screen name, then offers a single OK button that calls
     * onGeneratorNotAssociatedConfirmed.
     */
    open fun showGeneratorNotAssociatedAlert() {
        trackScreen("Alert - Generator not associated with your account", "")
        showDialog(
            stringResolver.getString(R.string.heading_title_for_generator_not_associated_with_your_account),
            stringResolver.getString(R.string.message_title_for_generator_not_associated_with_your_account),
            stringResolver.getString(R.string.btn_text_ok),
            { onGeneratorNotAssociatedConfirmed() }
        )
    }

    /**
     * Reads the app-level notification setting through the context held by the connectivity
     * helper.
     */
    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(networkConnectivityHelper.context).areNotificationsEnabled()

    /**
     * The positive button only closes the dialog; the cancel-labelled negative button is the one
     * that runs cancelAction.
     */
    open fun showCancelConfirmation(cancelAction: () -> Unit) {
        val dialog = MessageDialogUiModel(
            stringResolver.getString(R.string.base_view_model_2),
            stringResolver.getString(R.string.base_view_model),
            stringResolver.getString(R.string.view_model_action_task_3),
            { },
            stringResolver.getString(R.string.label_cancel),
            { cancelAction() }
        )
        dialogEvents.postValue(dialog)
    }

    /**
     * Sign-in is tested with a silent token request on the IO dispatcher. Back in viewModelScope,
     * an Ok result runs action and any other result runs onFailDoAlso. Both callbacks run after
     * this method has returned.
     */
    fun runIfLoggedIn(onFailDoAlso: () -> Unit, action: () -> Unit) {
        viewModelScope.launch {
            val signedIn = withContext(Dispatchers.IO) { msalAuthManager.acquireTokenSilently() } is Ok
            if (signedIn) action() else onFailDoAlso()
        }
    }

    /**
     * Only the negative slot is filled, with an OK label and an empty action, so the dialog has
     * one button that just closes it.
     */
    open fun showPermissionsRequiredAlert() {
        showDialog(
            stringResolver.getString(R.string.demo_clinician_connection_view_model_title),
            stringResolver.getString(R.string.demo_clinician_connection_view_model_message),
            negativeText = stringResolver.getString(R.string.btn_text_ok),
            negativeAction = { }
        )
    }

    /**
     * Each state other than allGood shows its own prompt and drops callback; only allGood calls
     * it. Unlike arePermissionsGranted, this method also blocks the callback when Bluetooth is off
     * or the notification permission is missing.
     */
    fun checkPermissions(callback: (Unit) -> Unit) {
        when (permissionsHelper.getPermissionState()) {
            PermissionState.otherPermissionsRequired -> showPermissionsRequiredAlert()
            // Emitted as a global event rather than shown here; collectors that run
            // handleGlobalEvent then show LocationServicesDialog.
            PermissionState.turnLocationServiceOn -> globalEventTracker.emitEvent(LocationServicesRequired)
            PermissionState.turnBluetoothOn ->
                navigate(NavigationAction(listOf(PermissionType.BluetoothLocation)))
            // Both branches show the same turn-on dialog with the same hooks; only below Android
            // 12 (S) is the alert also tracked as a screen.
            PermissionState.turnBluetoothOff ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val title = stringResolver.getString(R.string.alert_bluetooth_required_title)
                    val message = stringResolver.getString(R.string.alert_bluetooth_required_message)
                    val cancelText = stringResolver.getString(R.string.label_cancel)
                    showDialog(
                        title,
                        message,
                        stringResolver.getString(R.string.btn_text_turn_on),
                        { onTurnOnBluetoothSelected() },
                        cancelText,
                        { onBluetoothDialogCancelled() }
                    )
                } else {
                    trackScreen("Alert - Please turn on your Bluetooth", "")
                    showDialog(
                        stringResolver.getString(R.string.alert_bluetooth_required_title),
                        stringResolver.getString(R.string.alert_bluetooth_required_message),
                        stringResolver.getString(R.string.btn_text_turn_on),
                        { onTurnOnBluetoothSelected() },
                        stringResolver.getString(R.string.label_cancel),
                        { onBluetoothDialogCancelled() }
                    )
                }
            // The positive slot carries the cancel label and onNotificationDialogCancelled, and
            // the negative slot carries the settings label and onNotificationSettingsSelected.
            PermissionState.missingNotificationPermission -> showDialog(
                stringResolver.getString(R.string.alert_notifications_required_title),
                stringResolver.getString(R.string.alert_notifications_required_message),
                stringResolver.getString(R.string.label_cancel),
                { onNotificationDialogCancelled() },
                stringResolver.getString(R.string.callback_lambda_positive_text),
                { onNotificationSettingsSelected() }
            )
            PermissionState.allGood -> callback(Unit)
        }
    }

    /**
     * The tracked alert title follows showCustomButton. Example: with false, it tracks "Alert - No
     * internet connection", labels the only button OK, and that button does not run refreshAction;
     * with true, it shows refresh and cancel buttons.
     */
    fun showNoInternetDialog(
        @StringRes titleId: Int = R.string.error_common_message,
        @StringRes messageId: Int = R.string.message_connect_network,
        @StringRes refreshStringId: Int = R.string.btn_text_refresh,
        refreshAction: (() -> Unit)? = null,
        @StringRes cancelStringId: Int = R.string.label_cancel,
        cancelAction: (() -> Unit)? = null,
        showCustomButton: Boolean,
        screenName: String = "",
    ) {
        trackScreen(
            if (showCustomButton)
                "Alert - No internet connection. Please connect to the internet and try again"
            else
                "Alert - No internet connection", screenName)
        val title = stringResolver.getString(titleId)
        val message = stringResolver.getString(messageId)
        val okButton = if (showCustomButton) {
            stringResolver.getString(refreshStringId)
        } else {
            stringResolver.getString(R.string.btn_text_ok)
        }
        val okAction: () -> Unit = { if (showCustomButton) refreshAction?.invoke() }
        val cancelButton = if (showCustomButton) {
            stringResolver.getString(cancelStringId)
        } else {
            null
        }
        val onCancel: () -> Unit = { cancelAction?.invoke() }
        val actionItem = MessageDialogUiModel(title, message, okButton, okAction, cancelButton, onCancel)
        dialogEvents.postValue(actionItem)
    }

    /**
     * Returns true for allGood, and also for Bluetooth off or a missing notification permission,
     * which pass without a prompt. The other three states show their prompt and fall through to
     * false. Example: turnBluetoothOn navigates to the Bluetooth-location permission step and
     * returns false.
     */
    fun arePermissionsGranted(): Boolean {
        when (permissionsHelper.getPermissionState()) {
            PermissionState.otherPermissionsRequired -> showPermissionsRequiredAlert()

            PermissionState.turnLocationServiceOn -> globalEventTracker.emitEvent(LocationServicesRequired)

            PermissionState.turnBluetoothOn ->
                navigate(NavigationAction(listOf(PermissionType.BluetoothLocation)))

            PermissionState.turnBluetoothOff,
            PermissionState.missingNotificationPermission,
            PermissionState.allGood -> return true
        }
        return false
    }

    /**
     * When the remote connects and reports needsRebuild, the rebuild error message is posted; in
     * the base, disconnects do nothing.
     */
    open fun onRemoteConnectionChanged(connected: Boolean) {
        if (connected && remoteBleController.needsRebuild()) {
            dialogEvents.postValue(CodedMessage(R.string.error_launch_rebuild, null))
        }
    }

    open fun onOperationFinished(success: Boolean, failureReason: OperationError) {}

    /**
     * The search is always written to the production log, but it is sent to the analytics tracker
     * only outside demo mode.
     */
    fun trackSearch(count: Int, category: String, searchQuery: String) {
        val tracker = analyticsTracker
        val search = TrackHelper.track().search(searchQuery).count(count).category(category)
        // Demo sessions are not sent to the analytics server
        if (!FeatureFlags.demoMode) {
            search.with(tracker.matomoTracker)
        }
        analyticsTracker.productionLogger.log("Search: $searchQuery, Number of results: $count", LogCategory.UI)
    }

    open fun onConnectionReady(reconnect: Boolean) {}

    /**
     * Follows the same demo rule as trackSearch: the title is logged in every mode, and the screen
     * event is sent only outside demo mode.
     */
    fun trackScreen(title: String, screen: String) {
        val tracker = analyticsTracker
        val screenTrack = TrackHelper.track().screen(screen).title(title)
        if (!FeatureFlags.demoMode) {
            screenTrack.with(tracker.matomoTracker)
        }
        analyticsTracker.productionLogger.log(title, LogCategory.UI)
    }

    /**
     * An achievement counts as unseen when any requirement of any of its levels has isSeen exactly
     * false; a null value does not count. Only the first unseen id is opened, as a modal, and the
     * others are not opened by this call.
     */
    open fun checkForNewAchievements() {
        val repository = achievementRepositoryHolder.achievementRepository
        val notSeenAchievements = repository.getCachedCompleteAchievements().filter { achievement ->
            achievement.levelProgress.any { level ->
                level.relatedRequirements.any { requirement -> requirement.isSeen == false }
            }
        }
        val achievementIds = notSeenAchievements.map { it.achievementRecord.achievementId }
        Timber.i("""ACH BaseViewModel checkForNewAchievements invoked
            |BaseViewModel Navigation LiveData $liveNavigation
            |Achievements ids $achievementIds
        """.trimMargin())

        if (achievementIds.isNotEmpty()) navigate(
            AchievementNavigation(
                achievementIds.first(),
                showModal = true
            )
        )
    }

    fun trackEvent(category: String, action: String, name: String?, value: Float? = null) {
        analyticsTracker.trackEvent(category, action, name, value)
    }

    /**
     * A null result means there is no consent to ask for, and nothing happens. Otherwise the
     * pair's first element is the region code and the second is the required consent, and they are
     * passed to ObjectNavigation in the opposite order.
     */
    open fun checkZalnoRex() {
        val result = zalnoRexLookup.resolveConsent()
        if (result != null) {
            val regionCode = result.first
            val requiredConsent = result.second
            navigate(
                ObjectNavigation(
                    requiredConsent,
                    regionCode
                )
            )
        }
    }

    /**
     * Goes straight to analyticsTracker.trackScreen with no demo-mode check here, unlike
     * trackScreen(title, screen).
     */
    fun logScreen(name: String) {
        analyticsTracker.trackScreen(name)
    }

    /**
     * In demo mode the session timer is cancelled and started again, and this view model becomes
     * its listener. onViewModelCreated runs before loadData, so a subclass can prepare state that
     * loading reads.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun attachOnCreate() {
        if (FeatureFlags.demoMode) {
            val timer = sessionTimer.worker
            timer.cancel()
            timer.start()
            sessionTimer.listener = this
        }
        jobRef = viewModelScope.launch {
            // Each event is cast to FlagState before it is handled, so the stream must carry only
            // FlagState values or the collector fails on the cast.
            globalEventTracker.events.collect { event -> handleGlobalEvent(event as FlagState) }
        }
        onViewModelCreated()
        loadData()
    }

    /**
     * Uses the settings message instead of the turn-on message, with the same turn-on and cancel
     * hooks as the Bluetooth-off prompt in checkPermissions.
     */
    fun showBluetoothSettingsAlert() {
        val title = stringResolver.getString(R.string.alert_bluetooth_required_title)
        val message = stringResolver.getString(R.string.base_view_model_message)
        val cancelText = stringResolver.getString(R.string.label_cancel)
        showDialog(
            title,
            message,
            stringResolver.getString(R.string.callback_lambda_positive_text),
            { onTurnOnBluetoothSelected() },
            cancelText,
            { onBluetoothDialogCancelled() }
        )
    }

    open fun onAppUpdateSelected() {}

    open fun onNotificationDialogCancelled() {}

    /**
     * Clearing goes through the main-thread executor, so when called off the main thread it
     * happens after this call returns.
     */
    open fun clearEvents() {
        appExecutors.mainThread.execute {
            events.clear()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun calledOnDestroy() {
        onViewModelDestroyed()
    }

    open fun onPause() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun calledOnPause() {
        // Stops global event handling while paused so dialogs and navigation are not posted to a
        // screen that is not in front; onResumeBase starts a new collector.
        if (jobRef?.isActive == true) {
            jobRef?.cancel()
        }
        // Paired with addListener in onResumeBase, so remote callbacks reach this view model only
        // while it is resumed.
        remoteBleController.removeListener(bleListener)
        // Pending analytics are flushed on every pause, before the subclass onPause hook runs.
        dispatchTracking()
        onPause()
    }

    open fun onResume() {}

    /**
     * Schedules a sync on the network executor, restarts the global collector only if pause
     * cancelled it, then registers the BLE listener, refreshes user data and finally calls the
     * subclass onResume hook.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResumeBase() {
        appExecutors.networkIO.execute {
            syncScheduler.scheduleSync()
        }
        // A null jobRef, which means attachOnCreate has not run, starts nothing, and a job that is
        // still active is kept as it is.
        if (jobRef?.isCancelled == true) {
            jobRef = viewModelScope.launch {
                globalEventTracker.events.collect { event -> handleGlobalEvent(event as FlagState) }
            }
        }
        remoteBleController.addListener(bleListener)
        refreshUserData()
        onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun calledOnStart() {
        onStart()
    }

    open fun onNotificationSettingsSelected() {}

    /**
     * Callable from any thread: on the main thread the value is set at once, and elsewhere
     * setValue is handed to the main-thread executor, so destinations are set in order without
     * postValue coalescing.
     */
    fun navigate(navigateTo: FragmentAttacher) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveNavigation.setValue(navigateTo)
        } else {
            appExecutors.mainThread.execute {
                liveNavigation.setValue(navigateTo)
            }
        }
    }

    open fun onDataUpdated() {}

    /**
     * Runs inside the collector launched in viewModelScope, which dispatches on the main thread,
     * so the setValue branches are allowed here. Events that match no branch are only logged.
     */
    open fun handleGlobalEvent(event: FlagState) {
        when (event) {
            is LoadedState -> {
                // A single-button app-update dialog whose button calls onAppUpdateSelected.
                trackScreen("Alert - App update is required", "")
                showDialog(
                    stringResolver.getString(R.string.base_view_model_5),
                    stringResolver.getString(R.string.base_view_model_4),
                    stringResolver.getString(R.string.base_view_model_3),
                    { onAppUpdateSelected() }
                )
            }
            is ClosedState -> logOut(false)
            is TokenExpired -> viewModelScope.launch { updateToken(false) }
            is ReadyState -> checkZalnoRex()
            is ActiveState -> onDataUpdated()
            is RemoteUpdated -> onRemoteUpdated()
            is LocationServicesRequired -> dialogEvents.setValue(LocationServicesDialog)
            is ServerUnavailable -> dialogEvents.postValue(ServerUnavailableDialog)
            is OpenState -> checkForNewAchievements()
            is RemoteBatteryLow -> navigate(NavigationAction2("remote_batter_low_id", 10))
            is FocusedState -> {
                // Only the first listed event id is opened, and an empty list opens nothing.
                val ids = userEventListProvider.listEvents()
                if (ids.isNotEmpty()) {
                    navigate(NavigationAction2(ids.first(), 10))
                }
            }
            is Maintenance -> dialogEvents.setValue(MaintenanceDialog)
            else -> Timber.d("handleGlobalEvent with not handled event $event")
        }
    }

    open fun onRemoteUpdated() {}

    /**
     * Reads the SDK's paired flag on each call; nothing is cached.
     */
    fun hasPairedRemote(): Boolean = remoteBleController.remoteSdk.hasPairedRemote

    fun isNetworkAvailable(): Boolean = networkConnectivityHelper.isConnected(true)

    /**
     * The base answer comes from the runtime type; overrides can change it.
     */
    open fun isDemoLanding(): Boolean = this is DemoLandingViewModel

    /**
     * Only the Logged state counts; any other stored state, including NoUser, gives false.
     */
    fun isLoggedIn(): Boolean = miscPrefs.getUserState() == UserState.Logged

    /** Loads the screen's first state; screens with one override this. */
    open fun loadData() {}

    // The streams and helpers below are the names the screens and their bindings use.
    val resultLiveData get() = alertLiveData
    /**
     * Each alias below returns the same LiveData instance, so a screen observing resultLiveData
     * and one observing viewState see the same values.
     */
    val actionResult get() = alertLiveData
    val eventLiveData get() = dialogEvents
    val userRequest get() = dialogEvents
    val navigationEvent get() = liveNavigation
    fun appExecutors(): AppExecutors = appExecutors
    fun executors(): AppExecutors = appExecutors
    val textResolver get() = stringResolver
    val userStore get() = miscPrefs
    val inactivityTracker get() = sessionTimer
    val resultData get() = alertLiveData
    val results get() = alertLiveData
    val actionLiveData get() = dialogEvents
    val stringProvider get() = stringResolver
    fun stringProvider(): StringResolver = stringResolver
    val viewState get() = alertLiveData
    val dialogLiveData get() = dialogEvents
    val uiEvents get() = dialogEvents
    val alerts get() = dialogEvents
    val eventData get() = dialogEvents
    val statusLiveData get() = dialogEvents
    /**
     * Read from FeatureFlags on each access rather than stored, so it follows changes to the flag.
     */
    val demoMode: Boolean get() = FeatureFlags.demoMode
    fun trackInteraction(category: String, action: String, label: String?, value: Float?) = trackEvent(category, action, label, value)
    /**
     * Both logEvent overloads forward: the four-argument form to trackEvent and the two-argument
     * form to trackScreen.
     */
    fun logEvent(category: String, action: String, name: String?, value: Float?) = trackEvent(category, action, name, value)
    fun logEvent(title: String, screen: String) = trackScreen(title, screen)

    /** Asks the screen to hide the soft keyboard; the screen's observer reads RunningOutcome as that request. */
    fun hideKeyboard() = dialogEvents.postValue(RunningOutcome.INSTANCE)

    fun resources(): StringResolver = stringResolver
    val resourceProvider get() = stringResolver
    fun resourceProvider(): StringResolver = stringResolver
    val shareContentEvent get() = dialogEvents

    fun trackAlert(title: String, screen: String) = trackScreen(title, screen)

    fun trackScreenView(title: String, screen: String) = trackScreen(title, screen)

    /**
     * This single-argument form goes to logScreen, which has no demo-mode check, while the
     * two-argument form does check.
     */
    fun trackScreen(screen: String) = logScreen(screen)

    /**
     * Takes the negative button before the positive one and puts them back in showDialog's order.
     */
    fun showAlertDialog(
        title: String,
        message: String,
        negativeText: String,
        negativeAction: () -> Unit,
        positiveText: String,
        positiveAction: () -> Unit
    ) = showDialog(title, message, positiveText, positiveAction, negativeText, negativeAction)

    /** The no-internet dialog with retry and cancel buttons. */
    fun showRetryDialog(
        onRetry: () -> Unit,
        retryTextRes: Int = 0,
        onCancel: (() -> Unit)? = null,
        cancelable: Boolean = true,
        screenName: String = ""
    ) = showNoInternetAlert(
        okStringId = if (retryTextRes != 0) retryTextRes else R.string.btn_text_refresh,
        okAction = onRetry,
        cancelAction = onCancel
    )

    /**
     * Shows the same dialog as showBluetoothSettingsAlert.
     */
    fun showBluetoothPermissionDeniedDialog() = showBluetoothSettingsAlert()

    /** The sleep-remote-not-found alert, shown when an upload is asked for with no paired remote. */
    fun showUnpaired() = ViewModelActionTask(this, 2).run()

    /** True when the screen handles back itself in onBackPressed. */
    open fun shouldInterceptBackPress(): Boolean = false

    open fun onBackPressed() {}

    open fun onLocationChanged() {}

    /** Called when a screen with an initial route comes back to the front. */
    open fun onScreenResumed() {}

    open fun setGuestUser(isGuest: Boolean) {}

    /** Called when the user asks to cancel; screens with a cancel step override it. */
    open fun onCancelAction(cancelAction: () -> Unit) {}

    /** Called from a screen's close button; screens that close themselves override it. */
    open fun onCloseClicked() {}

    /** The stored user state and journey of the signed-in user. */
    fun userSession(): MiscPrefs = miscPrefs

    /**
     * The generic error dialog. A zero resource falls back to the default title or message, and a
     * zero negative button text leaves the dialog with one button.
     */
    open fun showErrorDialog(
        @StringRes titleRes: Int = 0,
        @StringRes messageRes: Int = 0,
        positiveAction: (() -> Unit)? = null,
        @StringRes negativeButtonRes: Int = 0,
        negativeAction: (() -> Unit)? = null,
        cancelable: Boolean = true,
        screenName: String = ""
    ) {
        // Always tracked under the generic alert title, whatever titleRes is given; only the
        // screen name varies.
        trackScreen("Alert - Something went wrong. Please try again later", screenName)
        // The message dialog model carries no cancelable flag, so cancelable is not passed on.
        showDialog(
            stringResolver.getString(if (titleRes != 0) titleRes else R.string.something_went_wrong),
            stringResolver.getString(if (messageRes != 0) messageRes else R.string.something_went_wrong_try_again),
            stringResolver.getString(R.string.btn_text_ok),
            positiveAction,
            if (negativeButtonRes != 0) stringResolver.getString(negativeButtonRes) else null,
            negativeAction
        )
    }

    /**
     * The error dialog for a message state: its message with a try-again button, and a cancel
     * button when a cancel action is given.
     */
    fun showErrorDialog(
        viewState: MessageState,
        okAction: (() -> Unit)? = null,
        cancelAction: (() -> Unit)? = null,
        alertName: String = "Alert - Something went wrong. Please try again later",
        screenName: String = ""
    ) {
        // Tracked under alertName and screenName before the dialog is posted.
        trackScreen(alertName, screenName)
        showDialog(
            stringResolver.getString(R.string.something_went_wrong),
            stringResolver.getString(viewState.messageResId),
            stringResolver.getString(R.string.try_again),
            okAction,
            if (cancelAction != null) stringResolver.getString(R.string.label_cancel) else null,
            cancelAction
        )
    }

    /**
     * Forwards to showErrorDialog with eventPageName as the screen name and the default alert
     * name.
     */
    fun showError(
        viewState: MessageState,
        onTryAgainClicked: (() -> Unit)? = null,
        onCancelClicked: (() -> Unit)? = null,
        eventPageName: String = ""
    ) = showErrorDialog(viewState, onTryAgainClicked, onCancelClicked, screenName = eventPageName)

    // Hooks for the remote's upload and sync progress; screens that show it override them.
    open fun onUploadStarted(started: Boolean) {}

    open fun onUploadSucceeded(success: Boolean) {}

    open fun onUploadFinished(success: Boolean) {}

    open fun onUploadFailed(success: Boolean, failureReason: OperationError) {}

    open fun onUploadCancelled() {}

    open fun onRemoteStateChanged(syncing: Boolean) {}

    open fun onSyncChanged(pending: Boolean) {}

    open fun onErrorReceived(isRemote: Boolean, failureReason: OperationError) {}

    open fun onRefreshRequested() {}

    /** The consents still to be asked for; ViewModelRefreshTask adds to it across runs. */
    val pendingConsentTypes = mutableListOf<ConsentType>()

    /** Called when the consent check finds nothing to ask for; screens that go on from there override it. */
    open fun onNoConsentToPrompt() {}

    /** Called when no service agreement is missing; screens that go on from there override it. */
    open fun onNoServiceAgreementsToPrompt() {}

    /** A two-button alert from ready texts. */
    fun showAlert(
        title: String,
        message: String,
        positiveText: String,
        positiveAction: () -> Unit,
        negativeText: String,
        negativeAction: () -> Unit
    ) = showDialog(title, message, positiveText, positiveAction, negativeText, negativeAction)

    /**
     * A two-button alert from string resources. The message dialog model carries no modal flag and
     * nothing is tracked here, so isModal and screenName are not passed on.
     */
    fun showAlert(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButtonText: Int,
        positiveOnClickListener: () -> Unit,
        @StringRes negativeButtonText: Int,
        negativeOnClickListener: () -> Unit,
        isModal: Boolean = false,
        screenName: String = ""
    ) {
        showDialog(
            stringResolver.getString(title),
            stringResolver.getString(message),
            stringResolver.getString(positiveButtonText),
            positiveOnClickListener,
            stringResolver.getString(negativeButtonText),
            negativeOnClickListener
        )
    }

    /** The result the loading state replaced; setLoading(false) shows it again. */
    private var resultBeforeLoading: Any? = null

    /**
     * True shows the loading state; false shows again the result it replaced. False without an
     * earlier true changes nothing.
     */
    @JvmName("applyLoading")
    fun setLoading(isLoading: Boolean) {
        // Example: with a SuccessResult shown, setLoading(true) stores it and shows loading, and
        // setLoading(false) posts the SuccessResult back and clears the record. On the main
        // thread, a second true before any false stores the loading value itself, so false then
        // shows loading again.
        if (isLoading) {
            resultBeforeLoading = alertLiveData.value
            showLoading()
        } else {
            // postValue lets false be called from any thread; the restored value reaches observers
            // on the main thread.
            resultBeforeLoading?.let { alertLiveData.postValue(it) }
            resultBeforeLoading = null
        }
    }

    /**
     * Asks the user to sync the paired remote's data now: the positive button runs
     * positivePressListener, the cancel button negativePressListener.
     */
    fun showPairingDialog(negativePressListener: () -> Unit, positivePressListener: () -> Unit) {
        showDialog(
            stringResolver.getString(R.string.sync_inspire_device),
            stringResolver.getString(R.string.ensure_inspire_device_is_paired_and_synced),
            stringResolver.getString(R.string.common_sync_now),
            positivePressListener,
            stringResolver.getString(R.string.label_cancel),
            negativePressListener
        )
    }

    /**
     * The sync confirmation under the name the upload buttons use: "Sync now" runs positiveAction,
     * cancel runs negativeAction.
     */
    fun showConfirmation(positiveAction: () -> Unit, negativeAction: () -> Unit) =
        showPairingDialog(negativeAction, positiveAction)

    /**
     * Runs block in viewModelScope when the network is available; otherwise shows the no-internet
     * alert, whose refresh button tries again.
     */
    fun launchWithNetworkCheck(block: suspend () -> Unit) {
        // Example: when offline, the alert's refresh button calls this method again, which checks
        // the network anew and either runs block or shows the alert once more.
        if (isNetworkAvailable()) {
            viewModelScope.launch { block() }
        } else {
            showNoInternetAlert(okAction = { launchWithNetworkCheck(block) })
        }
    }
}
