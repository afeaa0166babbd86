/*
 * Response envelope whose single payload field carries the provisioning details.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceCertProvisioningResponse(
    @Json(name = "payload") val details: DeviceCertProvisioningDetails
)
