/*
 * Favourites or unfavourites a doctor through the repository's remote source, then normalizes the
 * outcome. A success carrying a FindADoctorResponse becomes a UI item, and any other success
 * becomes Unit. HTTP errors with status 400 or 404 may be turned into specific already-favourited
 * or already-unfavourited errors.
 */
package app.doctor.usecase

import app.ble.RemoteHelpers
import app.doctoraction.ContactAction
import app.doctoraction.DoctorActionEntity
import app.model.UserState
import app.network.errors.HttpError
import app.prefs.MiscPrefs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.doctor.DoctorAlreadyFavorited
import com.galrario.data.remote.models.doctor.DoctorAlreadyUnfavorited
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import com.galrario.data.remote.models.doctor.mapToUiItem
import com.squareup.moshi.Moshi
import doctors.DoctorsRepository
import javax.inject.Inject

class ToggleDoctorFavoriteUseCase @Inject constructor(
    private val doctorsRepository: DoctorsRepository,
    private val miscPrefs: MiscPrefs,
    private val moshi: Moshi
) : RemoteHelpers() {

    override suspend fun handleEvent(params: Any?): Result<Any, Exception> =
        toggleFavorite(params as DoctorActionEntity)

    private suspend fun toggleFavorite(params : DoctorActionEntity) : Result<Any, Exception> {
        val doctorId = params.doctorId
        val clinicId = params.clinicId
        // Only ContactAction.Remove unfavourites, and every other action favourites.
        val remove = params.action == ContactAction.Remove

        val favoriteResult =
            if (remove) doctorsRepository.doctorsRemoteSource.unfavoriteDoctor(doctorId, clinicId)
            else doctorsRepository.doctorsRemoteSource.favoriteDoctor(doctorId, clinicId)

        return when (favoriteResult) {
            is Ok -> {
                // The UI item is built using whether the stored user state is Logged at the moment
                // of the call.
                val uiItem =
                    if (favoriteResult.value is FindADoctorResponse)
                        (favoriteResult.value as FindADoctorResponse).mapToUiItem(miscPrefs.userState == UserState.Logged)
                    else Unit
                Ok(uiItem)
            }
            is Err -> {
                val error: HttpError? = favoriteResult.error as? HttpError
                // Errors that are not an HttpError are returned as they are.
                if (error == null) return Err(favoriteResult.error)
                when(error.statusCode){
                    400 -> {
                        return try {
                            // A null message throws at the !!, and a body that fails to parse
                            // throws in fromJson. Both land in the catch and return the raw
                            // HttpError.
                            val errorObject =
                                moshi.adapter(DoctorAlreadyFavorited::class.java)
                                    .fromJson(error.message!!)

                            // Only a parsed body whose error field equals the expected code
                            // replaces the HttpError. A null parse result or any other code keeps
                            // the original error.
                            if (errorObject is DoctorAlreadyFavorited
                                && "D-F" == errorObject.error
                            ) {
                                Err(errorObject)
                            } else {
                                Err(error)
                            }
                        } catch (e: Exception) {
                            Err(error)
                        }
                    }
                    404 -> {
                        // Any 404 maps to DoctorAlreadyUnfavorited without reading the body, for
                        // favourite requests as well as unfavourite requests.
                        return Err(DoctorAlreadyUnfavorited())
                    }
                    else -> return Err(error)
                }
            }
        }

    }
}
