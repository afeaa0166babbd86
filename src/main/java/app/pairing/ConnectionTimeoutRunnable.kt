package app.pairing

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.article.ContentKind
import app.base.ShowResultRunnable
import ble.pairing.DemoPairingManager
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexViewModel
import kotlinx.coroutines.launch
import app.list.DefaultOutcome
import app.list.SuccessResult
import rallarex.ConnectionStep
import setup.RemoteSetupStep

/**
 * Action 0 delivers the connected step, 1 handles a timeout on ConfirmRemote, and anything else
 * handles a timeout on ConnectToInspireRemote.
 */
internal class ConnectionTimeoutRunnable(private val vm: DemoRallaRexViewModel, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                vm.viewModelScope.launch {
                    vm.logStepEvent(RemoteSetupStep.RemoteIsNowConnected)
                    // The step takes the current screen rather than RemoteIsNowConnected, so it
                    // shows whatever screen is active when the coroutine runs.
                    val step = ConnectionStep(vm.screen)
                    // The article may be null; the safe call then skips the type change and the
                    // step carries no article.
                    val article = vm.articlesRepository.loadArticle("31299bac-e39f-4db1-6e26-08d7cf4add4d")
                    article?.articleType = ContentKind.Video
                    step.article = article
                    val result = SuccessResult(step)
                    // Deliver directly on the main thread, otherwise hand over to the main executor
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        vm.alertLiveData.value = result
                    } else {
                        vm.appExecutors.mainThread.execute(ShowResultRunnable(vm, result))
                    }
                }
            }
            1 -> {
                // The screen check makes a late timeout a no-op once the flow has moved on.
                if (vm.screen == RemoteSetupStep.ConfirmRemote) {
                    (vm.remoteSession as DemoPairingManager?)?.cancel()
                    vm.setScreenAndShow(RemoteSetupStep.ConnectionFailed)
                }
            }
            else -> {
                // The delayed timeout runs only if the user is still on this screen after the
                // delay.
                if (vm.screen == RemoteSetupStep.ConnectToInspireRemote) {
                    // The alert event is posted before the screen changes to clear any open
                    // dialog.
                    vm.dialogEvents.postValue(DefaultOutcome())
                    vm.setScreenAndShow(RemoteSetupStep.SleepRemoteNotFound)
                }
            }
        }
    }
}
