/*
 * Adapts the Java-WebSocket client to Kotlin callbacks given at construction. Text frames and
 * binary frames both reach onMessageReceived as strings, and open and close events are forwarded
 * too. Errors are only logged.
 */
package com.cyroren.library.webble.background

import com.cyroren.library.webble.WebBluetooth
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import java.nio.ByteBuffer

internal class WebSocketClient(
    address: String,
    private val onMessageReceived: (WebSocketClient, String) -> Unit,
    private val onOpen: (WebSocketClient) -> Unit,
    private val onClose: () -> Unit
) : org.java_websocket.client.WebSocketClient(URI(address)) {

    override fun onMessage(message: String?) {
        if (message == null) return

        onMessageReceived.invoke(this, message)
    }

    override fun onMessage(bytes: ByteBuffer?) {
        if (bytes == null) return

        // The buffer is copied from its current position to its limit, and each frame is decoded
        // as UTF-8.
        val array = ByteArray(bytes.remaining())
        bytes.get(array)

        onMessageReceived.invoke(this, String(array, Charsets.UTF_8))
    }

    override fun onOpen(handshakedata: ServerHandshake?) = onOpen.invoke(this)

    /**
     * The close code, reason and remote flag are dropped, so the callback cannot tell why the
     * socket closed.
     */
    override fun onClose(code: Int, reason: String?, remote: Boolean) = onClose.invoke()

    override fun onError(ex: Exception?) {
        // Nothing happens when WebBluetooth.logger is null.
        ex?.let { WebBluetooth.logger?.error("WebSocketClient", "WebSocketClient error", ex) }
    }
}
