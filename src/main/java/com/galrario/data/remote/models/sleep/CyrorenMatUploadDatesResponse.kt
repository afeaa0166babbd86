/*
 * Holds the first and last upload timestamps read through Moshi; either may be null.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import java.time.LocalDateTime

data class CyrorenMatUploadDatesResponse(
    @Json(name = "firstDateOfUpload") val firstDateOfUpload: LocalDateTime?,
    @Json(name = "lastDateOfUpload") val lastDateOfUpload: LocalDateTime?
)
