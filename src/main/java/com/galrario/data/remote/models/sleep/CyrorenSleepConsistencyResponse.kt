/*
 * Describes the sleep-consistency JSON object that Moshi reads into this data class. Missing
 * fields take the defaults below, except lastNightData, which has no default and so must be
 * present.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use a code-generated adapter for this class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class CyrorenSleepConsistencyResponse(
    @Json(name = "averageBedTime") var averageBedTime: String = "00:00",
    @Json(name = "averageRiseTime") val averageRiseTime: String = "00:00",
    @Json(name = "earliestBedTime") val earliestBedTime: String = "",
    @Json(name = "latestRiseTime") val latestRiseTime: String = "",
    @Json(name = "greatSleepDayCount") val greatSleepDayCount: Int = 0,
    @Json(name = "lastNightData") val lastNightData: LastNightData,
    @Json(name = "series") val series: List<SeriesModel> = emptyList(),
)
