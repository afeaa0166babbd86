/*
 * Moshi model in which level and levelAsString default to 0 and an empty string when absent, while
 * color has no default.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastNightData(

    @Json(name = "level") val level: Int = 0,
    @Json(name = "levelAsString") val levelAsString: String = "",
    @Json(name = "color") val color: CyrorenColorEnum,

)
