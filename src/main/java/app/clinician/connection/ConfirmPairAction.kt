/*
 * Function object for a confirm button. Id 0 starts pairing, switches to shortTimer, moves to
 * ConnectToInspireRemote and publishes the state. Every other id only starts a sync, and the Unit
 * argument is ignored.
 */
package app.clinician.connection

import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import setup.RemoteSetupStep

class ConfirmPairAction(private val viewModel: ClinicianConnectionViewModel, private val id: Int) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        when (id) {
            0 -> {
                viewModel.remoteBleController.connectionManager.pair()
                ClinicianConnectionViewModel.switchTimer(viewModel, viewModel.shortTimer)
                viewModel.setConnectionStep(RemoteSetupStep.ConnectToInspireRemote)
                viewModel.publishState()
            }
            else -> viewModel.remoteBleController.startSync()
        }
    }


}
