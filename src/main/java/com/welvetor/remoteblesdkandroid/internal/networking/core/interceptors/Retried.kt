/*
 * Tag marker whose class marks a request as already retried once.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors

internal object Retried
