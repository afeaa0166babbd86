/*
 * Provisioning result holding two required strings, keyed signingResponse and shA256SumEncoded in
 * JSON, with the latter's casing kept exactly.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceCertProvisioningDetails(
    @Json(name = "signingResponse") val signingResponseBase64: String,
    @Json(name = "shA256SumEncoded") val sha256SumEncoded: String
)
