/*
 * Carries out named Web Bluetooth actions from JSON requests, each method being found by its
 * WebBluetoothActionName. The scan actions first turn the request's filters into service strings,
 * then check scan permission and location. They then scan and store each device found in the
 * shared device repository, where the device action later looks it up by deviceId. When scanning
 * is not allowed, a status goes to the JavaScript interface instead of an exception.
 */
package com.cyroren.library.webble.model

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.cyroren.library.webble.BluetoothStatus
import com.cyroren.library.webble.WebBluetooth
import com.cyroren.library.webble.WebBluetoothJavascriptInterface
import com.cyroren.library.webble.annotation.WebBluetoothActionName
import com.cyroren.library.webble.helper.BluetoothUuid
import java.nio.ByteBuffer
import no.nordicsemi.android.support.v18.scanner.ScanResult

internal class WebBluetoothActions(private val context: Context, private val webBluetoothDeviceRepository: WebBluetoothDeviceRepository, private val webBluetoothJavascriptInterface: WebBluetoothJavascriptInterface) {

    private val bluetoothActions = BluetoothActions(context, webBluetoothDeviceRepository, webBluetoothJavascriptInterface)

    /**
     * Only the first entry of each filter's services array is used. A string is kept as is. An
     * integer is written as four big-endian bytes and turned into a UUID string by BluetoothUuid.
     * Entries of any other kind, or that BluetoothUuid rejects, are dropped. For example, filters
     * [{services:["abc"]},{services:[]}] gives ["abc"]. A failure reading the filters array itself
     * gives an empty list.
     */
    private fun parseServiceFilters(jsonObject: JsonObject): List<String> {
        val services = runCatching {
            jsonObject["filters"]
                ?.asJsonArray
                ?.flatMap {
                    val serviceName = runCatching { it.asJsonObject["services"].asJsonArray.firstOrNull()?.takeIf { s -> s.isJsonPrimitive && s.asJsonPrimitive.isString }?.asString }.getOrNull()
                    val serviceCode = runCatching { it.asJsonObject["services"].asJsonArray.firstOrNull()?.asInt }.getOrNull()
                    val service = serviceName ?: serviceCode?.let { code ->
                        BluetoothUuid.parseUuidFrom(ByteBuffer.allocate(4).putInt(code).array())?.uuid?.toString()
                    }
                    listOfNotNull(service)
                }
        }
        return services.getOrNull().orEmpty()
    }


    /**
     * data is ignored, and the same BluetoothActions object is returned on every call, so the
     * resolver can go on to an action named on that object.
     */
    @WebBluetoothActionName("bluetooth")
    suspend fun getBluetoothActions(data: JsonObject): BluetoothActions {
        return bluetoothActions
    }

    @WebBluetoothActionName("device")
    suspend fun getDevice(data: JsonObject): BleDevice {
        val deviceId = data["deviceId"]?.asString ?: run {
            throw IllegalArgumentException("deviceId field is missing")
        }
        return webBluetoothDeviceRepository.findBleDeviceWithAddress(deviceId)
            ?: throw IllegalArgumentException("device with deviceId : $deviceId doesn't exists...")
    }

    @WebBluetoothActionName("requestDevice")
    suspend fun requestDevice(data: JsonObject): ScanResult? {
        val desiredServices = parseServiceFilters(data)
        val canScan = BluetoothScanner.askPermissionIfNecessary(context)
        val locationEnabled = BluetoothScanner.hasLocationEnabled(context)

        // If permission is granted but location is off, LOCATION_DEACTIVATED is sent. If
        // permission is refused, MISSING_PERMISSION is sent whatever the location state. Either
        // way no scan starts and null is returned.
        if (!canScan || !locationEnabled) {
            if (canScan) {
                webBluetoothJavascriptInterface.sendBluetoothStatus(BluetoothStatus.LOCATION_DEACTIVATED)
            } else {
                webBluetoothJavascriptInterface.sendBluetoothStatus(BluetoothStatus.MISSING_PERMISSION)
            }
            return null
        }

        WebBluetooth.logger?.debug("WebBluetoothActions", "Requesting device with service $desiredServices")

        // A scan with no result returns null and leaves the repository untouched. Otherwise the
        // device is stored so that a later device action can find it.
        val scanResult = BluetoothScanner.scanForBleDevice(desiredServices) ?: return null
        webBluetoothDeviceRepository.save(BleDevice(context,
            webBluetoothJavascriptInterface,
            scanResult.device))
        return scanResult
    }

    @WebBluetoothActionName("requestDevices")
    suspend fun requestDevices(data: JsonObject) {
        val desiredServices = parseServiceFilters(data)
        val canScan = BluetoothScanner.askPermissionIfNecessary(context)
        val locationEnabled = BluetoothScanner.hasLocationEnabled(context)
        if (!canScan || !locationEnabled) {
            if (canScan) {
                webBluetoothJavascriptInterface.sendBluetoothStatus(BluetoothStatus.LOCATION_DEACTIVATED)
            } else {
                webBluetoothJavascriptInterface.sendBluetoothStatus(BluetoothStatus.MISSING_PERMISSION)
            }
            return
        }
        WebBluetooth.logger?.debug("WebBluetoothActions", "Requesting device with service $desiredServices")
        // Unlike requestDevice, the callback saves each result and pushes it to JavaScript as
        // JSON, and nothing is returned.
        BluetoothScanner.scanForBleDevices(desiredServices) { scanResult ->
            webBluetoothDeviceRepository.save(BleDevice(context, webBluetoothJavascriptInterface, scanResult.device))
            val json = GsonBuilder().registerWebBluetoothSerializers().create().toJson(scanResult)
            webBluetoothJavascriptInterface.sendBleDeviceScanned(json)
        }
    }

}
