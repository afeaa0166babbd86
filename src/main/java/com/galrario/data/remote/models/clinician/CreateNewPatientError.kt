/*
 * Pairs a message string with a CreateNewPatientErrors code; generateAdapter makes Moshi use
 * CreateNewPatientErrorJsonAdapter for it.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateNewPatientError(
    @Json(name = "userMessage") val userMessage: String,
    @Json(name = "error") val error: CreateNewPatientErrors,
)
