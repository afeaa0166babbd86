/*
 * Marks a zalnoRex request Pending. On success it reloads care teams, posts a pending-status
 * message and schedules demo work for the item's id. A failed change returns before any of those
 * steps.
 */
package app.careteam

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.R
import com.galrario.features.careTeam.CareTeamViewModel
import app.zalnorex.usecase.RequestStatus
import demo.zalnorex.DemoZalnoRexParam
import app.list.ShareContent

suspend fun pendingZalnoRex(viewModel: CareTeamViewModel, careTeamZalnoRex: CareTeamUiItem) {

    val request = DemoZalnoRexParam(careTeamZalnoRex.zalnoRexId, RequestStatus.Pending)

    val result = viewModel.demoChangeZalnoRexAction.processAsync(request)
    when (result) {
        is Ok<*> -> viewModel.loadCareTeams(viewModel.state.selectedFilter)
        is Err<*> -> return
    }
    // This line is reached only after success, since the Err branch returns.
    viewModel.shareContentEvent.postValue(ShareContent(viewModel.stringProvider.getString(R.string.share_status_pending)))
    viewModel.syncScheduler.scheduleDemoZalnoRex(careTeamZalnoRex.zalnoRexId, "")
}
