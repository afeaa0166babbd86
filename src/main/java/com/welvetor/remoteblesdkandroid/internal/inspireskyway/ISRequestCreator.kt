/*
 * Builds the byte frames for Skyway requests to a peer. Each public method picks a message code,
 * serializes its arguments into a payload and passes it to one of two private frame builders,
 * returning either the bytes or the thrown error inside a Result. Session and handshake requests
 * go through produceEncryptedRequest, which AES-CCM encrypts the message body with a key and nonce
 * taken from the peer; only initP2PHandshake uses the plaintext builder. Both builders put a
 * SHA-256 digest of the following bytes at the front of the frame. The peer supplies the counters,
 * keys and nonces, so its handshake or session state must be in place before the matching request
 * is built.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.InspireDeviceType
import com.welvetor.remoteblesdkandroid.internal.extensions.byteArrayPaddedToSize
import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtils
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshake

import timber.log.Timber

internal class ISRequestCreator(
  private val cryptoUtils: CryptoUtils
): RPSkywayRequestCreator {
  /**
   * Secondary constructor that uses the shared CryptoUtils instance; the primary constructor lets
   * another CryptoUtils be passed in.
   */
  constructor(): this(cryptoUtils = CryptoUtils.instance)

  // --- Helpers ---

  @Throws(
    MissingHandshakeNonceException::class,
    MissingSessionKeyException::class,
    SessionKeyExpiredException::class,
  )
  /**
   * Builds an encrypted frame laid out as sha256(header) + cryptoMode + requestSequenceNumber as a
   * little-endian uint32 + ciphertext. The ciphertext covers the messageID, the REQUEST type, the
   * message code, the payload length and the payload. Only HANDSHAKE and SESSION are accepted; any
   * other mode throws IllegalStateException. That exception and the declared key and nonce
   * exceptions all propagate, and the public callers turn them into Result.failure.
   */
  private fun produceEncryptedRequest(
    peer: ISPeer,
    cryptoMode: ISCryptoMode,
    messageCode: ISMessageCode,
    payloadData: ByteArray,
  ): ByteArray {
    val payloadLength: Long = payloadData.size.toLong()
    // Both counters are read from the peer at the start. The sequence number goes into the clear
    // header, and the message ID goes inside the ciphertext.
    val requestSequenceNumber = peer.requestSequenceNumber
    val nextValidMessageID = peer.nextValidMessageID

    val key = when (cryptoMode) {
      ISCryptoMode.HANDSHAKE -> {
        peer.perMediumKey
      }

      ISCryptoMode.SESSION -> {
        // This check runs before the key is unwrapped, so an unusable session key stops the
        // request before any encryption happens.
        peer.assertSessionKeyCanEncryptElseThrow()
        peer.unwrapSessionKey()
      }

      ISCryptoMode.PLAIN_TEXT, ISCryptoMode.INVALID, ISCryptoMode.CRYPTO_FAILURE -> {
        throw IllegalStateException("Unexpected crypto mode")
      }
    }

    val nonce = when (cryptoMode) {
      ISCryptoMode.HANDSHAKE -> {
        // Handshake mode unwraps the outgoing handshake nonce from the peer; session mode uses the
        // outgoing session nonce as it is.
        peer.unwrapOutgoingHandshakeNonce()
      }

      ISCryptoMode.SESSION -> {
        peer.outgoingSessionNonce
      }

      ISCryptoMode.PLAIN_TEXT, ISCryptoMode.INVALID, ISCryptoMode.CRYPTO_FAILURE -> {
        throw IllegalStateException("Unexpected crypto mode")
      }
    }

    // This is the plaintext body. For a ping with an empty payload, the length field is four zero
    // bytes and nothing follows it.
    val payloadToBeEncrypted =
      nextValidMessageID.toUInt32ByteArray(Endianness.LITTLE) +
      ISMessageType.REQUEST.toByteArray() +
      messageCode.toByteArray() +
      payloadLength.toUInt32ByteArray(Endianness.LITTLE) +
      payloadData

    val encryptedPayload = try {
      // The nonce is padded to 13 bytes and a macSize of 128 is requested. Any exception is logged
      // with the message code and rethrown to the caller's runCatching.
      cryptoUtils.encryptAesCcm(
        message = payloadToBeEncrypted,
        key = key,
        nonce = nonce.byteArrayPaddedToSize(13),
        macSize = 128,
      )
    } catch (exception: Exception) {
      Timber.e(exception,"Failed to produce encrypted request for $messageCode")
      throw exception
    }

    // The crypto mode and the sequence number stay in the clear, ahead of the ciphertext, and the
    // digest covers them together with the ciphertext.
    val payloadToBeHashed =
      cryptoMode.toByteArray() +
      requestSequenceNumber.toUInt32ByteArray(Endianness.LITTLE) +
      encryptedPayload

    // The 32-byte SHA-256 digest is prepended to the hashed bytes rather than replacing them, so
    // the frame is 32 bytes longer than payloadToBeHashed.
    val encryptedRequest =
      cryptoUtils.sha256(payloadToBeHashed) +
      payloadToBeHashed

    // Indicate that we're using a sessionKey
    if (cryptoMode == ISCryptoMode.SESSION) {
      // Usage is recorded only after encryption has succeeded, so a failed attempt is not counted
      // against the session key. A null session key is skipped.
      peer.sessionKey?.indicateEncryptionUsage()
    }

    return encryptedRequest
  }

  /**
   * Builds an unencrypted frame with the same fields in the same order as the encrypted one. The
   * crypto mode is always PLAIN_TEXT, and the message ID follows the sequence number directly
   * instead of sitting inside a ciphertext.
   */
  private fun producePlaintextRequest(
    peer: ISPeer,
    messageCode: ISMessageCode,
    payloadData: ByteArray,
  ): ByteArray {
    val payloadLength: Long = payloadData.size.toLong()
    val requestSequenceNumber = peer.requestSequenceNumber
    val nextValidMessageID = peer.nextValidMessageID
    val payloadToBeHashed =
      ISCryptoMode.PLAIN_TEXT.toByteArray() +
      requestSequenceNumber.toUInt32ByteArray(Endianness.LITTLE) +
      nextValidMessageID.toUInt32ByteArray(Endianness.LITTLE) +
      ISMessageType.REQUEST.toByteArray() +
      messageCode.toByteArray() +
      payloadLength.toUInt32ByteArray(Endianness.LITTLE) +
      payloadData

    // As with encrypted frames, the digest comes first and covers every byte that follows it.
    return cryptoUtils.sha256(payloadToBeHashed) +
           payloadToBeHashed
  }

  // --- Messages ---

  fun abort2580DataUpload(
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.ABORT_2580_DATA_UPLOAD,
        payloadData = byteArrayOf()
      )
    }

    return resultRunCatching
  }

  override fun checkRemoteProgrammingRequired(
    deviceType: InspireDeviceType,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      // The payload is only the device type's Skyway identifier in short form; the status-query
      // and start requests build the same payload.
      val payload =
        deviceType
          .toSkywayDeviceIdentifier()
          .toShortByteArray()

      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.CHECK_REMOTE_PROGRAMMING_REQUIRED,
        payloadData = payload,
      )
    }

    return resultRunCatching
  }

  fun connectionLost(
    deviceID: ISDeviceIdentifier,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      // The whole payload is the device identifier, serialized little-endian.
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.CONNECTION_LOST,
        payloadData = deviceID.toByteArray(Endianness.LITTLE),
      )
    }

    return resultRunCatching
  }

  fun getProtocolVersion(
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      // The payload is three little-endian uint32 values, 1, 2 and 0, which makes twelve bytes, so
      // the length field reads 12.
      val _1: Long = 1L
      val _2: Long = 2L
      val _0: Long = 0L

      val payload =
        _1.toUInt32ByteArray(Endianness.LITTLE) +
        _2.toUInt32ByteArray(Endianness.LITTLE) +
        _0.toUInt32ByteArray(Endianness.LITTLE)

      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.GET_PROTOCOL_VERSION,
        payloadData = payload,
      )
    }

    return resultRunCatching
  }

  fun initP2PHandshake(
    initializationVector: ByteArray,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      // The IV must be exactly 16 bytes. A 15- or 17-byte array fails here with
      // UnexpectedIVSizeException, which is returned as Result.failure, and no frame is built.
      if (initializationVector.size != 16) {
        throw UnexpectedIVSizeException()
      }
      // This request is sent unencrypted. The 16-byte IV is the entire payload, so the length
      // field reads 16.
      producePlaintextRequest(
        peer = peer,
        messageCode = ISMessageCode.INIT_P2P_HANDSHAKE,
        payloadData = initializationVector,
      )
    }

    return resultRunCatching
  }

  override fun multiprotocolTunnel(
    request: ISMultiprotocolTunnelRequest,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.MULTIPROTOCOL_TUNNEL,
        payloadData = request.toByteArray(Endianness.LITTLE),
      )
    }

    return resultRunCatching
  }

  fun p2pHandshake(
    handshake: P2PHandshake,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      // This is the only request that uses HANDSHAKE mode, so it is encrypted with the peer's
      // per-medium key and outgoing handshake nonce instead of the session key.
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.HANDSHAKE,
        messageCode = ISMessageCode.P2P_HANDSHAKE,
        payloadData = handshake.payload,
      )
    }

    return resultRunCatching
  }

  fun ping(peer: ISPeer): Result<ByteArray> {
    val resultRunCatching = runCatching {
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.PING,
        payloadData = byteArrayOf()
      )
    }

    return resultRunCatching
  }

  fun queryMostRecent2580DataUploadStatus(
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS,
        payloadData = byteArrayOf(),
      )
    }

    return resultRunCatching
  }

  override fun queryMostRecentRemoteProgrammingStatus(
    deviceType: InspireDeviceType,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      val payload =
        deviceType
          .toSkywayDeviceIdentifier()
          .toShortByteArray()

      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.QUERY_MOST_RECENT_REMOTE_PROGRAMMING_STATUS,
        payloadData = payload,
      )
    }

    return resultRunCatching
  }

  fun request2580DataUpload(
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.REQUEST_2580_DATA_UPLOAD,
        payloadData = byteArrayOf()
      )
    }

    return resultRunCatching
  }

  override fun requestRemoteProgrammingAbort(
    deviceType: InspireDeviceType,
    abortReason: ISRequestRPAbortReason,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      // The payload is the short device identifier followed by one byte for the abort reason; for
      // example, USER_INITIATED appends 0x01.
      val payload =
        deviceType
          .toSkywayDeviceIdentifier()
          .toShortByteArray() +
        byteArrayOf(abortReason.raw)

      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.REQUEST_REMOTE_PROGRAMMING_ABORT,
        payloadData = payload,
      )
    }

    return resultRunCatching
  }

  override fun requestRemoteProgrammingStart(
    deviceType: InspireDeviceType,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      val payload =
        deviceType
          .toSkywayDeviceIdentifier()
          .toShortByteArray()

      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.REQUEST_REMOTE_PROGRAMMING_START,
        payloadData = payload,
      )
    }

    return resultRunCatching
  }

  fun send2580IBProtocolVersion(
    ibProtocolVersion: IBProtocolVersion,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      // The bridge protocol version is encoded by its own uint32-based serializer in little-endian
      // order.
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.SEND_2580_INSPIRE_BRIDGE_PROTOCOL_VERSION,
        payloadData = ibProtocolVersion.toUInt32BasedByteArray(Endianness.LITTLE),
      )
    }

    return resultRunCatching
  }

  fun sessionIdle(peer: ISPeer): Result<ByteArray> {
    val resultRunCatching = runCatching {
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.SESSION_IDLE,
        payloadData = byteArrayOf()
      )
    }

    return resultRunCatching
  }

  fun tunnelTransfer(
    request: ISTunnelRequest,
    peer: ISPeer,
  ): Result<ByteArray> {
    val resultRunCatching = runCatching {
      // The tunnel request serializes itself little-endian and is sent under the session key, the
      // same way as multiprotocolTunnel.
      produceEncryptedRequest(
        peer = peer,
        cryptoMode = ISCryptoMode.SESSION,
        messageCode = ISMessageCode.TUNNEL_TRANSFER,
        payloadData = request.toByteArray(Endianness.LITTLE),
      )
    }

    return resultRunCatching
  }
}
