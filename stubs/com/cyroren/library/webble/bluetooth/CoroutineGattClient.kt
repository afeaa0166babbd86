// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): CoroutineGatt, the GATT callback that openGatt connects with, turning each GATT
// operation into a suspend call that waits for its callback.
package com.cyroren.library.webble.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

@SuppressLint("MissingPermission")
class CoroutineGatt : BluetoothGattCallback() {

    var gatt: BluetoothGatt? = null

    @set:JvmName("assignOnConnectionStateChangeListener")
    var onConnectionStateChangeListener: ((BluetoothGatt, Int, Int) -> Unit)? = null

    private var onCharacteristicChangedListener: ((BluetoothGattCharacteristic) -> Unit)? = null

    /** One GATT operation at a time: the platform drops a request made while another is pending. */
    private val operationLock = Mutex()
    private var pending: CompletableDeferred<Any?>? = null

    fun setOnConnectionStateChangeListener(listener: (BluetoothGatt, Int, Int) -> Unit) {
        onConnectionStateChangeListener = listener
    }

    fun setOnCharacteristicChangedListener(listener: (BluetoothGattCharacteristic) -> Unit) {
        onCharacteristicChangedListener = listener
    }

    suspend fun getServices(): List<BluetoothGattService> {
        val connected = connectedGatt()
        if (connected.services.isNullOrEmpty()) {
            operation("discover services") { connected.discoverServices() }
        }
        return connected.services.orEmpty()
    }

    /** Returns the MTU the device granted. */
    suspend fun requestMtu(mtu: Int): Int {
        val connected = connectedGatt()
        return operation("request mtu") { connected.requestMtu(mtu) } as Int
    }

    suspend fun read(characteristic: BluetoothGattCharacteristic): ByteArray {
        val connected = connectedGatt()
        return operation("read ${characteristic.uuid}") { connected.readCharacteristic(characteristic) } as ByteArray
    }

    @Suppress("DEPRECATION")
    suspend fun write(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        val connected = connectedGatt()
        operation("write ${characteristic.uuid}") {
            characteristic.value = value
            connected.writeCharacteristic(characteristic)
        }
    }

    suspend fun startNotification(characteristic: BluetoothGattCharacteristic) =
        setNotification(characteristic, true)

    suspend fun stopNotification(characteristic: BluetoothGattCharacteristic) =
        setNotification(characteristic, false)

    @Suppress("DEPRECATION")
    private suspend fun setNotification(characteristic: BluetoothGattCharacteristic, enable: Boolean) {
        val connected = connectedGatt()
        if (!connected.setCharacteristicNotification(characteristic, enable)) {
            throw GattException("Couldn't ${if (enable) "enable" else "disable"} notifications on ${characteristic.uuid}")
        }
        val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG) ?: return
        val enableValue = if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0) {
            BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        } else {
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        }
        operation("write descriptor ${characteristic.uuid}") {
            descriptor.value = if (enable) enableValue else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            connected.writeDescriptor(descriptor)
        }
    }

    /** Clears the platform's cache of the device's services (a hidden method, reached by reflection). */
    fun refreshCache(): Boolean = runCatching {
        gatt?.javaClass?.getMethod("refresh")?.invoke(gatt) as? Boolean ?: false
    }.getOrDefault(false)

    fun disconnect() {
        gatt?.disconnect()
    }

    fun close() {
        gatt?.close()
        gatt = null
    }

    private fun connectedGatt(): BluetoothGatt = gatt ?: throw GattException("Gatt is not connected")

    private suspend fun operation(name: String, start: () -> Boolean): Any? = operationLock.withLock {
        val result = CompletableDeferred<Any?>()
        pending = result
        try {
            if (!start()) throw GattException("Gatt operation $name couldn't start")
            withTimeout(TIMEOUT_BLE_ACTION_MS) { result.await() }
        } finally {
            pending = null
        }
    }

    private fun complete(status: Int, value: Any?) {
        val result = pending ?: return
        if (status == BluetoothGatt.GATT_SUCCESS) {
            result.complete(value)
        } else {
            result.completeExceptionally(GattException("Gatt operation failed with status $status"))
        }
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        onConnectionStateChangeListener?.invoke(gatt, status, newState)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = complete(status, null)

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = complete(status, mtu)

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
        complete(status, characteristic.value ?: ByteArray(0))

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
        complete(status, null)

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
        complete(status, null)

    @Deprecated("Deprecated in Java")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        onCharacteristicChangedListener?.invoke(characteristic)
    }

    private companion object {
        const val TIMEOUT_BLE_ACTION_MS = 30_000L
        val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
