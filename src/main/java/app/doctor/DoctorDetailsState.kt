/*
 * Carries one doctor's details screen: fixed text, the loaded response, the current consent, and
 * observable flags that the layout binds to. LoadDoctorDetails receives it from the load action
 * and stores it as the view model's uiState.
 */
package app.doctor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import com.galrario.data.remote.models.user.ZalnoRexResponse
import app.list.ObservableModel

class DoctorDetailsState(
    val fullName: String,
    val subtitle: String?,
    val profilePictureVisibility: ObservableBoolean,
    val emailAddressButtonVisibility: ObservableBoolean,
    val callNowButtonVisibility: ObservableBoolean,
    val addFavouriteDoctorVisibility: ObservableBoolean,
    val removeFavouriteDoctorVisibility: ObservableBoolean,
    val favButtonLoadingVisibility: ObservableBoolean,
    val addressDetails: DetailItem,
    val telemedicineDetails: DetailItem,
    val inspireAdvisorDetails: DetailItem,
    val connectionDetails: DetailItem,
    val button: DetailItem,
    val doctorDetailsResponse: DoctorDetailsResponse,
    var zalnoRex: ZalnoRexResponse?
) : ObservableModel() {

    /**
     * True while a consent share is running; the click handler sets it, and it is cleared when the
     * call returns or a load finishes.
     */
    val connectingInProgress = ObservableField(false)
    val connectedFlag = ObservableField(false)

    /**
     * Loading hides both favourite buttons. For example, isLoading false with isFav true shows
     * only remove, and isFav false shows only add.
     */
    fun updateFavouriteVisibility(isLoading: Boolean, isFav: Boolean) {
        favButtonLoadingVisibility.set(isLoading)
        addFavouriteDoctorVisibility.set(!isFav && !isLoading)
        removeFavouriteDoctorVisibility.set(isFav && !isLoading)
    }
}
