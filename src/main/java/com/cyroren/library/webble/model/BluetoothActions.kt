/*
 * Exposes two actions tagged with WebBluetoothActionName: one resolves a saved device from a
 * deviceId, and the other scans for a classic Bluetooth device and stores it in the repository
 * wrapped as a BluetoothDevice. A lookup can only find a device that an earlier scan saved.
 */
package com.cyroren.library.webble.model

import android.content.Context
import com.google.gson.JsonObject
import com.cyroren.library.webble.BluetoothStatus
import com.cyroren.library.webble.WebBluetooth
import com.cyroren.library.webble.WebBluetoothJavascriptInterface
import com.cyroren.library.webble.annotation.WebBluetoothActionName

internal class BluetoothActions(
  private val context: Context,
  private val webBluetoothDeviceRepository: WebBluetoothDeviceRepository,
  private val webBluetoothJavascriptInterface: WebBluetoothJavascriptInterface
) {

  @WebBluetoothActionName("device")
  suspend fun getDevice(data: JsonObject): BluetoothDevice =
    requireNotNull(data.get("deviceId")?.asString) { "deviceId field is missing" }.let {
      webBluetoothDeviceRepository.findBluetoothDeviceWithAddress(it)
        ?: throw IllegalArgumentException("device with deviceId : $it doesn't exists...")
    }

  @WebBluetoothActionName("scan")
  suspend fun requestDevice(data: JsonObject): android.bluetooth.BluetoothDevice? =
    runCatching {
      // One malformed filter, such as one without a name, fails the whole parse, so the scan falls
      // back to an empty name list.
      data["filters"]?.asJsonArray?.mapNotNull { it.asJsonObject["name"].asString }
    }.getOrNull().orEmpty().let {
      val hasPermission = BluetoothScanner.askPermissionIfNecessary(context)
      val hasLocationEnabled = BluetoothScanner.hasLocationEnabled(context)
      when {
        hasPermission && hasLocationEnabled -> {
          WebBluetooth.logger?.debug("BluetoothActions", "Requesting device with names $it")
          BluetoothScanner.scanForBluetoothDevice(context, it)?.also { device ->
            webBluetoothDeviceRepository.save(BluetoothDevice(context, device, webBluetoothJavascriptInterface))
          }
        }
        // Only the first failing check is reported to JavaScript, with missing permission taking
        // precedence over disabled location, and null is returned.
        hasPermission -> {
          webBluetoothJavascriptInterface.sendBluetoothStatus(BluetoothStatus.LOCATION_DEACTIVATED)
          null
        }
        else -> {
          webBluetoothJavascriptInterface.sendBluetoothStatus(BluetoothStatus.MISSING_PERMISSION)
          null
        }
      }
    }
}
