/*
 * Name of the header that ISO8601TimestampInterceptor adds to each request.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors

internal const val TIMESTAMP: String = "Timestamp"
