/*
 * Receives responses arriving on the transport layer, with one callback for IBResponse and one for
 * ISResponsePayload.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponsePayload

interface P2PTransportLayerDelegate {
    fun onIBResponse(response: IBResponse)
    fun onISResponse(response: ISResponsePayload)
}
