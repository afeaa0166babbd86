/*
 * When the stored sharing consent is not Cancelled, this task rewrites several JSON asset files so
 * that the doctor's clinic consent, the per-clinic consent and the user's consent list all read
 * Pending. It then returns a Pending copy of the request's consent. A Cancelled consent skips
 * every file write and is returned as Cancelled. Every path is built from the clinic and doctor
 * ids, so the files touched depend on those ids.
 */
package demo.zalnorex

import app.ble.RemoteHelpers
import app.doctor.DoctorDetailsState
import app.zalnorex.usecase.RequestStatus
import app.storage.JsonFileStore
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import com.galrario.data.remote.models.user.ZalnoRexResponse
import java.time.LocalDateTime
import java.util.Locale

class CancelZalnoRexTask(
    private val fileOperator: JsonFileStore
) : RemoteHelpers() {
    override suspend fun handleEvent(event: Any?): Any {
        // The event must be a DoctorDetailsState; anything else throws ClassCastException.
        val request = event  as DoctorDetailsState
        val requestStatus = request.zalnoRex?.status
        // A null zalnoRex also takes this branch, because null != Cancelled.
        if (requestStatus != RequestStatus.Cancelled) {
            val doctorDetails = request.doctorDetailsResponse
            // Locale.ROOT keeps the uppercased ids, and so the file names, the same on any device
            // locale.
            val clinicId = doctorDetails.clinicResponse.id.uppercase(Locale.ROOT)
            val doctorId = doctorDetails.id.uppercase(Locale.ROOT)
            val path = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_CLINICS_${clinicId}_DOCTORS_${doctorId}.json")
            val doctors = fileOperator.readJson(path, false, DoctorDetailsResponse::class.java) as DoctorDetailsResponse?
            if(null!=doctors){
                // Only a clinic that already has a consent gets the new status; otherwise the
                // details are written back unchanged.
                doctors.clinicResponse.zalnoRex?.status = RequestStatus.Pending
                val dataPath = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_CLINICS_${clinicId}_DOCTORS_${doctorId}.json")
                fileOperator.writeJson(dataPath, doctors, DoctorDetailsResponse::class.java)
            }

            val clinicID = (request.zalnoRex?.clinic)?.id.orEmpty()
            val clinicPath = fileOperator .resolveAssetFile("GET_API_PATIENTAPP_V1_SHARING_CONSENTS_${clinicID}.json")
            val clinicSharing = fileOperator.readJson(clinicPath, false, ZalnoRexResponse::class.java) as ZalnoRexResponse?
            clinicSharing?.let {
                // The consent is marked Pending, stamped with the current time, and its deletion
                // mark is cleared.
                it.status = RequestStatus.Pending
                it.statusUpdatedDate = LocalDateTime.now()
                it.deletedOn = null
                val dataPath = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_SHARING_CONSENTS_${clinicID}.json")
                fileOperator.writeJson(dataPath, it, ZalnoRexResponse::class.java)

                // The `true` flag reads this file as a list, unlike the single-object reads above.
                val pathMy = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_USERS_ME_SHARING_CONSENTS.json")
                val consentsListMy = fileOperator
                    .readJson(pathMy, true, ZalnoRexResponse::class.java) as ArrayList<ZalnoRexResponse>?

                consentsListMy?.removeIf { consent ->
                    consent.clinic?.id == clinicID
                }
                // Every entry whose clinic id matches is removed first, then the updated consent
                // is appended, so repeated runs leave one entry for that clinic.
                consentsListMy?.add(it)
                // When the list read gives null, an empty list is written in its place.
                fileOperator.writeJson(pathMy, consentsListMy ?: emptyList<ZalnoRexResponse>(), ZalnoRexResponse::class.java)

            }
            // The returned value is built from the request, not from the files just written.
            val zalnoRex = request.zalnoRex?.copy(status = RequestStatus.Pending)
                ?: ZalnoRexResponse(status = RequestStatus.Pending)
            return Ok(zalnoRex)
        } else {
            // In the Cancelled case nothing is written to disk.
            val zalnoRex = request.zalnoRex?.copy(status = RequestStatus.Cancelled)
                ?: ZalnoRexResponse(status = RequestStatus.Cancelled)
            return Ok(zalnoRex)
        }
    }
  }
