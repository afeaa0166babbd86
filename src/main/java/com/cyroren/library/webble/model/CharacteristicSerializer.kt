/*
 * Gson serializer that turns a GATT characteristic into a JSON object holding its UUID string and
 * a nested properties object. Each property is a masked bit of the Android properties or
 * permissions int, not a boolean.
 */
package com.cyroren.library.webble.model

import android.bluetooth.BluetoothGattCharacteristic
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class CharacteristicSerializer : JsonSerializer<BluetoothGattCharacteristic> {

  override fun serialize(
    characteristic: BluetoothGattCharacteristic,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    val jsonObject = JsonObject()
    jsonObject.add("properties", serializeProperties(characteristic))
    jsonObject.addProperty("uuid", characteristic.uuid.toString())
    return jsonObject
  }

  private fun serializeProperties(characteristic: BluetoothGattCharacteristic): JsonObject {
    val jsonObject = JsonObject()
    // Values are the masked integers: properties 10 gives read 2, write 8 and every other entry 0,
    // so a set flag shows as non-zero rather than true.
    jsonObject.addProperty("broadcast", characteristic.properties and 1)
    jsonObject.addProperty("read", characteristic.properties and 2)
    jsonObject.addProperty("writeWithoutResponse", characteristic.properties and 4)
    jsonObject.addProperty("write", characteristic.properties and 8)
    jsonObject.addProperty("notify", characteristic.properties and 16)
    jsonObject.addProperty("indicate", characteristic.properties and 32)
    jsonObject.addProperty("authenticatedSignedWrites", characteristic.properties and 64)
    jsonObject.addProperty("extendedProperties", characteristic.properties and 128)
    // Taken from the read-encrypted permission bit
    jsonObject.addProperty("notifyEncryptionRequired", characteristic.permissions and 2)
    // Taken from the read-encrypted permission bit
    jsonObject.addProperty("indicateEncryptionRequired", characteristic.permissions and 2)
    return jsonObject
  }
}
