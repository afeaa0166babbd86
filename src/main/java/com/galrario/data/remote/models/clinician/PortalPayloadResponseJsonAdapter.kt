/*
 * Reads and writes PortalPayloadResponse<T> as an object with one payload key, handing the payload
 * to an adapter resolved from Moshi for the concrete type passed in. The constructor must receive
 * exactly one type, matching T; fromJson rejects both a null payload and a missing one, and skips
 * any other keys.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PortalPayloadResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<PortalPayloadResponse<T>>() {
  init {
    // For PortalPayloadResponse<List<String>>, types holds just List<String>; any other count
    // throws IllegalArgumentException.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  /**
   * Resolved from types[0], so the size check in init must run before this initializer, as its
   * earlier position ensures.
   */
  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "payload")

  override fun fromJson(reader: JsonReader): PortalPayloadResponse<T> {
    var payload: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Even if T itself allows null, a JSON null payload fails here.
        0 -> payload = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PortalPayloadResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PortalPayloadResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    tNullableAnyAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PortalPayloadResponse").append(')')
  }
}
