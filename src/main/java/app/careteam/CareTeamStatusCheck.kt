/*
 * Decides how care teams load, based on demo mode and connectivity. Care teams load straight away
 * in demo mode or when the network is available. Otherwise the offline click action runs, and the
 * offline state is reported through shareContentEvent with a retry action attached.
 */
package app.careteam

import com.galrario.features.careTeam.CareTeamViewModel
import app.chart.FeatureFlags
import app.ui.DialogConfigs
import app.list.ShareContent
import app.list.InlineErrorEvent
import network.NetworkFailure
import network.NetworkMessage
import network.NoInternet

suspend fun checkCareTeamStatus(viewModel: CareTeamViewModel) {
    // The status is always the offline one, so only that branch below can run.
    val networkStatus: Any = NoInternet
    // The integer arguments are passed to CareTeamClickAction unchanged; retryCallback is only
    // handed on inside the InlineErrorEvent.
    val retryCallback = CareTeamClickAction(viewModel, 4)
    val offlineCallback = CareTeamClickAction(viewModel, 5)
    // In demo mode, care teams load without any connectivity check.
    if (FeatureFlags.demoMode) {
        viewModel.loadCareTeams(viewModel.state.selectedFilter)
    } else if (viewModel.isNetworkAvailable()) {
        viewModel.loadCareTeams(viewModel.state.selectedFilter)
    } else {
        // The offline action runs before any message or dialog is raised.
        offlineCallback.invoke()
        val event = viewModel.shareContentEvent
        when (networkStatus) {
            NoInternet -> {
                viewModel.logEvent("Network", "Error", "No internet", null)
                val dialog = DialogConfigs.noInternet
                dialog.colorRes = R.color.load_doctors_job_res_id
                // postValue hands the event over asynchronously, unlike the direct value
                // assignment in the next branch.
                event.postValue(InlineErrorEvent(dialog, retryCallback))
            }
            NetworkMessage -> event.value = ShareContent(viewModel.stringProvider.getString(R.string.load_doctor_details_value))
            is NetworkFailure -> viewModel.showErrorDialog(
                negativeButtonRes = 0,
                cancelable = true,
                screenName = "my_care_team"
            )
        }
    }
}
