/*
 * Holds one country entry from the sign-up JSON, with Moshi reading each property from its
 * same-named key.
 */
package com.galrario.data.remote.models.user.signUp

import com.squareup.moshi.Json

data class CountryResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "alphaTwoLetterCode") val alphaTwoLetterCode: String,
    @Json(name = "displayOrder") val displayOrder: Int
)
