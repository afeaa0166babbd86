/*
 * Sends a favorite or unfavorite change for one doctor card and keeps the card in step with the
 * outcome. The card's visibility flag is set to true before the request and back to false on every
 * path after it. The favorite state comes from the success value or from the kind of error, and
 * the doctor list is reloaded in both cases.
 */
package app.contract

import app.doctoraction.ContactAction
import app.doctoraction.DoctorActionEntity
import app.state.IdleState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.doctor.DoctorAlreadyFavorited
import com.galrario.data.remote.models.doctor.DoctorAlreadyUnfavorited
import com.galrario.features.findDoctor.FindADoctorViewModel

internal class FavoriteDoctorJob(
    private val viewModel: FindADoctorViewModel,
    private val uiItem: FindADoctorDataUiItem,
    private val request: ContactAction,
) {
    suspend operator fun invoke() {
        FindADoctorUiItem.updateFavouriteVisibility(uiItem, true)
        // The entity pairs the card's doctor and clinic ids with the action the caller passed in.
        val entity = DoctorActionEntity(uiItem.id, uiItem.clinicId, request)
        val result = viewModel.handleDoctorChangeActionRefactored.handleEvent(entity)
        when (result) {
            is Ok -> {
                // Only a success value that is itself a data item can make the card a favorite,
                // and then only if that item's flag is true; any other success value gives false.
                val isFavorite = result.value is FindADoctorDataUiItem && (result.value as FindADoctorDataUiItem).isFavorite
                val updatedUiItem = uiItem.copy(isFavorite = isFavorite)
                FindADoctorUiItem.updateFavouriteVisibility(updatedUiItem, false)

                // The event name uses the same type check as the flag: a data item value logs a
                // save, any other value logs an unsave.
                viewModel.trackEvent(
                    category = "Interaction",
                    action = "Button Press",
                    name = if (result.value is FindADoctorDataUiItem) "Save doctor" else "Unsave doctor",
                    null
                )
                viewModel.loadDoctors()
            }
            is Err -> {
                val error = result.error
                // The two "already" errors set the flag without a dialog: already favorited gives
                // true, already unfavorited gives false. Any other error shows the dialog and
                // leaves the card's previous flag.
                val isFavoriteError = error is DoctorAlreadyFavorited || error is DoctorAlreadyUnfavorited
                if (!isFavoriteError) {
                    viewModel.showErrorDialog(screenName = "find_doctor")
                }

                val resetUiItem = uiItem.copy(
                    isFavorite = if (isFavoriteError) {
                        error is DoctorAlreadyFavorited
                    } else {
                        uiItem.isFavorite
                    }
                )
                FindADoctorUiItem.updateFavouriteVisibility(resetUiItem, false)

                viewModel.loadDoctors()
            }
        }
    }
}
