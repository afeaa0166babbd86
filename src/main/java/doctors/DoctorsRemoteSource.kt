/*
 * Runs the favourite and unfavourite tasks and reshapes their Ok results. The other three tasks
 * are only held as public fields, and DoctorsRepository runs them directly. Both methods build a
 * FavoriteDoctorRequest from the same doctor and clinic identifiers.
 */
package doctors

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import com.galrario.domain.repositories.doctors.FavoriteDoctorRequest

class DoctorsRemoteSource(
    val doctorsInTheAreaTask: DoctorsInTheAreaTask,
    val doctorsMyDoctorsTask: MyDoctorsTask,
    val doctorDetailsTask: DoctorDetailsTask,
    val favoriteDoctorTask: FavoriteDoctorTask,
    val unfavoriteDoctorTask: UnfavoriteDoctorTask
) {

    suspend fun favoriteDoctor(
        doctorId: String,
        clinicId: String
    ): Result<FindADoctorResponse?, Exception> {
        // An Err result is passed through unchanged, so callers see the task's own exception.
        return when (val response =
            favoriteDoctorTask.execute(FavoriteDoctorRequest(doctorId, clinicId))) {
            is Ok -> {
                // A null body becomes an empty FindADoctorResponse, so callers never get Ok(null)
                // despite the nullable type.
                return Ok(response.value ?: FindADoctorResponse())
            }
            is Err -> response
        }
    }

    suspend fun unfavoriteDoctor(doctorId: String, clinicId: String): Result<Unit, Exception> {
        return when (val response =
            unfavoriteDoctorTask.execute(FavoriteDoctorRequest(doctorId, clinicId))) {
            is Ok -> {
                // Any returned body is discarded, and success is reported as Ok(Unit).
                return Ok(Unit)
            }
            is Err -> response
        }
    }
}
