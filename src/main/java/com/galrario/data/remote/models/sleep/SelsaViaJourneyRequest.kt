/*
 * Models the onboarding journey state: three yes/no answers, an alternate email, the current
 * OnboardingStep and an opt-out flag, all nullable.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import navigation.OnboardingStep

@JsonClass(generateAdapter = true)
data class SelsaViaJourneyRequest(
    @Json(name = "hasWatchedVideo") val hasWatchedVideo: Boolean?,
    @Json(name = "hasWifi") val hasWifi: Boolean?,
    @Json(name = "hasExistingAccount") val hasExistingAccount: Boolean?,
    @Json(name = "alternateEmail") val alternateEmail: String?,
    @Json(name = "step") val step: OnboardingStep?,
    @Json(name = "hasOptedOut") val hasOptedOut: Boolean?
)
