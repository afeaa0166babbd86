/*
 * Retrofit definitions for clinician, practice and patient endpoints. The Call methods do nothing
 * until the caller executes or enqueues them. The suspend methods run when awaited and return the
 * raw Response. Write calls return ResponseBody, so callers get the raw body rather than a parsed
 * model.
 */
package app.remote

import com.galrario.data.remote.models.clinician.ClinicianPayloadResponse
import com.galrario.data.remote.models.clinician.ClinicianPracticeDeIdentifiedIdResponse
import com.galrario.data.remote.models.clinician.ClinicianPracticePayloadResponse
import com.galrario.data.remote.models.clinician.ClinicianPracticeSettingsPayloadResponse
import com.galrario.data.remote.models.clinician.CreateNewPatientRequest
import com.galrario.data.remote.models.clinician.PatchClinicianRequest
import com.galrario.data.remote.models.clinician.PatientBasicInfoResponse
import com.galrario.data.remote.models.clinician.PortalPayloadResponse
import com.galrario.data.remote.models.clinician.UpdatePatientRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ClinicianApi {
    /**
     * "me" points at the clinician whose credentials the HTTP client sends, so no id is passed.
     */
    @GET("Clinicians/me")
    fun getClinician(): Call<ClinicianPayloadResponse>

    /**
     * Setting excludePatientsWithIpg to true appends ?ExcludePatientsWithIpg=true to the
     * practice's patient list request.
     */
    @GET("Practices/{id}/patients/ipg-filter")
    fun getPatientsExcludingIpg(
        @Path("id") practiceId: String,
        @Query("ExcludePatientsWithIpg") excludePatientsWithIpg: Boolean
    ): Call<PortalPayloadResponse<List<PatientBasicInfoResponse>>>


    /**
     * The Active-PracticeId header sends the practice context with the update, separate from the
     * patient id in the path.
     */
    @PATCH("Patients/{patientId}")
    fun updatePatient(
        @Path("patientId") patientId: String,
        @Header("Active-PracticeId") activePracticeId: String,
        @Body body: UpdatePatientRequest
    ): Call<ResponseBody>

    @PATCH("Clinicians/me")
    fun patchClinician(@Body body: PatchClinicianRequest): Call<ResponseBody>

    /**
     * The new patient is created under the practice named in the path.
     */
    @POST("practices/{practiceId}/patients")
    fun createPatient(
        @Path("practiceId") practiceId: String,
        @Body body: CreateNewPatientRequest
    ): Call<ResponseBody>

    @GET("Practices/{id}/free-deid")
    fun getPracticeDeIdentifiedId(@Path("id") id: String): Call<ClinicianPracticeDeIdentifiedIdResponse>

    /**
     * As a suspend function returning Response, an HTTP error status does not throw. Callers must
     * check isSuccessful, while network failures still throw.
     */
    @GET("Clinicians/me/practices")
    suspend fun getClinicianPractices(): Response<ClinicianPracticePayloadResponse>

    @GET("Practices/{id}/settings")
    suspend fun getPracticeSettings(@Path("id") id: String): Response<ClinicianPracticeSettingsPayloadResponse>
}
