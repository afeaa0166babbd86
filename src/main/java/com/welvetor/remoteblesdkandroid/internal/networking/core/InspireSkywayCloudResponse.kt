package com.welvetor.remoteblesdkandroid.internal.networking.core

/**
 * The cloud's reply; its "payload" object holds the encoded Inspire Skyway message.
 */
data class InspireSkywayCloudResponse(val details: InspireSkywayCloudResponseDetails)

data class InspireSkywayCloudResponseDetails(val responseBase64: String)
