/*
 * Retrofit declarations for the provisioning cloud: suspending POSTs whose raw Response lets
 * callers check the HTTP status before using a body.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Remote device provisioning: sessions, the cloud's public key, key negotiation and the device
 * certificate.
 */
internal interface InspireRdpsService {
    @POST("api/v1/sessions")
    suspend fun createSession(@Body request: SessionCreationRequest): Response<SessionCreationResponse>

    /**
     * The body type is nullable, so a successful reply may carry none.
     */
    @POST("api/v1/cloudPublicKey")
    suspend fun getCloudPublicKey(@Body request: CloudPublicKeyRequest): Response<CloudPublicKeyResponse?>

    /**
     * No body is expected; the status alone tells the outcome.
     */
    @POST("api/v1/negotiate")
    suspend fun negotiate(@Body request: NegotiateRequest): Response<Unit>

    @POST("api/v1/provisionDeviceCert")
    suspend fun provisionDeviceCert(@Body request: DeviceCertProvisioningRequest): Response<DeviceCertProvisioningResponse>
}
