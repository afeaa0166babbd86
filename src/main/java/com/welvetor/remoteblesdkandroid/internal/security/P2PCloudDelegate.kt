/*
 * Receives the outcome of cloud P2P authentication: success, or a typed failure.
 */
package com.welvetor.remoteblesdkandroid.internal.security

interface P2PCloudDelegate {
    fun onP2PAuthenticationSuccess()
    fun onP2PAuthenticationFailure(error: P2PCloudError)
}
