/*
 * Drives a scripted pairing demo. startFlow posts the therapy-off dialog, then fires a fixed list
 * of actions, each after its own delay. Back press, cancel and dismiss choose a dialog or a next
 * step from the current `screen`. setScreenAndShow stores the new step through logStepEvent,
 * tracks an analytics screen name for it, and then publishes a RallaRexState through the base
 * class. Outside callers set therapyPending, remoteSelected and remoteSession through base-class
 * setters. The timer is paused on stop and on dismiss, and clearing the model returns the BLE
 * remote mode to DefaultPatient.
 */
package com.galrario.features.rallaRex.demoPatient

import androidx.lifecycle.viewModelScope
import app.article.ArticleEntity
import app.article2.ArticleSyncRepository
import app.ble.PairingMode
import com.galrario.R
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.DemoPairingListener
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import app.pairing.CancelPositiveLogger
import app.pairing.ConnectionAction
import app.pairing.ConnectionTimeoutRunnable
import pairing.DialogAction
import app.rallarex.RallaRexState
import ble.pairing.DemoPairingManager
import remote.PairingManager
import setup.RemoteSetupStep
import timber.log.Timber
import app.ui.CountDownTimer2
import app.list.ConfirmationDialogEvent
import app.list.MessageDialogUiModel

class DemoRallaRexViewModel internal constructor(val articlesRepository: ArticleSyncRepository)
    : BaseRallaRexViewModel(){

    /**
     * Returns true on every step, so no back press is left to default handling.
     */
    override fun shouldInterceptBackPress(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // Back navigates away only from the completion step. Every other step asks the user to
        // confirm leaving the demo first.
        if(screen == RemoteSetupStep.RemoteIsNowConnected){
            navigate(SimpleNavigation(2))
        } else {
            showConfirmDialog()
        }
    }

    /**
     * Only logs the current step and the remaining time.
     */
    override fun onMessage(time: String) {
        Timber.d("Current screen:$screen Remaining Time:$time")
    }

    override fun cancelFlow() {
        // These four setup steps get the cancel-pairing question. Any other step logs that it is
        // unsupported and falls back to the exit-demo dialog.
        when(screen){
            RemoteSetupStep.TurnTherapyOff, RemoteSetupStep.ConfirmRemote, RemoteSetupStep.ConfirmRemoteIpg,
            RemoteSetupStep.ConnectToInspireRemote -> {
                trackEvent("Interaction", "Button Press", "Cancel", null)
                dialogEvents.postValue(MessageDialogUiModel(
                    title = stringProvider.getString(R.string.dialog_cancel_pairing_question),
                    message = stringProvider.getString(R.string.dialog_cancel_pairing_message),
                    confirmText = stringProvider.getString(R.string.dialog_yes),
                    onConfirm = ConnectionAction(this, 1),
                    dismissText = stringProvider.getString(R.string.no_thanks),
                    onDismiss = CancelPositiveLogger
                ))
            }
            else -> {
                Timber.d("$screen not supported for cancelFlow()")
                showConfirmDialog()
            }
        }
    }





    override fun showIncompatibleDeviceDialog() {
        // The OK button is wired to the dismiss side and carries ConnectionAction(this, 3). The
        // confirm side carries INCOMPATIBLE_DEVICE_POSITIVE.
        val dialogUiModel = MessageDialogUiModel(
            title = stringProvider.getString(R.string.dialog_incompatible_sleepremote_title),
            message = stringProvider.getString(R.string.dialog_incompatible_sleepremote_message),
            confirmText = "",
            onConfirm = DialogAction.INCOMPATIBLE_DEVICE_POSITIVE,
            dismissText = stringProvider.getString(R.string.ok),
            onDismiss = ConnectionAction(
                this,
                3
            )
        )
        dialogEvents.postValue(dialogUiModel)
    }

    /**
     * The JVM setter names are changed because the base class already declares functions such as
     * setTherapyPending(Boolean). The property's default setters would clash with those
     * signatures.
     */
    @set:JvmName("assignTherapyPending")
    var therapyPending = false
    @set:JvmName("assignRemoteSession")
    var remoteSession : PairingManager? = null

    /** The article the pairing-complete step offers. */
    var article: ArticleEntity? = null

    @set:JvmName("assignRemoteSelected")
    var remoteSelected = false

    /**
     * Acts only on the therapy-off step with no therapy pending, or when therapy is pending. On
     * any other step with nothing pending, it does nothing.
     */
    override fun startFlow(){
        if(screen == RemoteSetupStep.TurnTherapyOff && !therapyPending){
            if(therapyPending) return
            // Each delay counts from the previous action, not from the start. So the five actions
            // fire about 4000, 11000, 18000, 23000 and 27000 ms after launch.
            val steps = listOf<Pair<() -> Unit, Int>>(
                Pair(ConnectionAction(this, 4), 4000),
                Pair(ConnectionAction(this, 5), 7000),
                Pair(ConnectionAction(this, 6), 7000),
                Pair(ConnectionAction(this, 7), 5000),
                Pair(ConnectionAction(this, 8), 4000)
            )
            dialogEvents.postValue(ConfirmationDialogEvent(
                stringProvider.getString(R.string.dialog_therapy_off_title),
                stringProvider.getString(R.string.dialog_therapy_off_message),
                stringProvider.getString(R.string.dialog_therapy_off_step),
                DialogAction.THERAPY_OFF_POSITIVE,
                stringProvider.getString(R.string.ok),
                DialogAction.THERAPY_OFF_NEGATIVE
            ))
            // plays the demo steps one after another, each after its delay in milliseconds
            viewModelScope.launch {
                // The actions run in list order because delay suspends this coroutine. If the
                // model is cleared, viewModelScope is cancelled and the remaining actions never
                // run.
                for ((action, delayMillis) in steps) {
                    delay(delayMillis.toLong())
                    action()
                }
            }
        } else if(therapyPending){
            // With therapy pending, the dialog and script are skipped. A ConnectionTimeoutRunnable
            // is queued on the main executor instead.
            appExecutors().mainThread.execute(ConnectionTimeoutRunnable(this, 1))
        }
    }

    override fun setRemoteSession(session: PairingManager?) {
        remoteSession = session
    }

    override fun setTherapyPending(isPending: Boolean) {
        therapyPending = isPending
    }

    override fun setRemoteSelected(selected: Boolean) {
        remoteSelected = selected
    }

    override fun onDismiss() {
        // The timer is paused before the session is cancelled. The session must be a
        // DemoPairingManager or null, or the cast throws ClassCastException.
        activeTimer.pause()
        (remoteSession as DemoPairingManager?)?.cancel()
        // Only the remote-advertising step moves on, to SleepRemoteNotFound. On other steps the
        // screen stays as it is.
        if(screen == RemoteSetupStep.ConnectToInspireRemote){
            setScreenAndShow(RemoteSetupStep.SleepRemoteNotFound)
        }
    }

    override fun onNextStep() {
        navigate(NavigationAction())
    }

    /**
     * Confirming resumes pairing. The "yes" answer sits on the dismiss side and runs
     * ConnectionAction(this, 0).
     */
    fun showConfirmDialog() {
        dialogEvents.postValue(MessageDialogUiModel(
            title = stringProvider.getString(R.string.dialog_exit_demo_flow_title),
            message = stringProvider.getString(R.string.dialog_exit_demo_flow_message),
            confirmText = stringProvider.getString(R.string.dialog_resume_pairing),
            onConfirm = DialogAction.RESUME_PAIRING,
            dismissText = stringProvider.getString(R.string.dialog_yes),
            onDismiss = ConnectionAction(this, 0)
        ))
    }

    /**
     * Because startFlow checks `screen`, restarting does nothing unless the step is still
     * TurnTherapyOff or therapy is pending.
     */
    override fun onStartAgain() {
        //restart on same flow
        startFlow()
    }

    override fun onArticleClick() {
        //TODO implementation
        Timber.d("Clicked on article click")
    }

    override fun getStarted() {
        // Logs an error and does nothing in this flow.
        Timber.e("Unsupported operation getStarted() called in patient demo flow")
    }

    /**
     * While therapy is pending, tickListener is reattached to the demo session through a
     * WeakReference, and the session's scan is reset.
     */
    override fun onStart() {
        if(therapyPending){
            (remoteSession as DemoPairingManager?)?.listenerRef = WeakReference(tickListener)
            (remoteSession as DemoPairingManager?)?.stopScanAndReset()
        }
        // The step is cleared before the current step is set again, so every start republishes the
        // screen state.
        clearState()
        setScreenState(RallaRexState(screen))
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup and returns the BLE remote mode to DefaultPatient.
        remoteBleController.setBleRemoteMode(PairingMode.DefaultPatient)
    }

    override fun onStop() {
        activeTimer.pause()
    }

    /**
     * Besides tracking, this assigns `screen`. Steps not listed are stored without an analytics
     * event.
     */
    fun logStepEvent(remoteSetupStep: RemoteSetupStep){
        screen = remoteSetupStep
        when(remoteSetupStep){
            RemoteSetupStep.RemoteIsNowConnected -> trackScreen("bluetooth_pairing_complete_step")
            RemoteSetupStep.ConnectionFailed -> trackScreen("connect_remote_connection_failed")
            RemoteSetupStep.SleepRemoteNotFound -> trackScreen("connect_remote_remote_not_found")
            RemoteSetupStep.ConfirmRemote -> trackScreen("confirm_button_press_on_remote_step")
            RemoteSetupStep.ConnectToInspireRemote -> trackScreen("remote_advertising_step")
            RemoteSetupStep.GetStarted -> trackScreen("remote_selection_step")
            else -> {}
        }
    }

    fun setScreenAndShow(newScreen: RemoteSetupStep) {
        // Must run first, because it updates `screen`, and the next line wraps `screen` into the
        // state.
        logStepEvent(newScreen)
        setScreenState(RallaRexState(screen))
    }

    /**
     * Starts on TurnTherapyOff, so the first startFlow plays the script unless therapy is pending.
     */
    var screen = RemoteSetupStep.TurnTherapyOff
    val countdownTimer = CountDownTimer2(1L, 0L, this)
    /**
     * Pause calls go to whichever timer this holds. It starts as countdownTimer.
     */
    var activeTimer = countdownTimer
    /**
     * This field keeps the listener strongly reachable while the model lives. onStart hands the
     * session only a WeakReference to it.
     */
    val tickListener = DemoPairingListener(this, 1)


    override fun onTimeout() {
        // The timeout is handled on the main executor with ConnectionTimeoutRunnable(this, 2).
        appExecutors().mainThread.execute(ConnectionTimeoutRunnable(this, 2))
    }
}
