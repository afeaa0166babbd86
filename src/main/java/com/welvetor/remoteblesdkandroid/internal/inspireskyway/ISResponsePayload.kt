/*
 * Splits a response payload into a 12-byte common prefix (status, pending-operation state, request
 * code) and a message-specific remainder. It then decodes that remainder into an ISResponseDetails
 * chosen by the message code the parser matched. All properties are computed once at construction,
 * in declaration order, which matters because messageSpecificDetails reads messageSpecificPayload.
 * Unrecognised prefix values fall back to INVALID or NO_OPERATION_REQUESTED instead of throwing.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt16AsInt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32AsLong
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt
import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.security.FinishDerivedSession
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshakeOpCode
import com.welvetor.remoteblesdkandroid.internal.security.ResponderKeyUpdated
import com.welvetor.remoteblesdkandroid.internal.security.SessionInitiated
import com.welvetor.remoteblesdkandroid.internal.security.SessionRejected
import com.welvetor.remoteblesdkandroid.internal.security.UpdateInitiatorRefreshKey

private const val RESPONSE_OVERHEAD_NUM_BYTES = 12

class ISResponsePayload(val raw: ByteArray, val messageCode: ISMessageCode) {

    /**
     * raw must hold at least 12 bytes, or these copyOfRange calls throw. When the payload is built
     * by ISResponseParser.parse, that exception becomes a failed Result.
     */
    val statusCode: ISStatusCode = ISStatusCode.values().find {
        it.toByteArray(Endianness.LITTLE).contentEquals(raw.copyOfRange(0, 4))
    } ?: ISStatusCode.INVALID

    val operationPendingState: ISOperationPendingState =
        ISOperationPendingState.values()
            .find {
                it.toByteArray(Endianness.LITTLE).contentEquals(
                    raw.copyOfRange(
                        4,
                        8
                    )
                )
            } ?: ISOperationPendingState.NO_OPERATION_REQUESTED
    /**
     * Read from bytes 8..12 of the payload, this is separate from messageCode, which the parser
     * took from the inner header.
     */
    val requestedMessageCode: ISMessageCode = ISMessageCode.values().find {
        it.toByteArray(Endianness.LITTLE).contentEquals(raw.copyOfRange(8, 12))
    } ?: ISMessageCode.INVALID

    val messageSpecificPayload: ByteArray = raw.drop(RESPONSE_OVERHEAD_NUM_BYTES).toByteArray()

    /**
     * The when has no else branch, so every new ISMessageCode entry needs a branch here. The codes
     * listed first map to EmptyResponse whatever bytes follow the prefix.
     */
    val messageSpecificDetails: ISResponseDetails = when (messageCode) {
        ISMessageCode.INVALID -> InvalidResponse
        ISMessageCode.PING,
        ISMessageCode.CONNECTION_LOST,
        ISMessageCode.REQUEST_2580_DATA_UPLOAD,
        ISMessageCode.ABORT_2580_DATA_UPLOAD,
        ISMessageCode.SESSION_IDLE,
        ISMessageCode.SEND_2580_INSPIRE_BRIDGE_PROTOCOL_VERSION,
        ISMessageCode.REQUEST_REMOTE_PROGRAMMING_ABORT -> EmptyResponse(messageCode)
        // Three little-endian 32-bit values: major at 0, minor at 4, patch at 8.
        ISMessageCode.GET_PROTOCOL_VERSION -> ISProtocolVersionResponse(
            majorID = messageSpecificPayload.copyOfRange(0, 4).toUInt32AsLong(
                Endianness.LITTLE
            ),
            minorID = messageSpecificPayload.copyOfRange(4, 8).toUInt32AsLong(
                Endianness.LITTLE
            ),
            patchID = messageSpecificPayload.copyOfRange(8, 12).toUInt32AsLong(
                Endianness.LITTLE
            )
        )
        // Only the first 16 bytes of the remainder are passed on; any further bytes are ignored.
        ISMessageCode.INIT_P2P_HANDSHAKE -> ISInitP2PHandshakeResponse(
            messageSpecificPayload.copyOfRange(0, 16)
        )
        // Byte 0 is the op code, read unsigned. Bytes 1..3 are a little-endian 16-bit value passed
        // as opDataLength, and everything from byte 3 on is opData. For example, 0x05 0x00 after
        // the op code gives opDataLength 5.
        ISMessageCode.P2P_HANDSHAKE -> {
            val opCode = P2PHandshakeOpCode.values().find {
                it.value == messageSpecificPayload[0].toUnsignedInt()
            }
            val reserved = messageSpecificPayload.copyOfRange(
                1,
                3
            ).toUInt16AsInt(Endianness.LITTLE)
            // An op code with no matching entry is null, so it lands in the else branch and
            // throws.
            when (opCode) {
                P2PHandshakeOpCode.FINISH_DERIVED_SESSION -> ISP2PHandshakeResponse(
                    FinishDerivedSession(
                        opDataLength = reserved,
                        opData = messageSpecificPayload.drop(3).toByteArray()
                    )
                )
                P2PHandshakeOpCode.UPDATE_INITIATOR_REFRESH_KEY -> ISP2PHandshakeResponse(
                    UpdateInitiatorRefreshKey(
                        opDataLength = reserved,
                        opData = messageSpecificPayload.drop(3).toByteArray()
                    )
                )
                P2PHandshakeOpCode.SESSION_INITIATED -> ISP2PHandshakeResponse(
                    SessionInitiated()
                )
                P2PHandshakeOpCode.RESPONDER_KEY_UPDATED -> ISP2PHandshakeResponse(
                    ResponderKeyUpdated()
                )
                P2PHandshakeOpCode.SESSION_REJECTED -> ISP2PHandshakeResponse(
                    SessionRejected()
                )
                else -> throw ResponseParsingException("Unexpected P2P Handshake op code $opCode")
            }
        }
        ISMessageCode.TUNNEL_TRANSFER -> {
            ISTunnelResponse(messageSpecificPayload)
        }
        ISMessageCode.QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS -> {
            ISDataUploadStatusResponse(messageSpecificPayload)
        }
        ISMessageCode.CHECK_REMOTE_PROGRAMMING_REQUIRED -> {
            // Only the first byte of the remainder is used; the rest is ignored.
            ISCheckRPRequiredResponse(messageSpecificPayload[0])
        }
        ISMessageCode.MULTIPROTOCOL_TUNNEL -> {
            ISMultiprotocolTunnelResponse(messageSpecificPayload)
        }
        ISMessageCode.REQUEST_REMOTE_PROGRAMMING_START -> {
            // As above, only the first byte of the remainder is passed on.
            ISRequestRPStartResponse(messageSpecificPayload[0])
        }
        ISMessageCode.QUERY_MOST_RECENT_REMOTE_PROGRAMMING_STATUS -> {
            ISQueryRPStatusResponse(messageSpecificPayload)
        }
    }
}
