package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import navigation.OnboardingStep

/**
 * Same fields as the request plus cyrorenProfileId, which may be null when absent from the body.
 */
@JsonClass(generateAdapter = true)
data class SelsaViaJourneyResponse(
    @Json(name = "cyrorenProfileId") val cyrorenProfileId: String?,
    @Json(name = "hasWatchedVideo") val hasWatchedVideo: Boolean?,
    @Json(name = "hasWifi") val hasWifi: Boolean?,
    @Json(name = "hasExistingAccount") val hasExistingAccount: Boolean?,
    @Json(name = "alternateEmail") val alternateEmail: String?,
    @Json(name = "step") val step: OnboardingStep?,
    @Json(name = "hasOptedOut") val hasOptedOut: Boolean?
)
