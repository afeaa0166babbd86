/*
 * Maps an action index to a care-team details action: index 0 clears the view model's canceling
 * flag, and any other index reloads details for the view model's careTeamId.
 */
package app.careteam.details

import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel

class CareTeamActionLambda(
    private val careTeamViewModel: CareTeamDetailsViewModel,
    private val actionIndex: Int
) : Function0<Unit> {

    override fun invoke() {

        when (actionIndex) {
            0 -> {
                careTeamViewModel.state.isCanceling.set(false)
            }
            else -> {
                careTeamViewModel.loadDetails(careTeamViewModel.careTeamId)
            }
        }
    }
}
