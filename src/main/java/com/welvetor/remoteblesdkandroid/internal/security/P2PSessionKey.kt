/*
 * Exposes a session key's raw bytes and whether it may currently encrypt or decrypt, plus hooks to
 * record each use.
 */
package com.welvetor.remoteblesdkandroid.internal.security

interface P2PSessionKey {
    val raw: ByteArray
    val isValidForEncryption: Boolean
    val isValidForDecryption: Boolean

    fun indicateEncryptionUsage()
    fun indicateDecryptionUsage()
}
