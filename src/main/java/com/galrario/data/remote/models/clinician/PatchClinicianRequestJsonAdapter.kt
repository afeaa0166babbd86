/*
 * Converts PatchClinicianRequest to and from a JSON object with a single key, reading and writing
 * its string through an adapter obtained from the Moshi instance. Reading walks the object's
 * names, keeps the last activeMobilePracticeId seen and skips every other name together with its
 * value.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatchClinicianRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PatchClinicianRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("activeMobilePracticeId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "activeMobilePracticeId")

  override fun fromJson(reader: JsonReader): PatchClinicianRequest {
    // Stays null when the key is absent or holds JSON null, so both cases give the same request.
    var activeMobilePracticeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activeMobilePracticeId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatchClinicianRequest(
        activeMobilePracticeId = activeMobilePracticeId
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatchClinicianRequest?) {
    // Only the request itself must be non-null; a null id is handed to the string adapter, and the
    // writer's settings decide how it appears.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeMobilePracticeId")
    nullableStringAdapter.toJson(writer, value_.activeMobilePracticeId)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PatchClinicianRequest").append(')')
  }
}
