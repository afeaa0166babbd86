/*
 * Runs one synchronization session that relays data between a GATT characteristic and a WebSocket
 * server, and suspends until the socket closes. Messages from the server are decoded: relayed
 * payloads are queued as characteristic writes, a property request is answered with device, locale
 * and clock details, and disconnect and status messages are recorded. Each characteristic
 * notification is wrapped and sent to the server. The queue and socket are closed either when the
 * socket closes or when the caller cancels.
 */
package com.cyroren.library.webble.background

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Build
import com.cyroren.library.webble.WebBluetooth
import com.cyroren.library.webble.background.WcpMessage.Disconnecting
import com.cyroren.library.webble.background.WcpMessage.GetUserProperties
import com.cyroren.library.webble.background.WcpMessage.OperationStatus
import com.cyroren.library.webble.background.WcpMessage.SetUserProperties
import com.cyroren.library.webble.background.WcpMessage.WcpWppMessage
import com.cyroren.library.webble.bluetooth.CoroutineGatt
import com.cyroren.library.webble.helper.JobQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume

/**
 * Resumes from onClose with the recorded status, or null if the server never sent Disconnecting;
 * an optional SNI hello is sent first once the socket opens.
 */
suspend fun CoroutineGatt.synchronize(
    context: Context,
    characteristic: BluetoothGattCharacteristic,
    host: String,
    sniHello: ByteArray? = null
): Int? = suspendCancellableCoroutine { continuation ->
    val sendJobs = JobQueue(Dispatchers.IO)
    // One deserializer is shared by every message of this session.
    val deserializer = WcpDeserializer()
    // Both flags are written by message callbacks and read only on close; for example, an
    // OperationStatus of 3 without a later Disconnecting resumes with null.
    var disconnecting = false
    var bwpStatus: Int? = null
    val webSocket = WebSocketClient(
        address = host,
        onMessageReceived = { socket, message ->
            when (val decoded = deserializer.deserialize(message)) {
                is WcpWppMessage -> sendJobs.post { write(characteristic, decoded.content) }
                is GetUserProperties -> {
                    // A fresh property set is built for each request, so locale, time zone and
                    // clock mode reflect the moment of the request.
                    val prop = SetUserProperties.UserProperties(
                        platform = SetUserProperties.UserProperties.PlatformVersion(
                            platform = "AndroidOS",
                            osVersion = Build.VERSION.RELEASE,
                            sdkVersion = "6.4.2",
                            phoneModel = Build.MODEL,
                            appName = if (WebBluetooth.isWupFeatureEnabled(context)) APP_NAME_CONNECT_ASSISTANT else context.packageName,
                        ),
                        actionRequest = WCP_USER_PROPERTIES_ACTION_REQUEST_SYNCHRONIZE,
                        locale = Locale.getDefault().toString(),
                        timezone = TimeZone.getDefault().id,
                        clockMode = context.getClockMode(),
                    )
                    socket.send(SetUserProperties(prop).serialize())
                }
                is Disconnecting -> disconnecting = true
                is OperationStatus -> bwpStatus = decoded.content
                else -> Unit
            }
        }, onOpen = {
            // A caller cancelled while the socket was still connecting has it closed once open.
            if (continuation.isCancelled) it.close()
            else sniHello?.let { hello -> it.send(WcpMessage.WcpWppMessage(hello).serialize()) }
        }, onClose = {
            sendJobs.close()
            // The status is only reported when the server announced the disconnection
            continuation.resume((bwpStatus?.takeIf { disconnecting }))
        })
    // Notifications may arrive before the socket opens, because the listener is registered before
    // connect.
    setOnCharacteristicChangedListener {
        webSocket.send(WcpMessage.WcpWppMessage(it.value).serialize())
    }
    webSocket.connect()
    // A cancelled caller (a stopped worker) closes the queue and the socket.
    continuation.invokeOnCancellation {
        // Closing the queue drops pending characteristic writes for the cancelled session.
        sendJobs.close()
        webSocket.close()
    }
}

private const val APP_NAME_CONNECT_ASSISTANT = "ConnectAssistant"
private const val WCP_USER_PROPERTIES_ACTION_REQUEST_SYNCHRONIZE = "synchronize"
