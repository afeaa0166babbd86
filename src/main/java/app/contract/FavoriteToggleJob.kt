/*
 * Toggles a demo doctor's favorite flag. It sends the card's ids and current flag, and on success
 * writes the returned Boolean back into the card, clears its visibility flag and reloads the
 * doctors.
 */
package app.contract

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.findDoctor.FindADoctorViewModel
import demo.zalnorex.FavoriteDoctorRequest

internal class FavoriteToggleJob(
    private val viewModel: FindADoctorViewModel,
    private val uiItem: FindADoctorDataUiItem,
) {
    suspend operator fun invoke() {
        val result = viewModel.favoriteDemoDoctorAction.handleEvent(
            FavoriteDoctorRequest(
                doctorId = uiItem.id,
                clinicId = uiItem.clinicId,
                isFavorite = uiItem.isFavorite
            )
        )

        when (result) {
            is Ok<*> -> {
                // The success value is the new favorite flag, and the card is copied with it.
                val isFavorite = result.value as Boolean
                val updatedUiItem = uiItem.copy(isFavorite = isFavorite)
                FindADoctorUiItem.updateFavouriteVisibility(updatedUiItem, false)

                viewModel.loadDoctors()
            }
            is Err<*> -> {
                val error = result.error
            }
        }
    }
}
