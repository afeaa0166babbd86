/*
 * Row model shared by the three doctor lists; the ObservableBoolean fields are mutable holders
 * watched by data binding, so visibility and enabled flags change in place without building a new
 * item.
 */
package app.contract

import androidx.databinding.ObservableBoolean
import app.model2.MediaType

/**
 * Data-class equals compares the three Array fields by reference, so copies with equal strings in
 * separate arrays are unequal; the diff callbacks' areContentsTheSame relies on this equality.
 */
data class FindADoctorDataUiItem(
    val id: String,
    val firstName: String,
    val lastName: String,
    val prefix: String,
    val iconUrl: String,
    val mimeType: MediaType,
    val clinicId: String,
    val clinicName: String,
    val clinicState: String,
    val clinicCity: String,
    val clinicEmail: String,
    val clinicAddress1: String,
    val clinicAddress2: String,
    val clinicZipCode: String,
    val clinicPhoneNumber: String,
    val clinicPhoneNumberFormatted: String,
    val canShareWith: ObservableBoolean,
    val orderByDistance: Int,
    val inCareTeam: Boolean,
    val isFavorite: Boolean,
    val addFavouriteDoctorVisibility: ObservableBoolean,
    val removeFavouriteDoctorVisibility: ObservableBoolean,
    val favButtonLoadingVisibility: ObservableBoolean,
    val shouldShowDoctorIcon: ObservableBoolean,
    val shouldShowPartOfMyCareTeam: ObservableBoolean,
    val shouldMakeACallBeDisabled: ObservableBoolean,
    val shouldSendAnEmailBeDisabled: ObservableBoolean,
    val doctorNameFormatted: Array<String>,
    val clinicAddressFormatted: Array<String>,
    val cityStateFormatted: Array<String>
)
