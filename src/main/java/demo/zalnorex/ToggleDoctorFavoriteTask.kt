/*
 * This task flips a doctor's favorite flag in four JSON assets: the full doctor list, the user's
 * own doctor list, the doctor's details and the clinic's care team. request.isFavorite is the
 * current state, and each file stores its negation. For example, a request with isFavorite true
 * sets false everywhere and removes the doctor from the user's list. The full list is written and
 * then read back, so the user's list receives the already-updated entry. Ok(true) is returned
 * whichever files were found.
 */
package demo.zalnorex

import app.ble.RemoteHelpers
import app.storage.JsonFileStore
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.doctor.CareTeamDetailsResponse
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import java.util.Locale

class ToggleDoctorFavoriteTask(
    private  val fileOperator: JsonFileStore,
) : RemoteHelpers() {
    override suspend fun handleEvent(event: Any?): Any {
        // The event must be a FavoriteDoctorRequest, or a ClassCastException is thrown.
        val request = (event as FavoriteDoctorRequest)
        val doctorId = request.doctorId
        val dataPath = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_DOCTORS.json")
        val allDoctors = fileOperator.readJson(dataPath, true, FindADoctorResponse::class.java) as List<FindADoctorResponse>?
        allDoctors?.let { doctors ->
            val allDoctorsResponse = doctors.find { it.id== doctorId }
            // An id that is not found leaves the list unchanged, but the list is still written
            // back.
            allDoctorsResponse?.isFavorite = !request.isFavorite
            fileOperator.writeJson(dataPath, allDoctors, FindADoctorResponse::class.java)
        }

        // Reading the file back gives the entry with its flag flipped, and that entry is what gets
        // added below.
        val updatedDoctors = fileOperator.readJson(dataPath, true, FindADoctorResponse::class.java) as List<FindADoctorResponse>?
        val doctorFromAllDoctors : FindADoctorResponse? = updatedDoctors?.find { it.id == doctorId }
        doctorFromAllDoctors?.let { data->
            val dataPathMy = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_USERS_ME_DOCTORS.json")
            val myDoctors = fileOperator.readJson(dataPathMy, true, FindADoctorResponse::class.java) as List<FindADoctorResponse>?
            myDoctors?.let { myDoctorList->
               val favList = myDoctorList.toMutableList()
                // The doctor is added only when becoming a favorite and absent from the list; in
                // every other case, all entries with that id are removed.
                if (!request.isFavorite && favList.none { it.id == data.id }) {
                    favList.add(data)
                } else {
                    favList.removeIf { it.id == data.id }
                }
                fileOperator.writeJson(dataPathMy, favList, FindADoctorResponse::class.java)
            }

        }
        // The uppercased ids are used only to build file names; the lookups below compare against
        // the raw doctorId.
        val clinicId = request.clinicId.uppercase(Locale.ROOT)
        val doctorIdU = doctorId.uppercase(Locale.ROOT)
        val isDoctorFavorite = request.isFavorite

        val doctorDetailsPath = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_CLINICS_${clinicId}_DOCTORS_${doctorIdU}.json")
        val doctorDetails = fileOperator.readJson(doctorDetailsPath, false, DoctorDetailsResponse::class.java) as DoctorDetailsResponse?
        doctorDetails?.let { doctorDetailsResponse ->
            val data = doctorDetailsResponse.copy(isFavorite = !isDoctorFavorite)
            val dataPath = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_CLINICS_${clinicId}_DOCTORS_${doctorIdU}.json")
            fileOperator.writeJson(dataPath, data, DoctorDetailsResponse::class.java)
        }

        val doctorsFilePath = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_CLINICS_${clinicId}.json")
        val doctors = fileOperator.readJson(doctorsFilePath, false, CareTeamDetailsResponse::class.java) as CareTeamDetailsResponse?
        doctors?.let {
            val data = it
            // A doctor missing from the care team leaves it unchanged, but the file is still
            // rewritten.
            val doctorsInfo = doctors.doctors.find { doctorResponse -> doctorResponse.id == doctorId }
            doctorsInfo?.isFavorite = !isDoctorFavorite
            val dataPath = fileOperator.resolveAssetFile("GET_API_PATIENTAPP_V1_CLINICS_${clinicId}.json")
            fileOperator.writeJson(dataPath, data, CareTeamDetailsResponse::class.java)
        }

        return Ok(true)

    }
}
