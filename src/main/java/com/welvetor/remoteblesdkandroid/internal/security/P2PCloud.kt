/*
 * Cloud-side contract to establish a P2P session or clear keys, reporting results through its
 * delegate.
 */
package com.welvetor.remoteblesdkandroid.internal.security

internal interface P2PCloud {
    var delegate: P2PCloudDelegate?
    fun establishP2PSession()
    fun clearP2PKeys()
}
