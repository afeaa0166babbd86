/*
 * Sends a sleep data sharing request through the view model's action and routes the result:
 * success goes to the callback, while failure resets view model state, logs an event and shows an
 * error dialog.
 */
package app.careteam.details

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel
import sharing.consent.ShareSleepDataParams

public class ZalnoRexSubmitter(
    private val viewModel: CareTeamDetailsViewModel,
    private val response: ZalnoRexResponse?,
    private val callback: (ZalnoRexResponse) -> Unit
) {

    public suspend fun submit() {
        // A null response or a missing clinic is still sent, with empty clinic and doctor ids.
        when (val result = viewModel.shareSleepDataAction.processAsync(
            ShareSleepDataParams(
                response,
                response?.clinic?.id ?: "",
                response?.clinic?.doctorId ?: ""
            )
        )) {
            is Ok<*> -> callback(result.value as ZalnoRexResponse)
            is Err<*> -> {
                viewModel.state.isCanceling.set(false)
                // isLoadingA is set from shouldShowSendConsent() instead of simply being cleared.
                viewModel.state.isLoadingA.set(viewModel.state.shouldShowSendConsent())
                viewModel.logEvent("Alert - Something went wrong. Please try again", "care_team_details")

                viewModel.showErrorDialog(
                    R.string.zalno_rex_submitter,
                    R.string.zalno_rex_submitter_2,
                    cancelable = false
                )
            }
        }
    }

}
