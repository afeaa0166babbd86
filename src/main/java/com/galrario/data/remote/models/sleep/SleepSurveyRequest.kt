package com.galrario.data.remote.models.sleep

import feeling.FeelingType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Serialized by the hand-written SleepSurveyRequestJsonAdapter in this package, which uses the
 * "feeling" and "reason" keys.
 */
@JsonClass(generateAdapter = true)
class SleepSurveyRequest(
    @Json(name = "feeling")
    val feelingType: FeelingType,

    @Json(name = "reason")
    val reason: Int?
)
