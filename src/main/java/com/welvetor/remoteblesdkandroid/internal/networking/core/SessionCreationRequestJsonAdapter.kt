/*
 * Converts SessionCreationRequest to and from a JSON object with the keys serialNumber and
 * deviceModel, which map to remoteSerialNumber and modelNumber. fromJson walks the keys and uses a
 * bit mask to record which defaulted parameters it read. It then builds the request either
 * directly or through the cached synthetic defaults constructor. toJson writes both keys in a
 * fixed order.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SessionCreationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SessionCreationRequest>() {
  /**
   * Index order matters: selectName returns 0 for serialNumber and 1 for deviceModel, which
   * matches the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serialNumber", "deviceModel")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "remoteSerialNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "modelNumber")

  @Volatile
  private var constructorRef: Constructor<SessionCreationRequest>? = null

  public override fun fromJson(reader: JsonReader): SessionCreationRequest {
    var remoteSerialNumber: String? = null
    var modelNumber: String? = null
    // All bits set means every defaulted parameter is still missing; reading deviceModel clears
    // bit 1, which gives -3 (0xfffffffd).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> remoteSerialNumber = nullableStringAdapter.fromJson(reader)
        1 -> {
          modelNumber = stringAdapter.fromJson(reader)
          if (modelNumber == null) {
            throw Util.unexpectedNull("modelNumber", "deviceModel", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"serialNumber":"A1","deviceModel":"M"} leaves the mask at -3 and takes the direct
    // path. {"serialNumber":"A1"} leaves it at -1, so the defaults constructor supplies
    // modelNumber.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SessionCreationRequest(
          remoteSerialNumber = remoteSerialNumber,
          modelNumber = modelNumber!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SessionCreationRequest> = this.constructorRef ?:
          SessionCreationRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter; modelNumber may be null here because its set
      // mask bit tells the constructor to use the default instead.
      return localConstructor.newInstance(
          remoteSerialNumber,
          modelNumber,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SessionCreationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serialNumber")
    nullableStringAdapter.toJson(writer, value_.remoteSerialNumber)
    writer.name("deviceModel")
    stringAdapter.toJson(writer, value_.modelNumber)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SessionCreationRequest").append(')') }
}
