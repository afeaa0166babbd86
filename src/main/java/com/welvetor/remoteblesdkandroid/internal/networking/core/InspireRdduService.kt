package com.welvetor.remoteblesdkandroid.internal.networking.core

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Remote device data upload: Inspire Skyway messages tunnelled to the upload cloud.
 */
internal interface InspireRdduService : SkywayCapableApi {
    @POST("api/v1/inspireSkywayMessage")
    override suspend fun inspireSkywayMessage(@Body request: InspireSkywayCloudRequest): Response<InspireSkywayCloudResponse>
}
