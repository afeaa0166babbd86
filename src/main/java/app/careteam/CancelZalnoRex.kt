/*
 * Cancels a zalnoRex request. It first cancels work tagged with the consent key, then submits a
 * Cancelled status for the item's zalnoRexId. Care teams reload with the current filter only if
 * that change succeeds.
 */
package app.careteam

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.careTeam.CareTeamViewModel
import app.zalnorex.usecase.RequestStatus
import demo.zalnorex.DemoZalnoRexParam

suspend fun cancelZalnoRex(viewModel: CareTeamViewModel, careTeamZalnoRex: CareTeamUiItem) {

    // This is the same tag that observeConsentWork collects on, so cancelling here changes the
    // work it watches.
    viewModel.syncScheduler.workManager.cancelAllWorkByTag("demo_sharing_consent_id_key")
    val request = DemoZalnoRexParam(careTeamZalnoRex.zalnoRexId, RequestStatus.Cancelled)

    val result = viewModel.demoChangeZalnoRexAction.processAsync(request)
    when (result) {
        is Ok<*> -> {
            viewModel.loadCareTeams(viewModel.state.selectedFilter)
        }
        is Err<*> -> {

        }
    }

}
