/*
 * Models a sleep summary response that Moshi maps from JSON, with nested goal range, summary,
 * quality and survey parts. Every class here is Serializable, so the whole tree can be passed as
 * one object. Identity rests on displayDate alone, because equals and hashCode ignore every other
 * field.
 */
package com.galrario.data.remote.models.sleep

import app.json.enums.IntValue
import com.squareup.moshi.Json
import java.io.Serializable
import java.time.LocalTime

data class CyrorenSleepSummaryResponse(
    @Json(name = "displayDate") var displayDate: String = "",
    @Json(name = "timeSlept") val timeSlept: LocalTime?,
    @Json(name = "goalAccomplishment") val goalAccomplishment: Float = 0.0f,
    @Json(name = "sleepGoal") val sleepGoal: String? = LocalTime.of(6, 0).toString(), //HH:mm
    @Json(name = "greatSleepRange") val greatSleepRange: GreatSleepRange? = null,
    @Json(name = "sleepSummary") val sleepSummary: SleepSummaryModel? = null,
    @Json(name = "sleepQuality") val sleepQuality: SleepQuality? = null,
    @Json(name = "sleepSurvey") var sleepSurvey: SleepSurveyResponse? = null,
) : Serializable {
    data class GreatSleepRange(
        @Json(name = "min") val min: Int,
        @Json(name = "max") val max: Int,
    ) : Serializable

    data class SleepSummaryModel(
        @Json(name = "text") val text: String,
        @Json(name = "color") val color: CyrorenColorEnum,
        @Json(name = "level") val level: SleepSummaryLevelEnum,
    ) : Serializable

    data class SleepQuality(
        @Json(name = "sleepConsistency") val sleepConsistency: SleepQualityDataModel? = null,
        @Json(name = "snoring") val snoring: SleepQualityDataModel? = null,
        @Json(name = "averageHeartRate") val averageHeartRate: SleepQualityDataModel? = null,
    ) : Serializable

    data class SleepQualityDataModel(
        @Json(name = "text") val text: String,
        @Json(name = "color") val color: CyrorenColorEnum,
        @Json(name = "value") val value: Int?,
    ) : Serializable

    /**
     * The Int values follow declaration order, so each level's value equals its ordinal.
     */
    enum class SleepSummaryLevelEnum(override val value: Int) : IntValue {
        GREAT(0),
        GOOD(1),
        PAY_ATTENTION(2),
    }


    // Two summaries count as equal when they are for the same display date
    override fun equals(other: Any?): Boolean {
        // The data class's generated equals is replaced, so summaries whose quality or survey data
        // differ still compare equal.
        return other is CyrorenSleepSummaryResponse && displayDate == other.displayDate
    }

    /**
     * displayDate is a var, so it must not change while the object is a key in a hashed set or
     * map.
     */
    override fun hashCode(): Int = displayDate.hashCode()
}
