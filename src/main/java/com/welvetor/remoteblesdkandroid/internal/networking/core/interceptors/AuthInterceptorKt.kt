/*
 * Header names, the Bearer prefix ending in a space, and the session-creation path that
 * interceptors compare with encodedPath.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors

internal const val AUTHORIZATION_HEADER: String = "Authorization"

internal const val BEARER: String = "Bearer "

internal const val SESSION_CREATION_ENDPOINT: String = "/api/v1/sessions"

internal const val SESSION_ID_HEADER: String = "SessionId"
