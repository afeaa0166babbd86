/*
 * Maps a FindADoctorResponse into a FindADoctorDataUiItem. Null strings become empty strings, null
 * flags become false, a null distance becomes 0, and a null mimeType becomes MediaType.JPEG.
 * Several ObservableBoolean UI flags are derived from the login state and from the raw nullable
 * fields, so a field that is null can give a different flag than its defaulted copy would.
 */
package com.galrario.data.remote.models.doctor

import androidx.databinding.ObservableBoolean
import app.model2.MediaType
import app.contract.FindADoctorDataUiItem

/**
 * isLogged only affects the add and remove favourite visibilities and the email-disabled flag.
 */
fun FindADoctorResponse.mapToUiItem(
    isLogged: Boolean
): FindADoctorDataUiItem {
    val idValue = id ?: ""
    val fNameValue = firstName ?: ""
    val lNameValue = lastName ?: ""
    val prefixValue = prefix ?: ""
    val iconUrlValue = iconUrl.orEmpty()
    val mimeTypeValue = mimeType ?: MediaType.JPEG
    val clinicIdValue = clinicId.orEmpty()
    val clinicNameValue = clinicName.orEmpty()
    val stateValue = clinicState.orEmpty()
    val cityValue = clinicCity.orEmpty()
    val emailValue = clinicEmail.orEmpty()
    val address1Value = clinicAddress1.orEmpty()
    val address2Value = clinicAddress2.orEmpty()
    val zipcValue = clinicZipCode.orEmpty()
    val pNValue = clinicPhoneNumber.orEmpty()
    val fPNValue = clinicPhoneNumberFormatted.orEmpty()

    val canShareWithObservable = ObservableBoolean(canShareWith ?: false)
    val orderByDistanceValue = orderByDistance ?: 0
    val inCareTeamValue = inCareTeam ?: false
    val isAFavoriteValue = isFavorite ?: false

    // The favourite loading indicator always starts hidden.
    val publicFavoriteIconVisibility = ObservableBoolean(false)
    // This tests the raw isFavorite, not isAFavoriteValue. With isLogged true and isFavorite null,
    // both this flag and the remove flag are false, so neither favourite button shows.
    val publicPhoneIconVisibility = ObservableBoolean(isLogged && isFavorite == false)
    val publicHeartIconVisibility = ObservableBoolean(isLogged && isFavorite == true)
    val hasPicture = ObservableBoolean(!iconUrl.isNullOrBlank())
    // This is true only when inCareTeam is explicitly true; null counts as false.
    val showMessageIcon = ObservableBoolean(inCareTeam == true)
    // Despite the name, this becomes shouldMakeACallBeDisabled: it is true when clinicPhoneNumber
    // is null or blank.
    val showCallIcon = ObservableBoolean(clinicPhoneNumber.isNullOrBlank())
    // Disabled unless the user is logged in and the email is not blank. For example, a logged-out
    // user with an email gives true, and a logged-in user with a blank email also gives true.
    val showMessageEmail = ObservableBoolean(!(isLogged && clinicEmail.isNullOrBlank().not()))

    // Empty parts stay in these arrays; nothing here filters them or joins them into a single
    // string.
    val fullNameValue = arrayOf(prefixValue, fNameValue, lNameValue)
    val addressValue = arrayOf(address1Value, address2Value)
    val fullAddressValue = arrayOf(cityValue, stateValue, zipcValue)

    return FindADoctorDataUiItem(
        id = idValue,
        firstName = fNameValue,
        lastName = lNameValue,
        prefix = prefixValue,
        iconUrl = iconUrlValue,
        mimeType = mimeTypeValue,
        clinicId = clinicIdValue,
        clinicName = clinicNameValue,
        clinicState = stateValue,
        clinicCity = cityValue,
        clinicEmail = emailValue,
        clinicAddress1 = address1Value,
        clinicAddress2 = address2Value,
        clinicZipCode = zipcValue,
        clinicPhoneNumber = pNValue,
        clinicPhoneNumberFormatted = fPNValue,
        canShareWith = canShareWithObservable,
        orderByDistance = orderByDistanceValue,
        inCareTeam = inCareTeamValue,
        isFavorite = isAFavoriteValue,
        addFavouriteDoctorVisibility = publicPhoneIconVisibility,
        removeFavouriteDoctorVisibility = publicHeartIconVisibility,
        favButtonLoadingVisibility = publicFavoriteIconVisibility,
        shouldShowDoctorIcon = hasPicture,
        shouldShowPartOfMyCareTeam = showMessageIcon,
        shouldMakeACallBeDisabled = showCallIcon,
        shouldSendAnEmailBeDisabled = showMessageEmail,
        doctorNameFormatted = fullNameValue,
        clinicAddressFormatted = addressValue,
        cityStateFormatted = fullAddressValue
    )
}
