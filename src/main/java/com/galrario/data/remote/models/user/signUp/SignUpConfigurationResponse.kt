/*
 * Holds the sign-up settings read from JSON: two patterns, a requirements text and the country
 * list.
 */
package com.galrario.data.remote.models.user.signUp

import com.squareup.moshi.Json

/**
 * Every field is nullable, so absent keys can arrive as null.
 */
data class SignUpConfigurationResponse(
    @Json(name = "emailRegex") val emailRegex: String?,
    @Json(name = "passwordRequirments") val passwordRequirments: String?,
    @Json(name = "passwordRegex") val passwordRegex: String?,
    @Json(name = "countries") val countries: List<CountryResponse>?
)
