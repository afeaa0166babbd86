/*
 * Handles a consent response in one of two ways. Index 0 ignores the response and reloads details
 * using the state's selectedName as the id. Any other index applies the response to the view
 * model.
 */
package app.careteam.details

import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel

class ZalnoRexResponseLambda(
    private val careTeamViewModel: CareTeamDetailsViewModel,
    private val actionIndex: Int
) : Function1<ZalnoRexResponse, Unit> {

    override fun invoke(response: ZalnoRexResponse) {
        when (actionIndex) {
            0 -> {
                careTeamViewModel.loadDetails(careTeamViewModel.state.selectedName)
            }
            else -> {
                careTeamViewModel.applyZalnoRex(response)
            }
        }
    }
}
