/*
 * Builds the screen state for a doctor's details page from a doctor record fetched through
 * GetDoctorUseCase. handleEvent casts its untyped params, and loadDoctorDetails asks the injected
 * use case for the record by clinic and doctor id. On success it turns the record into a
 * DoctorDetailsState of observable flags, resource ids and format arguments. Whether the contact,
 * favourite and sharing items are visible depends on which clinic fields are filled and on whether
 * the user counts as authenticated. A failed fetch returns its error in place of a state.
 */
package app.doctor.usecase

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.ble.RemoteHelpers
import app.ble.statusToTitleRes
import app.chart.FeatureFlags
import app.doctor.DetailItem
import app.doctor.DoctorDetailsState
import app.zalnorex.usecase.RequestStatus
import com.galrario.R
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.galrario.data.remote.models.doctor.getFullDoctorName
import javax.inject.Inject

class LoadDoctorDetailsUseCase @Inject constructor ( private val getDoctorDetailsAction: GetDoctorUseCase): RemoteHelpers() {

    override suspend fun handleEvent(params: Any?): Result<DoctorDetailsState,Exception> {
       // The cast throws if params is null or is not a LoadUiItemDataParams, so that failure
       // surfaces as an exception rather than as an Err.
       return loadDoctorDetails(params as LoadUiItemDataParams)
    }

    /**
     * Null address parts are replaced by empty strings, so the address formatParams always has six
     * entries in the order name, address1, address2, city, state, zip. The connection item gets
     * the doctor's full name, then the clinic name.
     */
    private suspend fun loadDoctorDetails(params: LoadUiItemDataParams): Result<DoctorDetailsState,Exception>{
        val clinicId = params.clinicId
        val doctorId = params.doctorId

        // The mapping block runs only when the fetch returns Ok. The favourite buttons need both
        // the flag and authentication: with isFavorite false and the user authenticated, add shows
        // and remove hides, while an unauthenticated user sees neither, whatever isFavorite is.
        // The call button needs only a non-empty phone number, but the email button also needs
        // authentication. The profile picture shows only for a non-null, non-empty iconUrl, which
        // also serves as the subtitle.
        return getDoctorDetailsAction.handleEvent(GetDoctorActionParams(clinicId, doctorId)).map {
            // In demo mode every authentication check below passes, whatever
            // params.isAuthenticated says, so the email, favourite and sharing items can appear
            // without sign-in.
            val isAuthenitcated = if(FeatureFlags.demoMode) true else params.isAuthenticated
            // Raw values are string and drawable resource ids
            DoctorDetailsState(
                        fullName = it.getFullDoctorName(),
                        subtitle = it.iconUrl,
                        profilePictureVisibility = ObservableBoolean(!it.iconUrl.isNullOrEmpty()),
                        emailAddressButtonVisibility = ObservableBoolean(!it.clinicResponse.emailAddress.isNullOrEmpty() && isAuthenitcated),
                        callNowButtonVisibility = ObservableBoolean(!it.clinicResponse.phoneNumber.isNullOrEmpty()),
                        addFavouriteDoctorVisibility = ObservableBoolean(!it.isFavorite && isAuthenitcated),
                        removeFavouriteDoctorVisibility = ObservableBoolean(it.isFavorite && isAuthenitcated),
                        favButtonLoadingVisibility = ObservableBoolean(false),
                        addressDetails = DetailItem(title = null,
                            description = ObservableInt(R.string.load_doctor_details_use_case_icon_2),
                            imageRes = ObservableInt(R.drawable.ic_load_doctor_details_use_case_icon_background),
                            formatParams = ObservableField<Array<String>>(
                                arrayOf(
                                it.clinicResponse.name ?: "",
                                it.clinicResponse.address1 ?: "",
                                it.clinicResponse.address2 ?: "",
                                it.clinicResponse.city ?: "",
                                it.clinicResponse.state ?: "",
                                it.clinicResponse.zip ?: ""
                            )
                            )),
                        telemedicineDetails = DetailItem(title = null,
                            description = ObservableInt(R.string.load_doctor_details_use_case_icon_3),
                            imageRes = ObservableInt(R.drawable.ic_load_doctor_details_use_case_icon_background_4),
                            groupVisibility = ObservableBoolean(it.clinicResponse.hasTelemedicine)),
                        inspireAdvisorDetails = DetailItem(title = null,
                            description = ObservableInt(R.string.load_doctor_details_use_case_icon),
                            imageRes = ObservableInt(R.drawable.ic_load_doctor_details_use_case_icon_background_2),
                            groupVisibility = ObservableBoolean(it.clinicResponse.hasTrackableNumber)),
                        connectionDetails = DetailItem(
                            title = ObservableField<Int>(
                                it.clinicResponse.zalnoRex?.status.statusToTitleRes()
                            ),
                            description = ObservableInt(
                                when(it.clinicResponse.zalnoRex?.status){
                                    // The icon and label chosen here must follow the same sharing
                                    // consent status as the label from statusToTitleRes, so the
                                    // three when blocks stay in step.
                                    RequestStatus.Pending -> R.string.load_doctor_details_use_case_pending_2
                                    // A null status falls to the else branch, as does any status
                                    // other than Pending and Rejected. The status is null when the
                                    // clinic has no zalnoRex or when its status is null.
                                    RequestStatus.Rejected -> R.string.load_doctor_details_use_case_declined
                                    else -> R.string.load_doctor_details_use_case_2
                                }
                            ),
                            imageRes = ObservableInt(R.drawable.ic_load_doctor_details_use_case_icon_background_3),
                            groupVisibility = ObservableBoolean(it.clinicResponse.canShareWith && isAuthenitcated),
                            formatParams = ObservableField<Array<String>>(arrayOf(
                                it.getFullDoctorName(),
                                it.clinicResponse.name ?: ""
                            )
                            )
                        ),
                        button = DetailItem(
                            title = ObservableField<Int>(
                                when(it.clinicResponse.zalnoRex?.status){
                                    // The button's group is shown under the same condition as
                                    // connectionDetails, canShareWith plus authentication, so the
                                    // two always appear or hide together.
                                    RequestStatus.Pending -> R.string.load_doctor_details_use_case_pending
                                    RequestStatus.Rejected -> R.string.load_doctor_details_use_case_declined_2
                                    else -> R.string.load_doctor_details_use_case
                                }
                            ),
                            description = ObservableInt(0),
                            imageRes = ObservableInt(
                                when(it.clinicResponse.zalnoRex?.status){
                                    // The default background matches connectionDetails'
                                    // imageRes, so the two items look the same when no
                                    // request is pending or declined.
                                    RequestStatus.Pending -> R.drawable.ic_load_doctor_details_use_case_pending
                                    // Example: the status Rejected gives the button the declined
                                    // title and the declined drawable. connectionDetails keeps its
                                    // fixed background and only switches its description.
                                    RequestStatus.Rejected -> R.drawable.ic_load_doctor_details_use_case_declined
                                    else -> R.drawable.ic_load_doctor_details_use_case_icon_background_3
                                }
                            ),
                            groupVisibility = ObservableBoolean(isAuthenitcated && it.clinicResponse.canShareWith)
                        ),
                        doctorDetailsResponse =  it,
                        zalnoRex =  it.clinicResponse.zalnoRex


            )
        }        .mapError {
                    it
                     }
    }
}
