/*
 * Keeps one BluetoothGatt per device and fans every GATT callback out to all registered listeners.
 * A successful connect starts service discovery; enableIndications then queues descriptor writes
 * and a final step that marks the device connected and fires onConnectionSetupComplete. enqueue
 * starts a device's queue only when it is idle, and each completion callback calls next(). A
 * disconnect or failed connection clears all per-device state, closes the gatt and fires
 * onDisconnect.
 */
package com.welvetor.remoteblesdkandroid.internal.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * Runs the SDK's GATT work: connects devices, discovers the Inspire bridge service, turns on its
 * notifications and indications, then writes, reads RSSI and reports every event to the
 * registered [ConnectionEventListener]s. GATT allows one outstanding operation per connection, so
 * operations are queued and each starts when the previous one completes.
 */
@SuppressLint("MissingPermission")
internal class Dispatcher(private val context: Context) {

    /**
     * Copy-on-write, so GATT callbacks can iterate while listeners are added or removed on another
     * thread.
     */
    private val listeners = CopyOnWriteArrayList<ConnectionEventListener>()
    /**
     * An entry exists from connectGatt until the disconnect callback; while it exists, connect()
     * refuses a second attempt.
     */
    private val gatts = ConcurrentHashMap<Device, BluetoothGatt>()
    /**
     * Filled only after the last descriptor write, so isDeviceConnected is false during discovery
     * and setup.
     */
    private val connected = ConcurrentHashMap.newKeySet<Device>()
    /**
     * Each operation returns true if it started GATT work whose callback will call next(), or
     * false if the queue should move on at once.
     */
    private val pendingOperations = ConcurrentHashMap<Device, ArrayDeque<() -> Boolean>>()
    /**
     * Holds a device while an operation runs or waits; enqueue uses it to decide who starts the
     * queue.
     */
    private val busy = ConcurrentHashMap.newKeySet<Device>()
    /**
     * The payload of the write in flight, reported by onCharacteristicWrite on both API paths.
     */
    private val writtenValues = ConcurrentHashMap<Device, ByteArray>()

    fun registerListener(connectionEventListener: ConnectionEventListener) {
        if (!listeners.contains(connectionEventListener)) listeners.add(connectionEventListener)
    }

    fun unregisterListener(connectionEventListener: ConnectionEventListener) {
        listeners.remove(connectionEventListener)
    }

    fun isDeviceConnected(device: Device): Boolean = connected.contains(device)

    /**
     * autoConnect is false; if connectGatt returns null, nothing is stored and no callback will
     * come.
     */
    fun connect(device: Device) {
        if (gatts.containsKey(device)) {
            Timber.w("Already connected or connecting to $device")
            return
        }
        Timber.w("Connecting to ${device.macAddress}")
        device.bluetoothDevice.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
            ?.let { gatts[device] = it }
    }

    /**
     * Only asks the stack to disconnect; state is cleared in onConnectionStateChange. An unknown
     * device is ignored.
     */
    fun disconnect(device: Device) {
        gatts[device]?.disconnect()
    }

    fun readRemoteRssi(device: Device) {
        val gatt = gatts[device] ?: return
        enqueue(device) { gatt.readRemoteRssi() }
    }

    fun writeCharacteristic(
        device: Device,
        characteristic: BluetoothGattCharacteristic,
        data: ByteArray,
        writeType: CharacteristicWriteType
    ) {
        val gatt = gatts[device] ?: return
        // A write that cannot be started returns false, the queue moves on, and no
        // onCharacteristicWrite is reported for it.
        enqueue(device) {
            writtenValues[device] = data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeCharacteristic(characteristic, data, writeType.gattWriteType) == BluetoothGatt.GATT_SUCCESS
            } else {
                @Suppress("DEPRECATION")
                characteristic.writeType = writeType.gattWriteType
                @Suppress("DEPRECATION")
                characteristic.value = data
                @Suppress("DEPRECATION")
                gatt.writeCharacteristic(characteristic)
            }
        }
    }

    private fun enableIndications(device: Device, gatt: BluetoothGatt) {
        val uuids = listOf(
            IBUuid.SYNC_RESPONSE_NOTIFY_CHARACTERISTIC,
            IBUuid.SYNC_RESPONSE_INDICATE_CHARACTERISTIC,
            IBUuid.ASYNC_UPDATES_CHARACTERISTIC
        )
        val connection = Connection(device, gatt)
        // A characteristic or descriptor missing on the remote is skipped; the others are still
        // enabled.
        uuids.forEach { uuid ->
            val characteristic = connection.getCharacteristic(uuid.wrap()) ?: return@forEach
            gatt.setCharacteristicNotification(characteristic, true)
            val descriptor = characteristic.getDescriptor(IBUuid.CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR.wrap())
                ?: return@forEach
            // The notify characteristic gets notifications; the other two get indications.
            val value = if (uuid == IBUuid.SYNC_RESPONSE_NOTIFY_CHARACTERISTIC) {
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            } else {
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            }
            enqueue(device) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(descriptor, value) == BluetoothGatt.GATT_SUCCESS
                } else {
                    @Suppress("DEPRECATION")
                    descriptor.value = value
                    @Suppress("DEPRECATION")
                    gatt.writeDescriptor(descriptor)
                }
            }
        }
        // Runs once the descriptor writes above are done.
        enqueue(device) {
            connected.add(device)
            listeners.forEach { it.onConnectionSetupComplete?.invoke(connection) }
            // No GATT callback follows, so next() continues and, with the queue empty, clears
            // busy.
            false
        }
    }

    /**
     * Queues an operation; it returns whether it started GATT work whose callback ends it.
     */
    private fun enqueue(device: Device, operation: () -> Boolean) {
        // busy.add returns true only when the device was idle, so just that caller starts the
        // queue. Example: of enableIndications' four steps, the first starts at once and the rest
        // wait for onDescriptorWrite.
        val start = pendingOperations.getOrPut(device) { ArrayDeque() }.let { queue ->
            synchronized(queue) {
                queue.addLast(operation)
                busy.add(device)
            }
        }
        if (start) next(device)
    }

    private fun next(device: Device) {
        val queue = pendingOperations[device] ?: return
        while (true) {
            val operation = synchronized(queue) {
                // Clearing busy under the queue's lock means a concurrent enqueue either lands
                // before and is run by this loop, or after and starts the queue itself.
                queue.removeFirstOrNull() ?: run {
                    busy.remove(device)
                    null
                }
            }
            if (operation == null) {
                return
            }
            busy.add(device)
            // A false result, from a failed start or a synchronous step, runs the next operation
            // at once.
            if (operation()) return
        }
    }

    /**
     * A fresh wrapper per callback still finds map entries, since Device equality follows the
     * wrapped BluetoothDevice.
     */
    private fun deviceOf(gatt: BluetoothGatt) = Device(gatt.device)

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val device = deviceOf(gatt)
            // Any other status or state, including a failed connect, counts as a disconnect, and
            // queued operations are dropped unrun.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                Timber.w("Connected to ${device.macAddress}, discovering services")
                gatts[device] = gatt
                gatt.discoverServices()
            } else {
                Timber.w("Disconnected from ${device.macAddress}, status $status")
                gatts.remove(device)
                connected.remove(device)
                pendingOperations.remove(device)
                busy.remove(device)
                gatt.close()
                listeners.forEach { it.onDisconnect?.invoke(device) }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val device = deviceOf(gatt)
            // The resulting state change reports onDisconnect, and setup never completes.
            if (status != BluetoothGatt.GATT_SUCCESS || gatt.getService(IBUuid.INSPIRE_BRIDGE_SERVICE.wrap()) == null) {
                Timber.e("Inspire bridge service not found on ${device.macAddress}")
                gatt.disconnect()
                return
            }
            enableIndications(device, gatt)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // The status is not checked, so a failed descriptor write still lets setup continue.
            next(deviceOf(gatt))
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val device = deviceOf(gatt)
            @Suppress("DEPRECATION")
            val value = writtenValues.remove(device) ?: characteristic.value ?: byteArrayOf()
            listeners.forEach { it.onCharacteristicWrite?.invoke(device, characteristic, value, BleOperationOutcome.of(status)) }
            next(device)
        }

        // Notifications are not queued operations and never advance the queue.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            val device = deviceOf(gatt)
            listeners.forEach { it.onCharacteristicChanged?.invoke(device, characteristic, value) }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            onCharacteristicChanged(gatt, characteristic, characteristic.value ?: byteArrayOf())
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
            val device = deviceOf(gatt)
            listeners.forEach { it.onReadRemoteRssi?.invoke(device, rssi, BleOperationOutcome.of(status)) }
            next(device)
        }
    }
}
