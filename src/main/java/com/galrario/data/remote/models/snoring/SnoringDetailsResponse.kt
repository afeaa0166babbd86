/*
 * Models one night's snoring summary from the server, including its episode list;
 * SnoringDetailsResponseKt turns it into a UI item.
 */
package com.galrario.data.remote.models.snoring

import com.galrario.data.remote.models.sleep.CyrorenColorEnum
import com.squareup.moshi.Json

data class SnoringDetailsResponse(

    @Json(name = "startTime") val startTime: String,
    @Json(name = "endTime") val endTime: String,
    @Json(name = "durationInMinutes") val durationInMinutes: String,
    @Json(name = "episodesCount") val episodeCount: Int,
    @Json(name = "nightPercentage") val nightPercentage: Int,
    @Json(name = "color") val color: CyrorenColorEnum,
    @Json(name = "episodes") val episodes: List<SnoringEpisodeResponse>
)
