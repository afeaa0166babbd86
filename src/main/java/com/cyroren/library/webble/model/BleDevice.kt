/*
 * Bridges one Bluetooth LE device to a web page: the annotated actions are called by action name
 * with a JSON payload, and each one works on a single coroutine GATT connection. connectGATT must
 * run first, because it opens the connection, sets the chunk size used by writes and registers the
 * disconnect listener. Every later action reaches the connection through getConnectedGatt. Values
 * cross the bridge as Base64 strings: writes decode them and notifications encode them, then push
 * them back through the JavaScript interface together with the device address.
 */
package com.cyroren.library.webble.model

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Base64
import com.google.gson.JsonObject
import com.cyroren.library.webble.WebBluetoothJavascriptInterface
import com.cyroren.library.webble.annotation.WebBluetoothActionName
import com.cyroren.library.webble.bluetooth.CoroutineGatt
import com.cyroren.library.webble.bluetooth.openGattWithRetry
import java.util.UUID
import kotlin.math.min

@SuppressLint("MissingPermission")
internal class BleDevice(
    private val context: Context,
    private val webBluetoothJavascriptInterface: WebBluetoothJavascriptInterface,
    private val device: BluetoothDevice
) : WebBluetoothDevice {

    /**
     * Null until connect succeeds and set back to null by disconnect; getConnectedGatt turns the
     * null state into an error for every other action.
     */
    private var gatt: CoroutineGatt? = null

    override val address: String = device.address
    /**
     * Holds the largest payload per write chunk; it stays 512 until connect replaces it with the
     * MTU returned by the request minus the header.
     */
    private var mtu = PHONE_MTU

    @WebBluetoothActionName(actionName = "disconnectGATT")
    suspend fun disconnect(data: JsonObject) {
        disconnect()
    }

    @WebBluetoothActionName(actionName = "getCharacteristic")
    suspend fun getCharacteristic(data: JsonObject): BluetoothGattCharacteristic {
        val serviceUUID = data.get("serviceUUID")?.asString
            ?: throw IllegalArgumentException("serviceUUID field is absent !")
        val characteristicUUID = data.get("characteristicUUID")?.asString
            ?: throw IllegalArgumentException("characteristicUUID field is absent !")
        return getCharacteristic(serviceUUID, characteristicUUID)
    }

    override fun disconnect() {
        gatt?.disconnect()
        // Clearing the field makes later actions fail fast rather than use a disconnected
        // connection.
        gatt = null
    }

    @WebBluetoothActionName(actionName = "connectGATT")
    suspend fun connect(data: JsonObject) {
        // The connection is stored before the MTU request because getConnectedGatt reads this
        // field.
        gatt = device.openGattWithRetry(context)
        // Usable payload per write is the negotiated MTU minus the ATT header
        mtu = getConnectedGatt().requestMtu(PHONE_MTU) - BLE_HEADER
        gatt?.refreshCache()
        // The disconnect listener is registered only after setup has finished.
        getConnectedGatt().setOnConnectionStateChangeListener(::onConnectionStateChanged)
    }

    @WebBluetoothActionName(actionName = "getCharacteristics")
    suspend fun getCharacteristics(data: JsonObject): List<BluetoothGattCharacteristic> {
        val serviceUUID = data.get("serviceUUID")?.asString
            ?: throw IllegalArgumentException("serviceUUID field is absent !")
        // The match compares strings, and UUID.toString gives lowercase hex, so an uppercase
        // serviceUUID finds no service and the call throws.
        val service = getConnectedGatt().getServices()
            .firstOrNull { it.uuid.toString() == serviceUUID }
        return service?.characteristics
            ?: throw IllegalStateException("Couldn't get characteristics for service $serviceUUID")
    }

    @WebBluetoothActionName(actionName = "getPrimaryService")
    suspend fun getService(data: JsonObject): List<BluetoothGattService> {
        return getServices(data)
    }

    @WebBluetoothActionName(actionName = "getPrimaryServices")
    suspend fun getServices(data: JsonObject): List<BluetoothGattService> {
        return getConnectedGatt().getServices()
    }

    @WebBluetoothActionName(actionName = "startNotifications")
    suspend fun startNotifications(data: JsonObject) {
        val serviceUUID = data.get("serviceUUID")?.asString
            ?: throw IllegalArgumentException("serviceUUID field is absent !")
        val characteristicUUID = data.get("characteristicUUID")?.asString
            ?: throw IllegalArgumentException("characteristicUUID field is absent !")

        val characteristic = getCharacteristic(serviceUUID, characteristicUUID)
        // The listener is set before notifications are enabled, so the first change event already
        // has somewhere to go.
        getConnectedGatt().setOnCharacteristicChangedListener(::onCharacteristicChanged)
        getConnectedGatt().startNotification(characteristic)
    }

    @WebBluetoothActionName(actionName = "writeCharacteristicValue")
    suspend fun write(data: JsonObject) {
        val serviceUUID = data.get("serviceUUID")?.asString
            ?: throw IllegalArgumentException("serviceUUID field is absent !")
        val characteristicUUID = data.get("characteristicUUID")?.asString
            ?: throw IllegalArgumentException("characteristicUUID field is absent !")
        val value = data.get("value")?.asString
            ?: throw IllegalArgumentException("value field is absent !")

        val characteristic = getCharacteristic(serviceUUID, characteristicUUID)

        // Invalid Base64 makes decode throw IllegalArgumentException before anything is written.
        val dataToWrite = Base64.decode(value, Base64.NO_WRAP)

        // Send the value in chunks no larger than the usable MTU
        (0..dataToWrite.size - 1 step mtu).forEach {
            val dataToSend = dataToWrite.copyOfRange(it, min(mtu + it, dataToWrite.size))
            getConnectedGatt().write(characteristic, dataToSend)
        }
    }

    private suspend fun getCharacteristic(serviceUUID: String, characteristicUUID: String): BluetoothGattCharacteristic {
        val service = getConnectedGatt().getServices().firstOrNull { it.uuid.toString() == serviceUUID }
        // UUID.fromString throws IllegalArgumentException on a malformed characteristicUUID, which
        // happens before the service lookup result is checked.
        return service?.getCharacteristic(UUID.fromString(characteristicUUID))
            ?: throw IllegalStateException("Couldn't get characteristics $characteristicUUID for service $serviceUUID")
    }

    private fun getConnectedGatt(): CoroutineGatt {
        return gatt ?: throw IllegalStateException("Gatt is not connected yet...")
    }

    /**
     * Called by the connection for each notification: it sends the device address, the
     * characteristic UUID and the value as Base64 without line breaks, matching what write
     * expects.
     */
    private fun onCharacteristicChanged(characteristic: BluetoothGattCharacteristic) {
        val address = device.address
        val uuid = characteristic.uuid.toString()
        val value = Base64.encodeToString(characteristic.value, Base64.NO_WRAP)
        webBluetoothJavascriptInterface.sendBleEvent(address, uuid, value)
    }

    private fun onConnectionStateChanged(gatt: BluetoothGatt, status: Int, newState: Int) {
        // Any state other than connected closes the handle passed to the callback and reports a
        // disconnect for this address.
        if (newState != BluetoothProfile.STATE_CONNECTED) {
            gatt.close()
            webBluetoothJavascriptInterface.sendDisconnectEvent(device.address)
        }
    }

    companion object {
        /**
         * Bytes of ATT header taken from each packet, which leaves the usable payload.
         */
        private const val BLE_HEADER = 3
        private const val PHONE_MTU = 512
    }
}
