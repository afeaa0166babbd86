/*
 * Sends a share-sleep-data request for one care team item and marks it checked, with its consent
 * action hidden, while the request runs. Success reloads care teams and then invokes the optional
 * callback. Failure shows a non-cancelable error and restores both flags.
 */
package app.careteam

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.careTeam.CareTeamViewModel
import sharing.consent.ShareSleepDataParams

suspend fun zalnoRexRequest(item: CareTeamUiItem, viewModel: CareTeamViewModel, params: ShareSleepDataParams, consentCallback: (() -> Unit)?) {
    // Set before the call so the item already reads as checked during the request.
    item.isChecked.set(true)
    item.showConsentAction.set(false)

    val result = viewModel.shareSleepDataAction.processAsync(params)
    when (result) {
        is Ok<*> -> {
            viewModel.loadCareTeams(viewModel.state.selectedFilter)
            consentCallback?.invoke()
        }
        is Err<*> -> {
            viewModel.showErrorDialog(cancelable = false)
            item.isChecked.set(false)
            item.showConsentAction.set(true)
        }
    }
}
