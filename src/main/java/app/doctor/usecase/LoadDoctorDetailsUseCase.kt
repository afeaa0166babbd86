package app.doctor.usecase

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.chart.FeatureFlags
import app.doctor.DetailItem
import app.doctor.DoctorDetailsState
import app.zalnorex.usecase.RequestStatus
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.galrario.data.remote.models.doctor.getFullDoctorName
import javax.inject.Inject
import usecase.NetworkUseCase

/**
 * Builds the doctor details screen state from one doctor lookup, with visibility flags that depend
 * on the data present and on authentication.
 */
class LoadDoctorDetailsUseCase @Inject constructor ( private val getDoctorDetailsAction: GetDoctorUseCase): NetworkUseCase<LoadUiItemDataParams, Result<DoctorDetailsState,Exception>>() {

    override suspend fun run(params: LoadUiItemDataParams?): Result<DoctorDetailsState,Exception> {
       // A null params throws a NullPointerException instead of returning an Err.
       return loadDoctorDetails(params !!)
    }

    private suspend fun loadDoctorDetails(params: LoadUiItemDataParams): Result<DoctorDetailsState,Exception>{
        val clinicId = params.clinicId
        val doctorId = params.doctorId

        return getDoctorDetailsAction.getDoctor(GetDoctorActionParams(clinicId, doctorId)).map {
            // Demo mode shows every authenticated-only control, whatever params.isAuthenticated
            // says.
            val isAuthenitcated = if(FeatureFlags.demoMode) true else params.isAuthenticated
            // Raw values are string and drawable resource ids
            DoctorDetailsState(
                        doctorFullName = getFullDoctorName(it),
                        iconUrl = it.iconUrl,
                        imageVisibility = ObservableBoolean(!it.iconUrl.isNullOrEmpty()),
                        emailButtonVisibility = ObservableBoolean(!it.clinicResponse.emailAddress.isNullOrEmpty() && isAuthenitcated),
                        phoneButtonVisibility = ObservableBoolean(!it.clinicResponse.phoneNumber.isNullOrEmpty()),
                        addToFavoritesVisibility = ObservableBoolean(!it.isFavorite && isAuthenitcated),
                        removeFromFavoritesVisibility = ObservableBoolean(it.isFavorite && isAuthenitcated),
                        refreshStatus = ObservableBoolean(false),
                        clinicDetails = DetailItem(label = null,
                            icon = ObservableInt(2131886648),
                            iconBackground = ObservableInt(2131231054),
                            title = ObservableField<Array<String>>(
                                arrayOf(
                                it.clinicResponse.name,
                                it.clinicResponse.address1,
                                it.clinicResponse.address2 ?: "",
                                it.clinicResponse.city,
                                it.clinicResponse.state,
                                it.clinicResponse.zip
                            )
                            )),
                        directContact = DetailItem(label = null,
                            icon = ObservableInt(2131887376),
                            iconBackground = ObservableInt(2131231199),
                            visibility = ObservableBoolean(it.clinicResponse.hasTelemedicine)),
                        insurance = DetailItem(label = null,
                            icon = ObservableInt(2131886445),
                            iconBackground = ObservableInt(2131231121),
                            visibility = ObservableBoolean(it.clinicResponse.hasTrackableNumber)),
                        privateContact = DetailItem(
                            label = ObservableField<Int>(
                                NetworkUseCase.zalnoRexLabel(it.clinicResponse.zalnoRex?.status)
                            ),
                            icon = ObservableInt(
                                when(it.clinicResponse.zalnoRex?.status){
                                    // The icon and label chosen here must follow the same sharing
                                    // consent status as the label from zalnoRexLabel, so the
                                    // three when blocks stay in step.
                                    RequestStatus.PENDING -> 2131886571
                                    RequestStatus.DECLINED -> 2131886564
                                    else -> 2131886816
                                }
                            ),
                            iconBackground = ObservableInt(2131231187),
                            visibility = ObservableBoolean(it.clinicResponse.canShareWith && isAuthenitcated),
                            title = ObservableField<Array<String>>(arrayOf(
                                getFullDoctorName(it),
                                it.clinicResponse.name
                            )
                            )
                        ),
                        sharingStatus = DetailItem(
                            label = ObservableField<Int>(
                                when(it.clinicResponse.zalnoRex?.status){
                                    // A null consent or any status other than PENDING or DECLINED
                                    // uses the default label.
                                    RequestStatus.PENDING -> 2131886498
                                    RequestStatus.DECLINED -> 2131886649
                                    else -> 2131886561
                                }
                            ),
                            icon = ObservableInt(0),
                            iconBackground = ObservableInt(
                                when(it.clinicResponse.zalnoRex?.status){
                                    // The default background matches privateContact's
                                    // iconBackground, so the two items look the same when no
                                    // request is pending or declined.
                                    RequestStatus.PENDING -> 2131231068
                                    RequestStatus.DECLINED -> 2131231070
                                    else -> 2131231187
                                }
                            ),
                            visibility = ObservableBoolean(isAuthenitcated && it.clinicResponse.canShareWith)
                        ),
                        doctorBundleResponse =  it,
                        status2 =  it.clinicResponse.zalnoRex


            )
        }        .mapError {
                    // Passes errors through unchanged; getDoctor failures reach the caller as they
                    // are.
                    it
                     }
    }
}
