/*
 * Retrofit API with one suspending call that posts an InspireSkywayCloudRequest body and returns
 * the full response.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import retrofit2.Response
import retrofit2.http.Body

interface SkywayCapableApi {
    suspend fun inspireSkywayMessage(@Body request: InspireSkywayCloudRequest): Response<InspireSkywayCloudResponse>
}
