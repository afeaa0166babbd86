/*
 * Adds or removes the current doctor as a favourite and then settles the favourite buttons. The
 * request carries an Add or Remove action built from uiState's ids. Both outcomes call
 * updateFavouriteVisibility with loading off and derive the favourite flag from the result or the
 * error.
 */
package app.doctor

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.doctor.DoctorAlreadyFavorited
import com.galrario.data.remote.models.doctor.DoctorAlreadyUnfavorited
import com.galrario.features.doctorDetails.DoctorDetailsViewModel
import app.contract.FindADoctorDataUiItem
import app.doctoraction.ContactAction
import app.doctoraction.DoctorActionEntity

class ToggleFavorite(
    private val viewModel: DoctorDetailsViewModel,
    private val remove: Boolean
) {
    suspend operator fun invoke() {
        val parameters = DoctorActionEntity(
            doctorId = viewModel.uiState.doctorDetailsResponse.id,
            clinicId = viewModel.uiState.doctorDetailsResponse.clinicResponse.id,
            action = if (remove) ContactAction.Remove else ContactAction.Add
        )
        when (val result = viewModel.handleDoctorChangeActionRefactored.processAsync(parameters)) {
            is Ok<*> -> {
                val uiItemData = result.value
                // Any Ok value that is not a FindADoctorDataUiItem counts as not favourite.
                viewModel.uiState.updateFavouriteVisibility(
                    isLoading = false,
                    isFav = uiItemData is FindADoctorDataUiItem && uiItemData.isFavorite
                )
            }
            is Err<*> -> {
                // An "already (un)favorited" error tells the real state; otherwise keep the state before the request
                result.error.let {
                    // For example, remove true with any other error gives true, so the doctor
                    // stays a favourite. DoctorAlreadyUnfavorited gives false whatever remove is.
                    viewModel.uiState.updateFavouriteVisibility(
                        isLoading = false,
                        isFav = it is DoctorAlreadyFavorited || (it !is DoctorAlreadyUnfavorited && remove)
                    )
                }
            }
        }
    }
}
