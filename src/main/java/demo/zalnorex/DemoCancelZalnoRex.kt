package demo.zalnorex

import app.ble.RemoteHelpers
import app.zalnorex.usecase.RequestStatus
import app.storage.JsonFileStore
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import com.galrario.data.remote.models.user.ZalnoRexResponse
import java.time.LocalDateTime

class DemoCancelZalnoRex(private val demoFileOperator: JsonFileStore) : RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Ok<ZalnoRexResponse> {
        val params = input as DemoCancelZalnoRexParams
        // Upper-cased because the asset file names embed ids in capitals, so lower-case input
        // still finds the same file.
        val clinicId = params.clinicId.uppercase()
        val doctorId = params.doctorId.uppercase()

        val doctorDetailsFileName = "GET_API_PATIENTAPP_V1_CLINICS_${clinicId}_DOCTORS_${doctorId}.json"

        // A missing or unreadable doctor details file is skipped silently, and nothing is written
        // in that case.
        (demoFileOperator.readJson(demoFileOperator.resolveAssetFile(path = doctorDetailsFileName), false, DoctorDetailsResponse::class.java) as DoctorDetailsResponse?)?.let { doctorDetailsResponse ->
            doctorDetailsResponse.clinicResponse.zalnoRex?.status = RequestStatus.Unknown
            // Writing the modified doctor details response back to the same file
            demoFileOperator.writeJson(demoFileOperator.resolveAssetFile(path = doctorDetailsFileName), doctorDetailsResponse, DoctorDetailsResponse::class.java)
        }

        // Uses let, not ?.let, so a null clinic id reaches the block and builds a file name
        // containing the text "null".
        params.zalnoRexResponse?.clinic?.id.let { id ->
            // Only an empty clinic id is skipped; a missing one still goes through
            if (id?.isEmpty() != true) {
                (demoFileOperator.readJson(demoFileOperator.resolveAssetFile(path = "GET_API_PATIENTAPP_V1_SHARING_CONSENTS_${id}.json"), false, ZalnoRexResponse::class.java) as ZalnoRexResponse?)
                    ?.apply consent@{
                        // Clears deletedOn so the consent reads as cancelled rather than deleted.
                        this.status = RequestStatus.Cancelled
                        this.statusUpdatedDate = LocalDateTime.now()
                        this.deletedOn = null
                        // Writing the modified response back to the same file
                        demoFileOperator.writeJson(demoFileOperator.resolveAssetFile(
                            path = "GET_API_PATIENTAPP_V1_SHARING_CONSENTS_${id}.json"),
                            this,
                            ZalnoRexResponse::class.java)

                        // Always true here, because the outer check already excluded an empty id.
                        if (id?.isEmpty() != true) {
                            // Replaces the entry for the same clinic, then appends the updated
                            // consent at the end of the list.
                            (demoFileOperator.readJson(demoFileOperator.resolveAssetFile(path = "GET_API_PATIENTAPP_V1_USERS_ME_SHARING_CONSENTS.json"), true, ZalnoRexResponse::class.java) as ArrayList<ZalnoRexResponse>?)
                                ?.apply {
                                    // Removing the existing response for the same clinic
                                    this.removeIf { it.clinic?.id == id }

                                    // Adding the modified response
                                    this.add(this@consent)
                            }.also {
                                // Runs even when the list file could not be read, in which case it
                                // writes an empty list and wipes the file.
                                demoFileOperator.writeJson(
                                    demoFileOperator.resolveAssetFile(path = "GET_API_PATIENTAPP_V1_USERS_ME_SHARING_CONSENTS.json"),
                                    it ?: emptyList<ZalnoRexResponse>(),
                                    ZalnoRexResponse::class.java
                                )
                            }
                        }
                    }
            }
        }

        // Return the ZalnoRexResponse, or a default one if not found
        return Ok(params.zalnoRexResponse?.copy(status = RequestStatus.Unknown) ?: ZalnoRexResponse(status = RequestStatus.Unknown))
    }

}
