package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "payload" maps to sessionID, so the server's response body must carry the session
 * under that name.
 */
@JsonClass(generateAdapter = true)
/**
 * Session Creation Response data class
 *
 * This helps model the object returned by the server when a session creation request is successful
 *
 * @property sessionID a String that is unique to your session. This will be used by subsequent requests
 * to verify our permission to make those requests on the server.
 *
 */
public data class SessionCreationResponse(
        @Json(name = "payload")
        val sessionID: String
)
