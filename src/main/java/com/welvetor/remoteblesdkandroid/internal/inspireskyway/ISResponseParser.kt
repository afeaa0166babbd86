/*
 * Turns a raw response frame into a Result holding an ISResponsePayload. parse checks the length
 * and the leading SHA-256 digest, then reads the crypto mode and outer sequence number. It then
 * keeps the bytes as they are or decrypts them with AES-CCM, and validateResponsePayload matches
 * the inner header to a pending request on the ISPeer. The peer is shared state: its sequence
 * number, keys, nonces and pending-message map are read here, and a matched request is removed.
 * Any exception thrown on the way becomes a failed Result.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.byteArrayPaddedToSize
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32AsLong
import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtils

import timber.log.Timber

internal class ISResponseParser(
    private val cryptoUtils: CryptoUtils = CryptoUtils.instance
) {

    /**
     * Keeps the first 40 bytes (digest, crypto mode, outer sequence number) unencrypted and
     * decrypts everything after them. It returns header plus plaintext, so validateResponsePayload
     * can use the same offsets for encrypted and plain-text frames.
     */
    private fun decryptResponse(responseBytes: ByteArray, peer: ISPeer, cryptoMode: ISCryptoMode): ByteArray {
        val key = when (cryptoMode) {
            ISCryptoMode.HANDSHAKE -> peer.perMediumKey
            ISCryptoMode.SESSION -> {
                peer.assertSessionKeyCanDecryptElseThrow()
                peer.unwrapSessionKey()
            }
            else -> throw ResponseDecryptException()
        }
        // Handshake frames use the peer's unwrapped incoming handshake nonce and session frames
        // use its incoming session nonce; both are padded to 13 bytes before use.
        val viByBigInt = when (cryptoMode) {
            ISCryptoMode.HANDSHAKE -> peer.unwrapIncomingHandshakeNonce()
            ISCryptoMode.SESSION -> peer.incomingSessionNonce
            else -> throw ResponseDecryptException()
        }
        val ciphertextMarker = 40
        val header = responseBytes.copyOfRange(0, ciphertextMarker)
        val ciphertextAndTag = responseBytes.drop(ciphertextMarker).toByteArray()
        val plaintext = try {
            // 13-byte nonce, 128-bit authentication tag
            cryptoUtils.decryptAesCcm(ciphertextAndTag, key, viByBigInt.byteArrayPaddedToSize(13), 128)
        } catch (e: Exception) {
            // The cause is logged here and then replaced by a ResponseDecryptException, so callers
            // always see the same failure type for a failed decrypt.
            Timber.e(e, "Failed to decrypt response blob")
            throw ResponseDecryptException()
        }
        // Usage is recorded only after a successful decrypt and only for the session key, never
        // for the per-medium handshake key.
        if (cryptoMode == ISCryptoMode.SESSION) {
            peer.sessionKey?.indicateDecryptionUsage()
        }
        return header + plaintext
    }

    /**
     * Inner header after the 40-byte outer header: sequence number at 40..44, message type at
     * 44..48, message code at 48..52, declared payload size at 52..56, and the payload from 56 on.
     */
    private fun validateResponsePayload(plaintextResponse: ByteArray, peer: ISPeer): ISResponsePayload {

        val seqNumber = plaintextResponse.copyOfRange(40, 44).toUInt32AsLong(Endianness.LITTLE)

        val msgType = ISMessageType.values().find {
            it.toByteArray(Endianness.LITTLE).contentEquals(plaintextResponse.copyOfRange(44, 48))
        } ?: throw ResponseParsingException("Failed to parse message type")

        val msgCode = ISMessageCode.values().find {
            it.toByteArray(Endianness.LITTLE).contentEquals(plaintextResponse.copyOfRange(48, 52))
        } ?: throw ResponseParsingException("Failed to parse message code")

        val payloadSize = plaintextResponse.copyOfRange(52, 56).toUInt32AsLong(Endianness.LITTLE)

        val payload = plaintextResponse.drop(56).toByteArray()

        return when (msgType) {
            ISMessageType.RESPONSE -> {
                // verify the peer registered the message code, then deregister it
                if (peer.pendingMessages[seqNumber] != msgCode) {
                    throw UnsolicitedResponseException(seqNumber, msgCode)
                }
                // Example: a 70-byte plaintext leaves a 14-byte payload, so bytes 52..56 must
                // encode 14.
                if (payload.size.toLong() != payloadSize) {
                    throw ResponseParsingException("Response payload size mismatch")
                }
                // The request is removed only after both checks pass, so a rejected response
                // leaves it pending.
                peer.deregisterPendingMessage(seqNumber)
                ISResponsePayload(payload, msgCode)
            }
            else -> throw ResponseParsingException("Not a response")
        }
    }

    /**
     * True when the first 32 bytes equal the SHA-256 of all bytes after them. The digest covers
     * the frame as received, before any decryption.
     */
    private fun verifySHA256(responseBytes: ByteArray) =
        responseBytes.take(32).toByteArray()
            .contentEquals(
                cryptoUtils.sha256(
                    responseBytes.drop(32).toByteArray()
                )
            )

    fun parse(responseBytes: ByteArray, peer: ISPeer): Result<ISResponsePayload> {
        return runCatching {
            // 56 bytes is the smallest frame that holds both headers with an empty payload; a
            // shorter frame would make the later copyOfRange calls fail.
            ensure(
                responseBytes.size >= 56,
                otherwise = { UnexpectedResponseSizeException(responseBytes.size) }
            )
            ensure(verifySHA256(responseBytes), otherwise = { SHA256MismatchException() })

            // A mode value with no matching entry falls back to INVALID, which is rejected just
            // below.
            val cryptoMode = ISCryptoMode.values().find {
                it.toByteArray(Endianness.LITTLE).contentEquals(
                    responseBytes.copyOfRange(
                        32,
                        36
                    )
                )
            } ?: ISCryptoMode.INVALID

            // This outer sequence number must equal peer.responseSequenceNumber for plain and
            // encrypted frames alike. It is separate from the inner sequence number that keys
            // pendingMessages.
            val sequenceNumber = responseBytes.copyOfRange(
                36,
                40
            ).toUInt32AsLong(Endianness.LITTLE)

            val plaintextResponse = when (cryptoMode) {
                ISCryptoMode.INVALID -> {
                    throw ResponseParsingException("Crypto mode invalid")
                }
                ISCryptoMode.CRYPTO_FAILURE -> {
                    throw CryptoFailureException()
                }
                ISCryptoMode.PLAIN_TEXT -> {
                    ensure(
                        sequenceNumber == peer.responseSequenceNumber,
                        otherwise = {
                            UnexpectedSequenceNumberException(
                                peer.responseSequenceNumber,
                                sequenceNumber
                            )
                        }
                    )
                    responseBytes
                }
                else -> {
                    ensure(
                        sequenceNumber == peer.responseSequenceNumber,
                        otherwise = {
                            UnexpectedSequenceNumberException(
                                peer.responseSequenceNumber,
                                sequenceNumber
                            )
                        }
                    )
                    // Any other mode reaches decryptResponse, which throws
                    // ResponseDecryptException for anything but HANDSHAKE or SESSION.
                    decryptResponse(responseBytes, peer, cryptoMode)
                }
            }

            validateResponsePayload(plaintextResponse, peer)
        }
    }
}

/**
 * Throws the exception [otherwise] builds when [condition] does not hold.
 */
private inline fun ensure(condition: Boolean, otherwise: () -> Throwable) {
    if (!condition) throw otherwise()
}
