package com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors

import okhttp3.Request

internal const val HTTP_FORBIDDEN: Int = 403

private const val SESSION_CREATION_ENDPOINT: String = "/api/v1/sessions"

private const val SESSION_ID_HEADER: String = "SessionId"

/**
 * A request counts as a retry only when it carries the Retried tag set by RefreshInterceptor.
 */
internal val Request.isRetry: Boolean
  get() = tag(Retried::class.java) != null
