/*
 * Handles the result of the demo device-selection screen, which is opened with request code 765,
 * and feeds the outcome into the demo clinician view model. On success it reads the chosen
 * DemoMode from the result extras, records it along with whether the demo Bluetooth remote was
 * picked, moves the flow to the TurnTherapyOff step and republishes the shared session. On any
 * other result it returns the flow to SelectAPractice. In both cases the result is delivered on
 * the main thread, either directly or through the main-thread executor.
 */
package com.galrario.features.rallaRex.demoClinician

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.clinician.connection.BaseConnectionActivity
import com.galrario.features.base.BaseViewModel
import app.remote.demo.DemoMode
import setup.RemoteSetupStep
import app.list.SuccessResult
import kotlin.reflect.KClass

class DemoClinicianConnectionActivity : BaseConnectionActivity() {
    override val viewModelClass: KClass<out BaseViewModel>
        get() = DemoClinicianConnectionViewModel::class

    @Override
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 765 is the request code that the view model's next() and skip() use when they navigate,
        // so results for any other request are left to the base class alone.
        if (requestCode == 765) {
            if (resultCode == Activity.RESULT_OK) {
                val viewModel: DemoClinicianConnectionViewModel =
                    this.viewModel as DemoClinicianConnectionViewModel
                val selectedTherapyDevice =
                    if (data != null && data.extras != null) 
                        data.extras!!.get("demo_device_preselected_state") as DemoMode?
                    else 
                        null

                // A missing intent, missing extras or missing key all fall back to
                // NothingSelected, so demoBluetoothSelected ends up false.
                val selectedRemote = selectedTherapyDevice ?: DemoMode.NothingSelected
                viewModel.selectedRemote = selectedRemote;
                viewModel.demoBluetoothSelected = selectedRemote == DemoMode.DemoBluetoothRemote
                viewModel.connectionState = RemoteSetupStep.TurnTherapyOff;
                viewModel.session.currentScreen = viewModel.connectionState;
                viewModel.session.headerText = viewModel.getStatusText();
                val result = SuccessResult(viewModel.session)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.results.setValue(result)
                } else {
                    viewModel.appExecutors().mainThread.execute { viewModel.results.setValue(result) }
                }
            } else {
                // Any non-OK result, including cancellation, sends the user back to practice
                // selection and leaves selectedRemote and the header text unchanged.
                val viewModel: DemoClinicianConnectionViewModel =
                    this.viewModel as DemoClinicianConnectionViewModel
                viewModel.connectionState = RemoteSetupStep.SelectAPractice;
                viewModel.session.currentScreen = viewModel.connectionState;
                val result = SuccessResult(viewModel.session)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.results.setValue(result)
                } else {
                    viewModel.appExecutors().mainThread.execute { viewModel.results.setValue(result) }
                }
            }
        }
    }
}
