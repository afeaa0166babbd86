/*
 * Holds one sleep session parsed from JSON by Moshi. displayDate() returns the stored date string
 * without any time part.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SleepSessionResponse(
    @Json(name = "displayDate") var displayDate: String,
    @Json(name = "timeSlept") val timeSlept: String,
    @Json(name = "goalAccomplishment") val goalAccomplishment: Float,
    @Json(name = "sleepGoal") val sleepGoal: String,
    @Json(name = "initialAmplitude") val initialAmplitude: Float,
    @Json(name = "initialAmplitudeLevel") val initialAmplitudeLevel: Int,
    @Json(name = "initialAmplitudeLampLevel") val initialAmplitudeLampLevel: Int,
    @Json(name = "finalAmplitude") val finalAmplitude: Float?,
    @Json(name = "finalAmplitudeLevel") val finalAmplitudeLevel: Int?,
    @Json(name = "finalAmplitudeLampLevel") val finalAmplitudeLampLevel: Int?,
    @Json(name = "startDelay") val startDelay: String,
    @Json(name = "pauseTimer") val pauseTimer: String,
    @Json(name = "sleepSurvey") val sleepSurvey: SleepSurveyResponse?,
    @Json(name = "therapies") val therapies: List<SleepTherapiesResponse>,
    @Json(name = "pauses") val pauses: List<String>,
    @Json(name = "rampUpDuration") val rampUpDuration: String?
) {
    // Returns only the date part when the value also carries a time after "T"
    fun displayDate(): String {
        return if (displayDate.contains("T")) {
            // The split is at every "T", and first() keeps only the text before the first one, so
            // "d1T08:00" gives "d1".
            displayDate.split("T").first()
        } else {
            // Reached when no uppercase "T" occurs. The string is returned unchanged.
            return displayDate
        }
    }
}
