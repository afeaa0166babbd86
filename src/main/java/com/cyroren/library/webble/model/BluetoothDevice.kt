/*
 * Wraps one Android Bluetooth device as an RFCOMM connection driven by actions from JavaScript.
 * connect bonds if needed and opens the socket, startRead launches a polling loop that forwards
 * incoming bytes as Base64 events, write sends decoded Base64 to the socket, and disconnect
 * cancels the loop and closes the socket. The shared socket field holds the connection state: null
 * means not connected, and both the loop and write depend on it.
 */
package com.cyroren.library.webble.model

import android.bluetooth.BluetoothSocket
import android.content.Context
import android.util.Base64
import com.google.gson.JsonObject
import com.cyroren.library.webble.WebBluetoothJavascriptInterface
import com.cyroren.library.webble.annotation.WebBluetoothActionName
import com.cyroren.library.webble.bluetooth.bond
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class BluetoothDevice(
  private val context: Context,
  private val device: android.bluetooth.BluetoothDevice,
  private val webBluetoothJavascriptInterface: WebBluetoothJavascriptInterface
) : WebBluetoothDevice, CoroutineScope {

  /**
   * SupervisorJob keeps one failed read loop from cancelling the scope; disconnect cancels its
   * children.
   */
  override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

  override val address: String = device.address

  private var socket: BluetoothSocket? = null

  private val readByteArray = ByteArray(READ_BUFFER_SIZE)

  private val connectedSocket
    get() = checkNotNull(socket) { "Device is not connected yet..." }

  private fun loopRead() {
    launch(Dispatchers.IO) {
      runCatching {
        // If startRead is called before connect, socket is null and the loop ends at once without
        // reading.
        while (isActive && socket != null) {
          read()?.also { send(it) }
          delay(READ_BUFFER_DELAY_MS)
        }
      }.onFailure {
        // Any read failure, including the closed-stream check, is reported as a disconnect and
        // tears the connection down; errors raised while doing so are ignored.
        runCatching {
          webBluetoothJavascriptInterface.sendDisconnectEvent(address)
          disconnect()
        }
      }
    }
  }

  private fun read(): ByteArray? {
    val length = connectedSocket.inputStream.read(readByteArray)
    check(length != -1) {
      "Connection has closed..."
    }
    // A zero-length read yields null, so no empty event is sent; if 7 bytes are read, only the
    // first 7 buffer bytes are copied and sent.
    return if (length != 0) readByteArray.sliceArray(0 until length) else null
  }

  private fun send(bytes: ByteArray) =
    webBluetoothJavascriptInterface.sendBluetoothEvent(address, Base64.encodeToString(bytes, Base64.NO_WRAP))

  @WebBluetoothActionName("connect")
  suspend fun connect(data: JsonObject) {
    if (device.bondState != android.bluetooth.BluetoothDevice.BOND_BONDED) {
      device.bond(context)
    }
    socket = device.createRfCommSocket()
  }

  override fun disconnect() {
    coroutineContext.cancelChildren()
    socket?.outputStream?.close()
    socket?.inputStream?.close()
    socket?.close()
    socket = null
  }

  @WebBluetoothActionName("startRead")
  suspend fun startRead(data: JsonObject) {
    loopRead()
  }

  @WebBluetoothActionName("write")
  suspend fun write(data: JsonObject) {
    val bytes = Base64.decode(data["value"]?.asString, Base64.NO_WRAP)
    val stream = connectedSocket.outputStream
    stream.write(bytes)
    stream.flush()
  }

  companion object {
    private const val READ_BUFFER_DELAY_MS = 200L
    private const val READ_BUFFER_SIZE = 100
  }
}
