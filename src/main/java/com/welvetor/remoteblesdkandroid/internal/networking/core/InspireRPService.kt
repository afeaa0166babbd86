package com.welvetor.remoteblesdkandroid.internal.networking.core

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Remote programming: Inspire Skyway messages tunnelled to the programming cloud.
 */
internal interface InspireRPService : SkywayCapableApi {
    @POST("api/v1/inspireSkywayMessage")
    override suspend fun inspireSkywayMessage(@Body request: InspireSkywayCloudRequest): Response<InspireSkywayCloudResponse>
}
