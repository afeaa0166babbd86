/*
 * Each public constructor fixes a timer type, a duration and a tick interval. Type 0 serves the
 * connection view model with 65 s and 1 s ticks. Type 1 serves the demo view model with 10 s and
 * 150 ms ticks. Type 2 serves any base view model with a caller-given duration and 1 s ticks.
 * onTick and onFinish branch on the type and cast the view model to the matching subclass. Because
 * only the private constructor pairs type with view model, those casts line up with the
 * constructor used. Callers still have to call start().
 */
package app.clinician.connection

import app.idle.ClinicianRoleResetter
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.chart.FeatureFlags
import app.idle.InactivityLogOutConfirmAction
import app.launch.CallbackLambda
import app.list.FlagOutcome
import app.list.SingleButtonDialogUiModel
import setup.RemoteSetupStep
import com.galrario.R
import com.galrario.features.clinician.ClinicianBaseViewModel
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel
import kotlinx.coroutines.launch

// Count-down timer shared by the clinician connection, demo connection and inactivity flows; timerType selects the behaviour
class ClinicianTimeoutTimer : CountDownTimer {
    /**
     * Chosen only by the constructors: 0 is connection, 1 is demo and 2 is inactivity timeout.
     */
    private val timerType: Int
    private val viewModel: ClinicianBaseViewModel

    private constructor(
        timerType: Int,
        viewModel: ClinicianBaseViewModel,
        millisInFuture: Long,
        countDownInterval: Long
    ) : super(millisInFuture, countDownInterval) {
        this.timerType = timerType
        this.viewModel = viewModel
    }

    constructor(
        viewModel: ClinicianBaseViewModel,
        timerMilliSecs: Long
    ) : this(timerType = 2, viewModel = viewModel, millisInFuture = timerMilliSecs, countDownInterval = 1000)

    constructor(
        viewModel: DemoClinicianConnectionViewModel
    ) : this(timerType = 1, viewModel = viewModel, millisInFuture = 10000, countDownInterval = 150)

    constructor(
        viewModel: ClinicianConnectionViewModel,
    ) : this(timerType = 0, viewModel = viewModel, millisInFuture = 65000, countDownInterval = 1000)

    /**
     * Type 0 ends silently, and its tick handler does the work.
     */
    override fun onFinish() {
        when (timerType) {
            0 -> Unit
            1 -> {
                (viewModel as DemoClinicianConnectionViewModel).let {
                    // The finish action applies only if the demo is still on UploadTherapyData;
                    // otherwise the timer ends with no effect.
                    if (it.connectionState == RemoteSetupStep.UploadTherapyData) {
                        // postValue queues the update for the main thread, unlike the setValue
                        // calls in the inactivity branch.
                        it.dialogLiveData.postValue(FlagOutcome(false, 3))
                        it.resetCountdown()
                        it.connectionState = RemoteSetupStep.UnassociatedData
                        it.publishState()
                    }
                }
            }

            else -> {
                // In demo mode the timeout only shows the dialog and leaves the session and
                // permissions untouched.
                if (FeatureFlags.demoMode) {
                    // show user messaging and log out
                    val title = viewModel.stringProvider.getString(R.string.pairing_timeout_message)
                    val buttonText = viewModel.stringProvider.getString(R.string.ok)
                    viewModel.dialogLiveData.setValue(SingleButtonDialogUiModel(
                        onClick = InactivityLogOutConfirmAction(0, viewModel),
                        message = title,
                        button = buttonText,
                    ))
                } else {
                    if (!viewModel.clinicianSessionHandler.isConnected) {
                        // The reset runs in a launched coroutine, so it can still be running after
                        // clear() below has returned.
                        viewModel.viewModelScope.launch { ClinicianRoleResetter(viewModel)() }
                    }
                    viewModel.clinicianSessionHandler.clear()
                    if (viewModel.hasPairedRemote()) {
                        // Permissions are re-checked only when a remote is paired.
                        viewModel.checkPermissions { CallbackLambda(viewModel, 15)(it) }
                    }
                    viewModel.logEvent(title = "Alert - Signed out due to inactivity", screen = "patient_association")
                    // show user messaging and log out
                    val title = viewModel.stringProvider.getString(R.string.pairing_timeout_message)
                    val buttonText = viewModel.stringProvider.getString(R.string.ok)
                    // This dialog matches the demo-mode one except for the code passed to the
                    // confirm action.
                    viewModel.dialogLiveData.setValue(SingleButtonDialogUiModel(
                        onClick = InactivityLogOutConfirmAction(1, viewModel),
                        message = title,
                        button = buttonText,
                    ))
                }
            }
        }
    }

    /**
     * Type 2 has no tick behaviour. For type 0, remainingSeconds counts up once per 1 s tick,
     * about 65 times in a full run. For type 1, countdownSeconds counts up once per 150 ms tick,
     * about 66 times over 10 s.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (timerType) {
            0 -> (viewModel as ClinicianConnectionViewModel).let {
                if (it.currentScreen == RemoteSetupStep.UploadTherapyData) {
                    it.publishState()
                } else {
                    // Leaving the upload screen cancels the timer held by the view model. The
                    // counter below still increases on this last tick.
                    it.countDownTimer?.cancel()
                }
                it.remainingSeconds++
            }

            1 -> (viewModel as DemoClinicianConnectionViewModel).let {
                if (it.connectionState == RemoteSetupStep.UploadTherapyData) {
                    it.publishState()
                } else {
                    it.timer?.cancel()
                }
                it.countdownSeconds++
            }
        }
    }

    private fun startTimer() {

    }

    private fun tickDelay(millisInFuture: Long) {

    }
}
