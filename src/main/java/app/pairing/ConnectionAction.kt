/*
 * Turns an integer action code into one step of the remote setup flow on the shared view model.
 * Depending on the code, it navigates, shows a setup step or posts a confirmation dialog. Each
 * call reads or writes view-model state such as activeTimer, remoteSelected, article and
 * dialogEvents, so the result depends on what earlier calls left there. Any code outside 0 to 7
 * falls to the else branch.
 */
package app.pairing

import app.article.ArticleEntity
import app.article.ContentKind
import com.galrario.R
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexViewModel
import java.time.LocalDateTime
import app.list.ConfirmationDialogEvent
import app.navigation.ExtrasNavigation
import app.navigation.MainOrDevicesNavigation
import app.navigation.SimpleNavigation
import pairing.DialogAction
import setup.RemoteSetupStep

internal class ConnectionAction(private val vm: DemoRallaRexViewModel, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // Pauses whichever timer vm.activeTimer currently points to before leaving for
                // ExtrasNavigation.
                vm.activeTimer.pause()
                vm.navigate(ExtrasNavigation())
            }
            1 -> {
                // Codes 1 and 3 follow the same rule: with remoteSelected true, both go to
                // MainOrDevicesNavigation. Otherwise code 1 passes 3 and code 3 passes 4 to
                // SimpleNavigation.
                vm.navigate(if (vm.remoteSelected)
                    MainOrDevicesNavigation()
                else
                    SimpleNavigation(3))
            }
            2 -> {
                vm.setScreenAndShow(RemoteSetupStep.TurnTherapyOff)
            }
            3 -> {
                vm.navigate(if (vm.remoteSelected)
                    MainOrDevicesNavigation()
                else
                    SimpleNavigation(4))
            }
            4 -> {
                // Codes 4, 6 and 7 differ only in the RemoteSetupStep they show.
                vm.setScreenAndShow(RemoteSetupStep.ConnectToInspireRemote)
            }
            5 -> {
                // Builds a yes/no dialog from string resources; the yes button carries
                // DialogAction.POSITIVE and the no button DialogAction.NEGATIVE, so whoever
                // observes dialogEvents decides what each does.
                val cancelPairing = ConfirmationDialogEvent(vm.resourceProvider.getString(R.string.cancel_pairing),
                    vm.resourceProvider.getString(R.string.cancel_remote_pairing_question),
                    vm.resourceProvider.getString(R.string.yes), DialogAction.POSITIVE,
                    vm.resourceProvider.getString(R.string.no), DialogAction.NEGATIVE)
                // The dialog is only posted to dialogEvents here; nothing in this branch changes
                // the screen.
                vm.dialogEvents.postValue(cancelPairing)
            }
            6 -> {
                vm.setScreenAndShow(RemoteSetupStep.ConfirmRemote)
            }
            7 -> {
                vm.setScreenAndShow(RemoteSetupStep.ConfirmRemoteIpg)
            }
            else -> {
                // This branch builds a local article entry instead of reading the repository, so
                // the step is shown without any suspend call.
                // LocalDateTime.now() gives the entry a fresh timestamp on every invocation.
                vm.article = ArticleEntity("31299bac-e39f-4db1-6e26-08d7cf4add4d", "", null, null, ContentKind.Video, 0,
                    emptyList(), emptyList(), emptyList(), LocalDateTime.now(), false)
                // The article is assigned before the step is shown, the same order
                // ConnectionTimeoutRunnable uses for code 0.
                vm.setScreenAndShow(RemoteSetupStep.RemoteIsNowConnected)
            }
        }
    }
}
