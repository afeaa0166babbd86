// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): writes a classic Bluetooth device for the page.
package com.cyroren.library.webble.model

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

@SuppressLint("MissingPermission")
internal class DeviceSerializer : JsonSerializer<BluetoothDevice> {
    override fun serialize(device: BluetoothDevice, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("id", device.address)
            addProperty("name", device.name)
        }
}
