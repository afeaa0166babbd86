/*
 * Loads care-team details for one id. In demo mode it refreshes straight away. When the network is
 * unavailable it clears the canceling flag through CareTeamActionLambda index 0, reports the
 * failure to the screen, and returns without refreshing. Otherwise it calls refreshDetails.
 */
package app.careteam.details

import app.chart.FeatureFlags
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import app.ui.DialogConfigs
import app.ui.actions.ActionHandler
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel

class LoadCareTeamLambda(
    private val careTeamViewModel: CareTeamDetailsViewModel,
    private val careTeamId: String
) {

    suspend operator fun invoke() {

        val currentNetworkState: Any = EmptyState.instance
        // If the state has no tint, the dl_ui_accent color is used to color the no-internet
        // dialog.
        val tintColorRes = careTeamViewModel.state.tintColorRes ?: R.color.dl_ui_accent
        val retryAction = ActionHandler(careTeamViewModel, careTeamId, 14)
        val rescheduleLastAction = CareTeamActionLambda(careTeamViewModel, 0)

        // In demo mode, refresh without checking the network
        if (FeatureFlags.demoMode) {
            careTeamViewModel.refreshDetails()
            return
        }

        // The offline path always returns before refreshDetails, so no load is attempted without a
        // network.
        if (!careTeamViewModel.isNetworkAvailable()) {
            // Reset the canceling flag
            rescheduleLastAction.invoke()

            when (currentNetworkState) {
                EmptyState.instance -> {
                    careTeamViewModel.logEvent("Network", "Error", "No internet", null)
                    val errorConfig = DialogConfigs.noInternet
                    errorConfig.colorRes = tintColorRes
                    // postValue is used because this suspend function may run off the main thread;
                    // LiveData delivers the event to observers on the main thread later. Retrying
                    // from the dialog invokes retryAction.
                    careTeamViewModel.eventLiveData.postValue(InlineErrorEvent(errorConfig) { retryAction() })
                }
                IdleState.instance -> {
                    // setValue delivers the event immediately but must be called on the main
                    // thread.
                    careTeamViewModel.eventLiveData.setValue(ShareContent(careTeamViewModel.resources().getString(R.string.dl_message_loading_long)))
                }
                is MessageState -> {

                    careTeamViewModel.showErrorDialog(
                        negativeButtonRes = 0,
                        cancelable = true,
                        screenName = "care_team_details"
                    )
                }
            }

            return
        }

        // This is reached only when the network is available and demo mode is off.
        careTeamViewModel.refreshDetails()
    }
}
