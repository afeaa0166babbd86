package app.careteam.details

import app.epoxy.ListItemSmallDoctorCardBindingModel_
import com.airbnb.epoxy.EpoxyController
import com.galrario.features.careTeamDetails.CareTeamDetailsActivity
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel

/**
 * Builds the doctor card list for one tab: index 0 renders favorite doctors, any other index
 * renders care team members.
 */
class EpoxyModelsBuilder(
    private val careTeamInfo: CareTeamDetailsUiItem,
    private val activity: CareTeamDetailsActivity,
    private val index: Int
) : (EpoxyController) -> Unit {

    override fun invoke(epoxyController: EpoxyController) {
        when (index) {
            0 -> {
                // Each card's Epoxy id is the doctor id, so duplicate ids within one list would
                // collide in diffing.
                careTeamInfo.favoriteDoctorsObservable.forEach { doctorUiItem ->
                    epoxyController.add(
                        ListItemSmallDoctorCardBindingModel_()
                            .id(doctorUiItem.id)
                            .item(doctorUiItem)
                            .interaction(activity.viewModel as CareTeamDetailsViewModel)
                    )
                }
            }
            else -> {
                careTeamInfo.careTeamMembersObservable.forEach { doctorUiItem ->
                    epoxyController.add(
                        ListItemSmallDoctorCardBindingModel_()
                            .id(doctorUiItem.id)
                            .item(doctorUiItem)
                            .interaction(activity.viewModel as CareTeamDetailsViewModel)
                    )
                }
            }
        }
    }
}
