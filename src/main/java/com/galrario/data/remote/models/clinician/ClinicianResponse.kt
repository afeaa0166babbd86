/*
 * Carries a single Boolean parsed from a clinician JSON body under its @Json name.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json

data class ClinicianResponse(
    @Json(name = "hasAcceptedLatestTermsOfService") val hasAcceptedLatestTermsOfService: Boolean,
)
