/*
 * Moshi adapter that converts a PatchLocalNotificationRequest to and from a JSON object with two
 * boolean fields, isEnabled and isScheduled. fromJson accepts the keys in any order, skips unknown
 * keys, and builds the request only after both values are seen. toJson writes both fields in a
 * fixed order. Both directions share one Boolean adapter taken from Moshi at construction.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PatchLocalNotificationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatchLocalNotificationRequest>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is isEnabled and 1 is
   * isScheduled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "isScheduled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEnabled")

  public override fun fromJson(reader: JsonReader): PatchLocalNotificationRequest {
    var isEnabled: Boolean? = null
    var isScheduled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either field throws rather than being stored, and a repeated key keeps the
      // last value read.
      when (reader.selectName(options)) {
        0 -> {
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "isEnabled", reader)
        }
        1 -> {
          isScheduled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isScheduled",
              "isScheduled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key is absent from the object, a missing-property error is thrown, so both keys are
    // required.
    return PatchLocalNotificationRequest(
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
        isScheduled = isScheduled ?: throw Util.missingProperty("isScheduled", "isScheduled",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PatchLocalNotificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("isScheduled")
    booleanAdapter.toJson(writer, value_.isScheduled)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PatchLocalNotificationRequest").append(')') }
}
