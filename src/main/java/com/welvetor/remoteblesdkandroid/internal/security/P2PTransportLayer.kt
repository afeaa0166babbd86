/*
 * The link the authenticator talks over. It sends messages as plaintext, handshake-encrypted or
 * normally encrypted, and holds the session and refresh keys, the device private key and the
 * nonces that the handshake reads and updates. Responses arriving on the link go to its delegate.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import java.math.BigInteger
import java.security.PrivateKey

interface P2PTransportLayer {
    fun sendEncryptedHandshakeMessage(message: ByteArray)
    fun sendEncryptedMessage(message: ByteArray)
    fun sendPlainTextMessage(message: ByteArray)

    fun replaceSessionKey(newSessionKey: ByteArray?)

    var p2pTransportLayerDelegate: P2PTransportLayerDelegate?

    val fixedPerMediumKey: ByteArray

    val sessionKey: P2PSessionKey?

    //region Nonces
    var incomingNonce: BigInteger
    var outgoingNonce: BigInteger
    var incomingHandshakeNonce: BigInteger?
    var outgoingHandshakeNonce: BigInteger?
    //endregion

    // region Refresh Key
    var refreshKey: ByteArray?
    // endregion

    val devicePrivateKey: PrivateKey?

}
