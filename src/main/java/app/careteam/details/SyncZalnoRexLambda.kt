/*
 * Sends a requested status for one consent response through the demo change action. On success it
 * schedules follow-up work for Pending, cancels that work for Cancelled, and then applies the
 * matching response from the returned list. Other statuses only apply the response.
 */
package app.careteam.details

import app.zalnorex.usecase.RequestStatus
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel
import demo.zalnorex.DemoZalnoRexParam

class SyncZalnoRexLambda(
    private val careTeamViewModel: CareTeamDetailsViewModel,
    private val zalnoRexResponse: ZalnoRexResponse,
    private val zalnoRexStatus: RequestStatus?
) {

    suspend operator fun invoke() {
        val result = careTeamViewModel.demoChangeZalnoRexAction.processAsync(
            DemoZalnoRexParam(
                zalnoRexResponse.id,
                zalnoRexStatus!!
            )
        )

        when (result) {

            is Ok<*> -> {

                // The cast is unchecked, so element types are not verified here; an element of the
                // wrong type would throw ClassCastException when the list is read.
                @Suppress("UNCHECKED_CAST")
                val newResponses = result.value as List<ZalnoRexResponse>
                // Upon success, kick-off a job
                if (zalnoRexStatus == RequestStatus.Pending) {
                    careTeamViewModel.syncScheduler.scheduleDemoZalnoRex(zalnoRexResponse.id, "")
                }

                // Once the consent is cancelled, cancel its follow-up job
                if (zalnoRexStatus == RequestStatus.Cancelled) {
                    // The unique work name is the response id, which is the same id that the
                    // Pending branch passes to scheduleDemoZalnoRex.
                    careTeamViewModel.syncScheduler.workManager.cancelUniqueWork(zalnoRexResponse.id)
                }

                // If the returned list lacks this id, an empty ZalnoRexResponse is applied
                // in its place.
                val updatedResponse = newResponses.firstOrNull {
                    it.id == zalnoRexResponse.id
                } ?: ZalnoRexResponse()

                careTeamViewModel.applyZalnoRex(updatedResponse)
            }

            is Err<*> -> {
                val error = result.error
            }
        }
    }
}
