/*
 * Builds one Epoxy model per doctor into the given controller. Index 0 reads the favorite doctors,
 * and any other index reads the care-team members. Each model is keyed by the doctor's id, carries
 * the doctor item, and uses the activity's view model as its interaction handler.
 */
package app.careteam.details

import app.epoxy.UserEventActivityInjector
import com.airbnb.epoxy.EpoxyController
import com.galrario.features.careTeamDetails.CareTeamDetailsActivity
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel

class EpoxyModelsBuilder(
    private val careTeamInfo: CareTeamDetailsUiItem,
    private val activity: CareTeamDetailsActivity,
    private val index: Int
) : (EpoxyController) -> Unit {

    override fun invoke(epoxyController: EpoxyController) {
        when (index) {
            0 -> {
                // The favorites list is iterated as it stands when the builder runs, so later
                // changes to the list only appear after the controller builds again.
                careTeamInfo.favoriteDoctorsObservable.forEach { doctorUiItem ->
                    epoxyController.add(
                        UserEventActivityInjector()
                            .withStringId(doctorUiItem.id)
                            .apply {
                                // The cast throws ClassCastException if the activity's viewModel
                                // is not a CareTeamDetailsViewModel.
                                item = doctorUiItem
                                interaction = activity.viewModel as CareTeamDetailsViewModel
                            }
                    )
                }
            }
            else -> {
                // This is the same model setup as the favorites branch, but it iterates the
                // care-team members list.
                careTeamInfo.careTeamMembersObservable.forEach { doctorUiItem ->
                    epoxyController.add(
                        UserEventActivityInjector()
                            .withStringId(doctorUiItem.id)
                            .apply {
                                item = doctorUiItem
                                interaction = activity.viewModel as CareTeamDetailsViewModel
                            }
                    )
                }
            }
        }
    }
}
