// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): writes a GATT service for the page.
package com.cyroren.library.webble.model

import android.bluetooth.BluetoothGattService
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class ServiceSerializer : JsonSerializer<BluetoothGattService> {
    override fun serialize(service: BluetoothGattService, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("uuid", service.uuid.toString())
            addProperty("isPrimary", service.type == BluetoothGattService.SERVICE_TYPE_PRIMARY)
        }
}
