/*
 * Drives the demo remote-pairing flow for either a clinician or a patient view model, and the kind
 * passed in fixes which one. onSetup posts a pair or cancel dialog and watches a private LiveData
 * that the dialog buttons feed. onOutcome turns a pairing result's ordinal into screen changes and
 * dialogs. startConfirmation moves to the confirm screen and arms a 30-second give-up timer. Each
 * branch casts the stored view model to the class that matches the kind, so a mismatch throws
 * ClassCastException.
 */
package app.profile.brinolin

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.launch.ObserverAdapter
import app.list.DecisionDialogEvent
import app.list.DefaultOutcome
import app.list.SingleButtonDialogUiModel
import app.pairing.ConnectionAction
import app.pairing.ConnectionTimeoutRunnable
import app.pairing.PairingState
import app.pairing.TimerStateHandler
import ble.pairing.PairingState as BondingState
import ble.pairing.DemoPairingManager
import ble.pairing.PairingResult
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexViewModel
import java.util.concurrent.TimeUnit
import setup.RemoteSetupStep

/**
 * Keeps only the view model and the kind, and each method picks its branch from kind again on
 * every call.
 */
internal class ConnectionDelegate(viewModel: BaseViewModel, kind: Kind) {

    /**
     * Chooses which view model class the delegate casts to and which branch each method runs.
     */
    internal enum class Kind {
        CLINICIAN,
        PATIENT
    }

    val viewModel: BaseViewModel = viewModel
    val kind: Kind = kind

    /**
     * Must run on the main thread, because observeForever requires it.
     */
    fun onSetup() {
        when(kind) {
            Kind.CLINICIAN -> {
                // A new LiveData is made on each call and captured by the button lambdas and the
                // observer, so dialog clicks reach only this setup's observer.
                val pairingLiveData: MutableLiveData<PairingState> = MutableLiveData()
                val clinicianViewModel: DemoClinicianConnectionViewModel = viewModel as DemoClinicianConnectionViewModel
                // The negative button posts CANCEL and the positive button posts PAIR into
                // pairingLiveData, and the observer below turns them into pairing manager calls.
                val pairingDialogDecisionDialogEvent = DecisionDialogEvent(
                    clinicianViewModel.textResolver.getString(R.string.remote_pairing_title),
                    clinicianViewModel.textResolver.getString(R.string.remote_pairing_message),
                    clinicianViewModel.textResolver.getString(R.string.remote_pairing_negative),
                    { pairingLiveData.postValue(PairingState.CANCEL) }, // Negative
                    clinicianViewModel.textResolver.getString(R.string.remote_pairing_positive),
                    { pairingLiveData.postValue(PairingState.PAIR) } // Positive
                )
                clinicianViewModel.eventLiveData.postValue(pairingDialogDecisionDialogEvent)
                // STAND_BY is posted after the dialog event. postValue delivers later on the main
                // thread, so the observer registered next still receives it and arms the selection
                // expiry.
                pairingLiveData.postValue(PairingState.STAND_BY)
                pairingLiveData.observeForever(ObserverAdapter { pairingState: PairingState? ->
                    when (pairingState) {
                        // Reports a declined bond first and then cancels. A null pairing manager
                        // skips both calls, while a manager of another class makes the cast throw.
                        PairingState.CANCEL -> {
                            // Cancel the pairing process
                            (clinicianViewModel.pairingManager as DemoPairingManager?)?.onBondingDialogResult(
                                false
                            )
                            (clinicianViewModel.pairingManager as DemoPairingManager?)?.cancel()
                        }
                        PairingState.PAIR -> (clinicianViewModel.pairingManager as DemoPairingManager?)?.onBondingDialogResult(
                            true
                        )
                        // TimeUnit turns 60 seconds into 60,000 ms. When EXPIRE_SELECT fires, it
                        // acts only if the state is still ConnectToInspireRemote.
                        PairingState.STAND_BY -> {
                            val timeoutHandler = Handler(Looper.getMainLooper())
                            timeoutHandler.postDelayed(
                                DemoClinicianTask(
                                    clinicianViewModel,
                                    DemoClinicianTask.Kind.EXPIRE_SELECT,
                                ),
                                TimeUnit.SECONDS.toMillis(60),
                            )
                        }
                        else -> Unit
                    }
                })
            }

            // Uses the same dialog and LiveData wiring as the clinician branch, but
            // TimerStateHandler handles the states instead of an inline lambda.
            Kind.PATIENT -> {
                val pairingLiveData: MutableLiveData<PairingState> = MutableLiveData()
                val patientViewModel: DemoRallaRexViewModel = viewModel as DemoRallaRexViewModel

                val pairingDialogDecisionDialogEvent = DecisionDialogEvent(
                    patientViewModel.textResolver.getString(R.string.remote_pairing_title),
                    patientViewModel.textResolver.getString(R.string.remote_pairing_message),
                    patientViewModel.textResolver.getString(R.string.remote_pairing_negative),
                    { pairingLiveData.postValue(PairingState.CANCEL) }, // Negative
                    patientViewModel.textResolver.getString(R.string.remote_pairing_positive),
                    { pairingLiveData.postValue(PairingState.PAIR) } // Positive
                )

                patientViewModel.eventLiveData.postValue(pairingDialogDecisionDialogEvent)
                pairingLiveData.postValue(PairingState.STAND_BY)
        
                pairingLiveData.observeForever(ObserverAdapter(TimerStateHandler(patientViewModel, 0)))
            }
        }
    }

    /**
     * Branches on the result's ordinal, not its constant, so reordering the PairingResult entries
     * changes which branch runs. Ordinals 5 and 6 and any ordinal above 7 fall to the else branch.
     */
    fun onOutcome(outcome: PairingResult) {
        when(kind) {
            Kind.CLINICIAN -> {
                val clinicianViewModel: DemoClinicianConnectionViewModel = viewModel as DemoClinicianConnectionViewModel
                when (outcome.ordinal) {
                    // Runs the SUCCESS task on the disk I/O executor, off the main thread. That
                    // task stops scanning, pauses the timer and moves to ConnectionSuccessful.
                    0 -> {
                        clinicianViewModel.appExecutors().diskIO.execute(
                            DemoClinicianTask(
                                clinicianViewModel,
                                DemoClinicianTask.Kind.SUCCESS,
                            )
                        )
                    }
                    1, 2 -> {
                        clinicianViewModel.eventLiveData.postValue(
                            DefaultOutcome(true)
                        )
                        // Moves the flow on only if it is still searching; a state that has
                        // already advanced is left as it is.
                        if (clinicianViewModel.connectionState == RemoteSetupStep.ConnectToInspireRemote) {
                            clinicianViewModel.setConnectionState(RemoteSetupStep.SleepRemoteNotFound)
                        }
                    }
                    4 -> {
                        clinicianViewModel.eventLiveData.postValue(
                            DefaultOutcome(true)
                        )

                        // The dialog's single button moves the flow to TurnTherapyOff.
                        val dialog = SingleButtonDialogUiModel(
                            clinicianViewModel.textResolver.getString(
                            R.string.remote_name_error_title
                        ),
                        clinicianViewModel.textResolver.getString(
                            R.string.remote_name_error_message
                        ),
                        clinicianViewModel.textResolver.getString(
                            R.string.remote_name_error_positive
                        ), {
                            clinicianViewModel.setConnectionState(
                                RemoteSetupStep.TurnTherapyOff
                            )
                        })
                        // setValue publishes at once and must be called on the main thread, unlike
                        // postValue.
                        clinicianViewModel.eventLiveData.setValue(dialog)
                    }
                    // Ordinals 3 and 7 both end at ConnectionFailed.
                    3, 7 -> clinicianViewModel.setConnectionState(RemoteSetupStep.ConnectionFailed)
                    else -> clinicianViewModel.showTutorial()
                }
            }
            // Mirrors the clinician mapping, but uses setScreenAndShow and screen where that
            // branch uses setConnectionState and connectionState.
            Kind.PATIENT -> {
                val patientViewModel: DemoRallaRexViewModel = viewModel as DemoRallaRexViewModel

                when (outcome.ordinal) {
                    0 -> {
                        patientViewModel.setScreenAndShow(RemoteSetupStep.ConfirmRemoteIpg)
                        val timeoutHandler = Handler(Looper.getMainLooper())
                        // After ConfirmRemoteIpg is shown, a ConnectionTimeoutRunnable built with
                        // 0 runs 5 seconds (5,000 ms) later on the main looper.
                        timeoutHandler.postDelayed(
                            ConnectionTimeoutRunnable(patientViewModel, 0),
                            TimeUnit.SECONDS.toMillis(5)
                        )
                    }
                    1, 2 -> {
                        patientViewModel.eventLiveData.postValue(
                            DefaultOutcome(true)
                        )
                        // Like the clinician branch, only a screen that is still
                        // ConnectToInspireRemote is replaced.
                        if (patientViewModel.screen == RemoteSetupStep.ConnectToInspireRemote) {
                            patientViewModel.setScreenAndShow(RemoteSetupStep.SleepRemoteNotFound)
                        }
                    }
                    4 -> {
                        patientViewModel.eventLiveData.postValue(
                            DefaultOutcome(true)
                        )

                        // The dialog button's callback is a ConnectionAction built with 2.
                        patientViewModel.eventLiveData.setValue(
                            SingleButtonDialogUiModel(
                            patientViewModel.textResolver.getString(
                                R.string.remote_name_error_title
                            ),
                            patientViewModel.textResolver.getString(
                                R.string.remote_name_error_message
                            ),
                            patientViewModel.textResolver.getString(
                                R.string.remote_name_error_positive
                            ),
                            ConnectionAction(patientViewModel, 2)
                        ))
                    }
                    // Ordinals 3 and 7 show ConnectionFailed, and any other unmatched ordinal
                    // calls onStartAgain.
                    3, 7 -> patientViewModel.setScreenAndShow(RemoteSetupStep.ConnectionFailed)
                    else -> patientViewModel.onStartAgain()
                }
            }
        }
    }

    /**
     * Receives bonding-state updates but takes no action for either kind.
     */
    fun onState(state: BondingState) {
        when(kind) {
            Kind.CLINICIAN -> Unit
            Kind.PATIENT -> Unit
        }
    }

    /**
     * Both kinds show ConfirmRemote and arm a 30-second (30,000 ms) give-up timer.
     */
    fun startConfirmation() {
        when(kind) {
            Kind.CLINICIAN -> {
                val clinicianViewModel: DemoClinicianConnectionViewModel = viewModel as DemoClinicianConnectionViewModel
                clinicianViewModel.setConnectionState(
                    RemoteSetupStep.ConfirmRemote
                )
                // Give up on the confirmation after a timeout
                val timeoutHandler = Handler(Looper.getMainLooper())
                // EXPIRE_CONFIRM cancels the manager and fails the connection only if the state is
                // still ConfirmRemote when it fires, so a confirmation that has already moved on
                // is left alone.
                timeoutHandler.postDelayed(
                    DemoClinicianTask(
                        clinicianViewModel,
                        DemoClinicianTask.Kind.EXPIRE_CONFIRM,
                    ),
                    TimeUnit.SECONDS.toMillis(30),
                )
            }
            Kind.PATIENT -> {
                val patientViewModel: DemoRallaRexViewModel = viewModel as DemoRallaRexViewModel
                patientViewModel.setScreenAndShow(
                    RemoteSetupStep.ConfirmRemote
                )

                // Give up on the confirmation after a timeout
                val timeoutHandler = Handler(Looper.getMainLooper())
                // The patient branch uses a ConnectionTimeoutRunnable built with 1 for the same
                // 30-second delay.
                timeoutHandler.postDelayed(
                    ConnectionTimeoutRunnable(patientViewModel, 1), 
                    TimeUnit.SECONDS.toMillis(30)
                )
            }
        }
    }
}
