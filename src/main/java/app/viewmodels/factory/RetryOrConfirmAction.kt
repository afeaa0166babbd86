/*
 * A single callback type for retry and confirm buttons on several screens. The kind code picks the
 * branch, and the stored view model is cast to the type that branch needs. The first constructor
 * takes a BLE view model, a confirmed flag and a kind. The second constructor fixes kind 2 and
 * confirmed false for create-patient retries.
 */
package app.viewmodels.factory

import app.chart.FeatureFlags
import app.createpatient.CreateNewPatientTask
import app.navigation.StartActivityNavigation
import app.ble.RemoteCommandRunnable
import app.cyroren.sdk.DeviceSetupPage
import com.galrario.features.base.BaseBleViewModel
import com.galrario.features.base.BaseViewModel
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel
import com.galrario.features.myDevices.MyDevicesViewModel
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel

// kind 0: reload my devices, 1: forget-device confirmation, 2: create-patient retry
class RetryOrConfirmAction : Function0<Unit> {
    val kind: Int
    val model: BaseViewModel
    val confirmed: Boolean

    /**
     * The kind must match the model's actual type: kind 0 needs a MyDevicesViewModel and kind 1 a
     * DeviceDetailsViewModel, or invoke throws a ClassCastException.
     */
    constructor(model: BaseBleViewModel, confirmed: Boolean, kind: Int) {
        this.kind = kind
        this.model = model
        this.confirmed = confirmed
    }

    constructor(model: CreateNewPatientViewModel) {
        this.kind = 2
        this.model = model
        this.confirmed = false
    }

    override fun invoke() {
        when (this.kind) {
            // confirmed is passed to loadDevices unchanged; LoadMyDevicesCoroutine builds this
            // action with its realCode as that flag.
            0 -> (model as MyDevicesViewModel).loadDevices(confirmed)
            1 -> {
                val viewModel = model as DeviceDetailsViewModel
                if (confirmed) {
                    viewModel.logButtonPress("Yes, Proceed")
                    // The remoteHelpRes value is cast to String, so a null or non-string value
                    // throws before any navigation happens.
                    viewModel.navigate(
                        StartActivityNavigation(
                            DeviceSetupPage.Disassociate,
                            viewModel.deviceStatusViewModel.remoteHelpRes.get() as String
                        )
                    )
                } else {
                    viewModel.logButtonPress("Forget device confirmation")
                    // Demo mode forgets the device directly; otherwise only once the Bluetooth
                    // permissions and state allow it. Command 0 unpairs the remote.
                    val forgetDevice = RemoteCommandRunnable(viewModel.remoteBleController, 0)
                    if (FeatureFlags.demoMode) {
                        viewModel.remoteBleController.executors.diskIO.execute(forgetDevice)
                    } else {
                        viewModel.checkPermissions { viewModel.remoteBleController.executors.diskIO.execute(forgetDevice) }
                    }
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here, including the kind 2 set by the second
                // constructor.
                val viewModel = model as CreateNewPatientViewModel
                viewModel.trackEvent("Interaction", "Button Press", "Retry", null)
                // With the second constructor confirmed is always false, so that path always runs
                // the background CreateNewPatientTask.
                if (confirmed) {
                    viewModel.submit()
                } else {
                    viewModel.appExecutors().diskIO.execute(
                        CreateNewPatientTask(viewModel, 1)
                    )
                }
            }
        }
    }
}
