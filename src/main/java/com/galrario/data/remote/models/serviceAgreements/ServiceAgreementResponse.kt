package com.galrario.data.remote.models.serviceAgreements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  Model representing a Webservice response.
 */
@JsonClass(generateAdapter = true)
data class ServiceAgreementResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "path") val path: String?,
    @Json(name = "version") val version: Double?,
    @Json(name = "language") val language: SupportedLanguage?,
    @Json(name = "type") val type: ServiceAgreementType?,
    @Json(name = "valueEncodingType") val valueEncodingType: ServiceAgreementEncodingType?,

    var pathData: String?
)
