package listener

import app.profile.brinolin.ConnectionDelegate
import app.remote.PairingManagerListener
import ble.pairing.PairingResult
import ble.pairing.PairingState
import com.galrario.features.base.BaseViewModel

/**
 * The demo pairing manager's listener for the demo screens: kind 0 is the clinician flow
 * (DemoClinicianConnectionViewModel), any other kind the patient flow (DemoRallaRexViewModel).
 * Every callback is handed to ConnectionDelegate.
 */
class DemoPairingListener(viewModel: BaseViewModel, kind: Int) : PairingManagerListener {
    private val delegate = ConnectionDelegate(
        viewModel,
        if (kind == 0) ConnectionDelegate.Kind.CLINICIAN else ConnectionDelegate.Kind.PATIENT,
    )

    override fun onPairingStateChanged(state: PairingState) = delegate.onState(state)

    override fun onBondingDialogConfirmationRequested() = delegate.onSetup()

    override fun onConfirmationRequested() = delegate.startConfirmation()

    override fun onPairingResult(result: PairingResult) = delegate.onOutcome(result)
}
