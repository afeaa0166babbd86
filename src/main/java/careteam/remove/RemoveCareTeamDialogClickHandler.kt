/*
 * Handles a button press in the remove-care-team dialogs, with the action chosen by the step the
 * handler was built with. Steps 0 and 1, and any unknown step, only log an analytics event. Step 2
 * removes the care team: in demo mode it runs a demo action, and otherwise it runs a network
 * delete. Results come back inside the view model's coroutine scope. A success navigates away, and
 * a failure posts a follow-up dialog to dialogEvents whose button is another instance of this
 * handler with step 0 or 1.
 */
package careteam.remove

import androidx.lifecycle.viewModelScope
import app.chart.Config
import app.list.MessageDialogUiModel
import app.list.SingleButtonDialogUiModel
import app.navigation.SimpleNavigation
import app.zalnorex.usecase.RequestStatus
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamViewModel
import demo.zalnorex.DemoZalnoRexParam
import com.galrario.R
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDateTime

/**
 * Implements Function0 so an instance can be passed straight in as a dialog button callback.
 */
class RemoveCareTeamDialogClickHandler(private val viewModel: RemoveCareTeamViewModel, private val step: Int) : Function0<Unit> {

    override fun invoke() {
        when (step) {
            0 -> viewModel.trackEvent("Interaction", "Button Press", "Ok", null)
            1 -> viewModel.trackEvent("Interaction", "Button Press", "Ok", null)
            2 -> {
                // careTeam must be non-null by the time step 2 runs, because both the demo branch
                // and the network branch use this id.
                val zalnoRexId = viewModel.careTeam!!.zalnoRexId
                if (Config.FeatureFlags.demoMode) {
                    Timber.d("Delete zalnoRexId $zalnoRexId")
                    // Demo mode records a Completed status stamped with the current time instead
                    // of deleting anything, and its failure branch does nothing.
                    viewModel.viewModelScope.launch {
                        (viewModel.demoChangeZalnoRexAction
                            .processAsync(input = DemoZalnoRexParam(zalnoRexId, RequestStatus.Completed, LocalDateTime.now())) as Result<*, *>)
                            .fold({
                                viewModel.navigate(SimpleNavigation())
                            }, {

                            })
                    }
                } else {
                    // Connectivity is checked first, so an offline press shows a message dialog
                    // without ever starting a request.
                    if (viewModel.isNetworkAvailable()) {

                        viewModel.viewModelScope.launch {
                            (viewModel.deleteZalnoRexByIdAction.processAsync(input = zalnoRexId) as Result<*, *>)
                                .fold(
                                    {
                                        viewModel.trackEvent("Interaction", "Button Press", "Remove confirmation", null)
                                        viewModel.navigate(SimpleNavigation())
                                    },
                                    {
                                        viewModel.trackAlert("Alert - Something went wrong. Please try again later", "unlink")
                                        // The error dialog's button reuses this handler with step
                                        // 1, which only logs an Ok press.
                                        viewModel.dialogEvents.value = SingleButtonDialogUiModel(
                                            viewModel.stringProvider().getString(R.string.something_went_wrong),
                                            viewModel.stringProvider().getString(R.string.please_try_again_later),
                                            viewModel.stringProvider().getString(R.string.ok),
                                            RemoveCareTeamDialogClickHandler(viewModel, 1)
                                        )
                                    }
                                )
                        }
                    } else {
                        viewModel.trackAlert("Alert - No internet connection to remove care team", "unlink")
                        viewModel.dialogEvents.value = MessageDialogUiModel(
                            viewModel.stringProvider().getString(R.string.no_internet_connection),
                            viewModel.stringProvider().getString(R.string.failed_to_remove_care_team),
                            viewModel.stringProvider().getString(R.string.ok),
                            RemoveCareTeamDialogClickHandler(viewModel, 0)
                        )
                    }
                }
            }
            else -> viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
        }
    }
}
