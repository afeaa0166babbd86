package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

/**
 * @property [raw] The relevant raw value for each constant. Value is utilized as a 4-byte array.
 */
enum class ISMessageCode(val raw: Long) {
    /**
     * Informs the receiving device that an invalid message code was provided.
     */
    INVALID(0x0000L),

    /**
     * Requests the receiving device to return the best common protocol version as a response.
     * [ISGetProtocolVersionResponse]
     */
    GET_PROTOCOL_VERSION(0x0001L),
    /**
     * Codes 0x0001 to 0x000B form one consecutive block; the remote-programming codes start at
     * 0x1000.
     */
    INIT_P2P_HANDSHAKE(0x0002L),
    P2P_HANDSHAKE(0x0003L),
    PING(0x0004L),
    TUNNEL_TRANSFER(0x0005L),
    CONNECTION_LOST(0x0006L),
    REQUEST_2580_DATA_UPLOAD(0x0007L),
    ABORT_2580_DATA_UPLOAD(0x0008L),

    /**
     * Queries the IPG for the most recent [ISRequest2580DataUpload] attempt status. See [ISQueryMostRecentD2580DataUploadStatusRequest].
     */
    QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS(0x0009L),
    SESSION_IDLE(0x000AL),
    SEND_2580_INSPIRE_BRIDGE_PROTOCOL_VERSION(0x000BL),
    /**
     * Values must stay unique, since decoding compares the 4-byte form and takes the first match.
     */
    MULTIPROTOCOL_TUNNEL(0x1000L),
    CHECK_REMOTE_PROGRAMMING_REQUIRED(0x1001L),
    REQUEST_REMOTE_PROGRAMMING_START(0x1002L),
    REQUEST_REMOTE_PROGRAMMING_ABORT(0x1003L),
    QUERY_MOST_RECENT_REMOTE_PROGRAMMING_STATUS(0x1004L);

    /**
     * Returns whether the ISMessage corresponding to this code is P2P authentication related
     * (e.g. InitP2PHandshake, P2PHandshake, etc)
     */
    val isP2PAuthenticationRelated: Boolean
        get() = this == INIT_P2P_HANDSHAKE || this == P2P_HANDSHAKE

    /**
     * Every code is written as four bytes; e.g. PING in little-endian is 04 00 00 00.
     */
    fun toByteArray(endianness: Endianness = Endianness.LITTLE): ByteArray {
        return raw.toUInt32ByteArray(endianness)
    }
}
