/*
 * Sends a demo favourite request with the current doctor id, clinic id and favourite flag. On
 * success it reloads the details; an error changes nothing.
 */
package app.doctor

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.doctorDetails.DoctorDetailsViewModel
import demo.zalnorex.FavoriteDoctorRequest

class RefreshDoctorDetails(
    private val viewModel: DoctorDetailsViewModel
) {
    suspend operator fun invoke() {
        when (val result = viewModel.favoriteDemoDoctorAction.processAsync(
            FavoriteDoctorRequest(
                viewModel.uiState.doctorDetailsResponse.id,
                viewModel.uiState.doctorDetailsResponse.clinicResponse.id,
                viewModel.uiState.doctorDetailsResponse.isFavorite

            )
        )) {
            is Ok<*> -> {
                val sucessResult = result.value
                // The ids for the reload are read from the current uiState, before the reload can
                // replace it.
                viewModel.loadDoctorDetails(
                    doctorId = viewModel.uiState.doctorDetailsResponse.id,
                    clinicId = viewModel.uiState.doctorDetailsResponse.clinicResponse.id
                )
            }
            is Err<*> -> {
                val errorResult = result.error
            }
        }
    }
}
