/*
 * Loads the clinician's practices and publishes the session to the result LiveData twice: first
 * marked enabled before the request, then marked disabled after a successful response. If a remote
 * device is already known, only the screen is set to SelectAPractice. Otherwise the header,
 * screen, serial number and both practice lists are filled from the response. Each publish sets
 * the value directly on the main thread and otherwise hands it to the main-thread executor.
 */
package app.profile.brinolin

import android.os.Looper
import app.base.ShowResultRunnable
import app.list.SuccessResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel
import setup.RemoteSetupStep

internal class LoadPracticesCoroutine(viewModel: DemoClinicianConnectionViewModel) {

    private val viewModel: DemoClinicianConnectionViewModel = viewModel

    suspend fun load() {
        // Show the loading state while the practices are fetched
        val practicesResponse = viewModel.session
        practicesResponse.isEnabled = true
        val statusResult = SuccessResult(practicesResponse)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewModel.resultLiveData.value = statusResult
        } else {
            viewModel.appExecutors().mainThread.execute(ShowResultRunnable(viewModel, statusResult))
        }
        // Suspends until refresh returns. An Err result publishes nothing further.
        val sessionResult = viewModel.getClinicianPracticesAction.refresh()
        when (sessionResult) {
            is Err -> Unit

            is Ok -> {
                val practices = sessionResult.value
                val session = viewModel.session

                when {
                    session.remoteDeviceInfo != null -> {
                        session.currentScreen = RemoteSetupStep.SelectAPractice
                    }
                    else -> {
                        session.headerText = viewModel.getStatusText()
                        session.currentScreen = viewModel.connectionState
                        session.serialNumber = "REM000002"
                        // Each list is cleared before adding, so repeated loads replace it rather
                        // than append; three practices loaded twice still give three entries.
                        session.allPractices.clear()
                        session.allPractices.addAll(practices)
                        session.visiblePractices.clear()
                        session.visiblePractices.addAll(practices)
                    }
                }

                // Runs on both paths, so the second publish always carries the session marked
                // disabled.
                session.isEnabled = false

                val statusResult = SuccessResult(session)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.resultLiveData.value = statusResult
                } else {
                    viewModel.appExecutors().mainThread.execute(ShowResultRunnable(viewModel, statusResult))
                }
            }
        }
    }
}
