/*
 * Turns UserEventRequest into a one-field JSON object and back, with isSeen required and never
 * null. fromJson matches each name against options, decodes isSeen through the boolean adapter and
 * skips any other name along with its value; toJson writes only isSeen.
 */
package com.galrario.data.remote.models.user.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserEventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserEventRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isSeen")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSeen")

  override fun fromJson(reader: JsonReader): UserEventRequest {
    var isSeen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, before the missing-key check below ever runs.
        0 -> isSeen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSeen",
            "isSeen", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserEventRequest(
        isSeen = isSeen ?: throw Util.missingProperty("isSeen", "isSeen", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserEventRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSeen")
    booleanAdapter.toJson(writer, value_.isSeen)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of the text built: 21 for the prefix, 16 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserEventRequest").append(')') }
}
