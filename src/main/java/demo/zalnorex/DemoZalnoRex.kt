/*
 * Applies a consent status change to the demo JSON files and returns the updated consent list.
 * handleEvent first rewrites the consent in the shared list file and in its own per-consent file.
 * If a removal time is given, it also clears that clinic's doctors from the user's doctor list and
 * resets their flags. It then updates one doctor's care-team flag, the user and clinic doctor
 * lists, and that doctor's details status. Every step reads a file, changes it and writes it back,
 * so later steps such as findClinicIdForConsent see what earlier steps wrote.
 */
package demo.zalnorex

import app.ble.RemoteHelpers
import app.zalnorex.usecase.RequestStatus
import app.storage.JsonFileStore
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.doctor.CareTeamDetailsResponse
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import com.galrario.data.remote.models.doctor.DoctorResponse
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import com.galrario.data.remote.models.user.ZalnoRexResponse
import java.time.LocalDateTime
import java.util.UUID

class DemoZalnoRex(private val demoFileOperator: JsonFileStore): RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Ok<List<ZalnoRexResponse>> {
        val event = input as DemoZalnoRexParam

        val zalnoRexId = event.zalnoRexId
        val newStatus = event.newStatus
        val deletedOn = event.deletedOn
        val eventDoctorId = event.doctorId

        // The matching consent is changed in place inside the list just read, and the whole list
        // is written back below; when the read gives null, an empty list is written instead.
        val zalnoRexResponse = (demoFileOperator.readJson(
            demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_USERS_ME_SHARING_CONSENTS.json"),
            true,
            ZalnoRexResponse::class.java
        ) as ArrayList<ZalnoRexResponse>?)?.also { consents ->
            consents.find { it.id == zalnoRexId }?.apply {
                this.status = newStatus
                this.statusUpdatedDate = LocalDateTime.now()
                this.deletedOn = deletedOn
            }
        }

        // Writing the modified response back to the same file
        demoFileOperator.writeJson(demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_USERS_ME_SHARING_CONSENTS.json"), zalnoRexResponse ?: emptyList<ZalnoRexResponse>(), ZalnoRexResponse::class.java)

        // The per-consent file is named by zalnoRexId and gets the same three values; it is
        // rewritten only when the read gives a consent.
        val filteredConsent = (demoFileOperator.readJson(demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_SHARING_CONSENTS_${zalnoRexId}.json"), false, ZalnoRexResponse::class.java) as ZalnoRexResponse?)?.apply {
                this.status = newStatus
                this.statusUpdatedDate = LocalDateTime.now()
                this.deletedOn = deletedOn
        }
        // Writing the modified response back to the same file
        if (filteredConsent != null) {
            demoFileOperator.writeJson(
                demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_SHARING_CONSENTS_${zalnoRexId}.json"),
                filteredConsent,
                ZalnoRexResponse::class.java
            )
        }

        // A non-null deletedOn marks a removal, so each listed doctor of the consent's clinic gets
        // its details status set to Unknown and inCareTeam set to false, and those doctors are
        // then dropped from the user's list.
        if (deletedOn != null) {
            // This rereads the consent list written above; when it returns null, the filter below
            // matches doctors whose clinicId is also null.
            val clinicId = findClinicIdForConsent(zalnoRexId)

            (demoFileOperator.readJson(demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_USERS_ME_DOCTORS.json"), true, FindADoctorResponse::class.java) as ArrayList<FindADoctorResponse>?)
                ?.also { results ->
                    results.filter { it.clinicId == clinicId }
                        .forEach { filteredDoctor ->
                            updateDoctorZalnoRex(
                                clinicId = clinicId,
                                doctorId = filteredDoctor.id,
                                deletedOn = deletedOn
                            )
                            updateDoctorCareTeamStatus(
                                doctorId = filteredDoctor.id,
                                deletedOn = deletedOn
                            )
                        }
                    // Removal runs only after the loop, so every doctor of the clinic was updated
                    // first.
                    results.removeIf { it.clinicId == clinicId }
                    demoFileOperator.writeJson(
                        demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_USERS_ME_DOCTORS.json"),
                        results,
                        FindADoctorResponse::class.java
                    )
                }

        }

        // For Cancelled, the doctor comes from the consent's clinic in the list read above, for
        // example clinic doctorId "d1" gives "d1", or "" when it is missing; any other status
        // takes the event's doctorId, whose default "" skips the block below.
        val docId = if (newStatus == RequestStatus.Cancelled) {
            zalnoRexResponse?.find { it.id == zalnoRexId }?.clinic?.doctorId ?: ""
        } else {
            eventDoctorId
        }

        if (docId.isNotEmpty()) {
            val clinicId = findClinicIdForConsent(zalnoRexId)

            // The doctors catalogue is written here before it is read again below, so the second
            // read sees this flag.
            updateDoctorCareTeamStatus(docId, deletedOn)

            (demoFileOperator.readJson(
                demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_USERS_ME_DOCTORS.json"),
                true,
                FindADoctorResponse::class.java
            ) as ArrayList<FindADoctorResponse>?)?.run {
                (demoFileOperator.readJson(
                    demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_DOCTORS.json"),
                    true,
                    FindADoctorResponse::class.java
                ) as ArrayList<FindADoctorResponse>?)?.find { it.id == eventDoctorId }?.also { doctor ->
                    doctor.inCareTeam = deletedOn == null
                    // Any existing entry with the same id is removed before the doctor is added, so
                    // repeated calls keep a single entry.
                    this.removeIf { it.id == doctor.id }
                    // After the user list changes, the clinic's care-team file drops any entry
                    // with the doctor's id and adds one built from the catalogue fields, with a
                    // random UUID when the id is null; a null clinic id makes the file name use an
                    // empty id.
                    this.add(doctor).also {
                        val careTeamDetailsResponse = (demoFileOperator.readJson(
                            demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_CLINICS_${(clinicId ?: "").uppercase()}.json"),
                            false,
                            CareTeamDetailsResponse::class.java
                        ) as CareTeamDetailsResponse?)
                        careTeamDetailsResponse?.let { temp ->
                            demoFileOperator.writeJson(
                                demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_CLINICS_${(clinicId ?: "").uppercase()}.json"),
                                temp.copy(
                                    doctors = temp.doctors.toMutableList().apply {
                                        this.removeIf { it.id == doctor.id }
                                        this.add(
                                            DoctorResponse(
                                                id = doctor.id ?: UUID.randomUUID().toString(),
                                                firstName = doctor.firstName,
                                                lastName = doctor.lastName,
                                                prefix = doctor.prefix,
                                                iconUrl = doctor.iconUrl,
                                                mimeType = doctor.mimeType,
                                                inCareTeam = doctor.inCareTeam,
                                                isFavorite = doctor.isFavorite
                                            )
                                        )
                                    }
                                ),
                                CareTeamDetailsResponse::class.java
                            )
                        }
                    }
                }

                // The user's doctor list is written back even when no catalogue doctor matched.
                this.also {

                    // Writing the modified response back to the same file
                    demoFileOperator.writeJson(
                        demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_USERS_ME_DOCTORS.json"),
                        it,
                        FindADoctorResponse::class.java
                    )
                }

            }

            // For Cancelled this gives a non-null time, so updateDoctorZalnoRex sets Unknown;
            // otherwise deletedOn decides, and null there gives Completed.
            val lastDoctorStatusUpdate : LocalDateTime? = if (newStatus == RequestStatus.Cancelled) {
                LocalDateTime.now()
            } else {
                null
            }

            updateDoctorZalnoRex(
                clinicId = clinicId,
                doctorId = docId,
                deletedOn = lastDoctorStatusUpdate ?: deletedOn
            )
        }

        // Returns the list as read and changed above, not a fresh read of the file.
        return Ok(zalnoRexResponse ?: emptyList())
    }


    /**
     * Reads the consent list file on each call, so it reflects earlier writes; returns null when
     * the file reads as null, no consent has this id, or the consent has no clinic.
     */
    fun findClinicIdForConsent(zalnoRexId: String): String? {
        return (demoFileOperator.readJson(demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_USERS_ME_SHARING_CONSENTS.json"), true, ZalnoRexResponse::class.java) as ArrayList<ZalnoRexResponse>?)
            ?.find {
                it.id == zalnoRexId
            }?.clinic?.id
    }

    /**
     * Does nothing for a null doctorId; inCareTeam becomes true only when deletedOn is null, and
     * the list is written back even when no doctor matched.
     */
    fun updateDoctorCareTeamStatus(doctorId: String?, deletedOn: LocalDateTime?) {
        doctorId?.let { doctor ->
            val doctorFile = demoFileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_DOCTORS.json")
            val doctorList = (demoFileOperator.readJson(doctorFile, true, FindADoctorResponse::class.java) as ArrayList<FindADoctorResponse>?)
            doctorList?.find {
                it.id == doctor
            }?.apply {
                this.inCareTeam = deletedOn == null
            }
            // Writing the modified response back to the same file
            if (doctorList != null) {
                demoFileOperator.writeJson(doctorFile, doctorList, FindADoctorResponse::class.java)
            }
        }
    }

    /**
     * Both ids are uppercased to match the file name, and a null id appears as "null" in the
     * template; no write happens when the file reads as null, and a null zalnoRex leaves the
     * status unchanged but the file is still rewritten.
     */
    fun updateDoctorZalnoRex(clinicId: String?, doctorId: String?, deletedOn: LocalDateTime?) {
        val clinicIdUpper = clinicId?.uppercase()
        val doctorIdUpper = doctorId?.uppercase()
        val filePath = "GET_API_PATIENTAPP_V1_CLINICS_${clinicIdUpper}_DOCTORS_${doctorIdUpper}.json"
        (demoFileOperator.readJson(demoFileOperator.resolveAssetFile(filePath), false, DoctorDetailsResponse::class.java) as DoctorDetailsResponse?)
            ?.also {
                it.clinicResponse.zalnoRex?.status = if (deletedOn == null) {
                    RequestStatus.Completed
                } else {
                    RequestStatus.Unknown
                }
                demoFileOperator.writeJson(demoFileOperator.resolveAssetFile(filePath), it, DoctorDetailsResponse::class.java)
            }
    }
}
