/*
 * Callback the fetcher invokes once a fetch ends and saving has been attempted.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

internal interface LogFetcherDelegate {
    fun onLogFetchComplete()
}
