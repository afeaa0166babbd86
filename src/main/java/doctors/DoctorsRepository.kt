/*
 * Gives callers doctor lookups by running the remote source's tasks and normalising their results.
 * An Ok with a missing body is replaced by an empty default, and an Err passes through as it is.
 * Each method builds its own request object from its arguments, so callers never handle the task
 * layer.
 */
package doctors

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import app.screen.InspireIntent

class DoctorsRepository(
    val doctorsRemoteSource: DoctorsRemoteSource
) {

    suspend fun getDoctorDetails(
        clinicId: String,
        doctorId: String
    ): Result<DoctorDetailsResponse, Exception> {
        return when (val response =
            doctorsRemoteSource.doctorDetailsTask.execute(GetDoctorDetailsRequest(clinicId, doctorId))) {
            is Ok -> {
                // A null body maps to an empty DoctorDetailsResponse, so an Ok never holds null.
                return Ok(response.value ?: DoctorDetailsResponse())
            }
            is Err -> response
        }
    }

    suspend fun getDoctorsInArea(
        userJourney: InspireIntent,
        latitude: Double?,
        longitude: Double?,
        searchFlag: Boolean,
        query: String?
    ): Result<List<FindADoctorResponse>?, Exception> {
        // The arguments are packed in declaration order, and DoctorsInTheAreaTask unpacks them in
        // that same order for the search call.
        return when (val response = doctorsRemoteSource.doctorsInTheAreaTask.execute(
                DoctorsInAreaRequest(
                    userJourney,
                    latitude,
                    longitude,
                    searchFlag,
                    query
                )
            )) {
            is Ok -> {
                // A null list becomes an empty one, so this Ok never holds null even though the
                // declared type allows it.
                return Ok(response.value ?: emptyList())
            }
            is Err -> response
        }
    }

    suspend fun getMyDoctors(): Result<List<FindADoctorResponse>?, Exception> {
        return when (val response = doctorsRemoteSource.doctorsMyDoctorsTask.execute()) {
            is Ok -> {
                // This uses the same null-to-empty mapping as the area search.
                return Ok(response.value ?: emptyList())
            }
            is Err -> response
        }
    }
}
