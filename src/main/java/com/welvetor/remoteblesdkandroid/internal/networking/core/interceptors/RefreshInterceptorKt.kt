/*
 * The 403 trigger code and a check for Retried-tagged requests.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors

import okhttp3.Request

internal const val HTTP_FORBIDDEN: Int = 403

internal val Request.isRetry: Boolean
  get() = tag(Retried::class.java) != null
