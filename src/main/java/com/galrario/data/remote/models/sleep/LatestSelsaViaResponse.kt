/*
 * Moshi model with five nullable fields, so any of them may be missing. The LocalDateTime fields
 * need an adapter registered with Moshi, because Moshi has no built-in support for java.time.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class LatestSelsaViaResponse(
    @Json(name = "shippedOn") val shippedOn:LocalDateTime?,
    @Json(name = "deliveredOn") val deliveredOn:LocalDateTime?,
    @Json(name = "orderedOn") val orderedOn:LocalDateTime?,
    @Json(name = "status") val status:SelsaViaStatus?,
    @Json(name = "address") val address:CyrorenShippingAddressResponse?,
)
