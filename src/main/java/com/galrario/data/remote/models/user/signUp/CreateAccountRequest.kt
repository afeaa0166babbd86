/*
 * Carries the fields of an account-creation request, which Moshi writes out under the JSON keys
 * named in each annotation.
 */
package com.galrario.data.remote.models.user.signUp

import com.squareup.moshi.Json

/**
 * No field is nullable, so the caller must supply every value; the list of agreement ids may be
 * empty.
 */
data class CreateAccountRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "emailId") val emailId: String,
    @Json(name = "phoneId") val phoneId: String,
    @Json(name = "clientId") val clientId: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "countryOfResidence") val countryOfResidence: String,
    @Json(name = "serviceAgreementIds") val serviceAgreementIds: List<String>,
)
