/*
 * Extends a GsonBuilder so Bluetooth devices, scan results, GATT services and GATT characteristics
 * are written to JSON by their own serializers.
 */
package com.cyroren.library.webble.model

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.google.gson.GsonBuilder
import no.nordicsemi.android.support.v18.scanner.ScanResult

fun GsonBuilder.registerWebBluetoothSerializers(): GsonBuilder {
        registerTypeAdapter(BluetoothDevice::class.java, DeviceSerializer())
        registerTypeAdapter(ScanResult::class.java, ScanResultSerializer())
        registerTypeAdapter(BluetoothGattService::class.java, ServiceSerializer())
        registerTypeAdapter(BluetoothGattCharacteristic::class.java, CharacteristicSerializer())
        // Returns the same builder so further configuration calls can be chained.
        return this
    }
