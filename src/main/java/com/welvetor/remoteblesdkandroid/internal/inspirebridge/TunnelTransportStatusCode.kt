/*
 * Maps tunnel transport status names to integer codes, with 0 invalid and 1 success.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

enum class TunnelTransportStatusCode(val value: Int) {
    INVALID(0),
    OK_STATUS(1),
    ERR_UNSPECIFIED(2),
    ERR_AUTHENTICATION(3),
    ERR_UNAUTHORIZED(4),
    ERR_NO_RESPONSE(5),
    ERR_REQUEST_INVALID_PAYLOAD(6),
    ERR_RESPONSE_INVALID_PAYLOAD(7),
    ERR_REQUEST_CRYPTO(8),
    ERR_RESPONSE_CRYPTO(9),
    ERR_CMD_PROTOCOL_MISMATCH(10);

    /**
     * Keeps only the low eight bits, so every code here fits unchanged.
     */
    fun toByte(): Byte = value.toByte()
}
