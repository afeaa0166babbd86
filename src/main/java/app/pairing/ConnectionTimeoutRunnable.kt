/*
 * Holds deferred callbacks for the setup flow, chosen by an integer code; TimerStateHandler posts
 * code 2 on the main looper after 60 seconds. Code 0 loads the article in viewModelScope and
 * pushes a fresh screen state. Code 1 and every other code act only if the view model is still on
 * the step they expect, so a late callback after the flow has moved on does nothing.
 */
package app.pairing

import androidx.lifecycle.viewModelScope
import app.article.ContentKind
import ble.pairing.DemoPairingManager
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexViewModel
import kotlinx.coroutines.launch
import app.list.DefaultOutcome
import app.rallarex.RallaRexState
import setup.RemoteSetupStep

internal class ConnectionTimeoutRunnable(private val vm: DemoRallaRexViewModel, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                vm.viewModelScope.launch {
                    vm.logStepEvent(RemoteSetupStep.RemoteIsNowConnected)
                    val article = vm.articlesRepository.loadArticle("31299bac-e39f-4db1-6e26-08d7cf4add4d")
                    // If the repository returns null, the safe call skips setting the type and
                    // null is stored in vm.article.
                    article?.articleType = ContentKind.Video
                    vm.article = article
                    // setScreenState delivers directly on the main thread, otherwise through the
                    // main executor.
                    vm.setScreenState(RallaRexState(vm.screen))
                }
            }
            1 -> {
                // A pending timeout is ignored unless the screen is still ConfirmRemote, and it
                // cancels the session before showing ConnectionFailed.
                if (vm.screen == RemoteSetupStep.ConfirmRemote) {
                    (vm.remoteSession as DemoPairingManager?)?.cancel()
                    vm.setScreenAndShow(RemoteSetupStep.ConnectionFailed)
                }
            }
            else -> {
                if (vm.screen == RemoteSetupStep.ConnectToInspireRemote) {
                    vm.dialogEvents.postValue(DefaultOutcome())
                    vm.setScreenAndShow(RemoteSetupStep.SleepRemoteNotFound)
                }
            }
        }
    }
}
