/*
 * Opens an insecure RFCOMM socket to the device, first through the service-record call with a
 * fixed UUID and, if that fails, through a reflective call with argument 1; each failed connect
 * closes its socket before the error moves on.
 */
@file:JvmName("BluetoothDeviceKt")

package com.cyroren.library.webble.model

import android.bluetooth.BluetoothSocket
import com.cyroren.library.webble.WebBluetooth
import java.util.UUID

@Throws(BluetoothConnectException::class)
internal fun android.bluetooth.BluetoothDevice.createRfCommSocket(): BluetoothSocket {
  WebBluetooth.logger?.debug(this.toString(), "Connecting over bluetooth to $name ($address)")
  val uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
  return runCatching {
    createInsecureRfcommSocketToServiceRecord(uuid).also { socket ->
      runCatching { socket.connect() }.onFailure { socket.close() }.getOrThrow()
    }
  }.recoverCatching {
    try {
      val method = this.javaClass.getMethod("createInsecureRfcommSocket", Int::class.java)
      (method.invoke(this, 1) as BluetoothSocket).also { socket ->
        runCatching { socket.connect() }.onFailure { socket.close() }.getOrThrow()
      }
    } catch (exception: Exception) {
      // Any error on the fallback path is replaced by BluetoothConnectException, so callers do not
      // see the underlying cause.
      throw BluetoothConnectException("Can't create socket")
    }
  }.getOrThrow()
}
