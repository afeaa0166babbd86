/*
 * Converts FavoriteDoctorRequest to and from a JSON object with string fields doctorId and
 * clinicId. While reading, each field goes into a nullable local as its name is matched, and the
 * object is built only after the closing brace, so field order in the JSON does not matter. Both
 * fields share one String adapter, and writing always emits doctorId first.
 */
package com.galrario.domain.repositories.doctors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteDoctorRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteDoctorRequest>() {
  /**
   * Positions in this list are the indices that selectName returns: 0 is doctorId and 1 is
   * clinicId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doctorId",
      "clinicId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "doctorId")

  override fun fromJson(reader: JsonReader): FavoriteDoctorRequest {
    var doctorId: String? = null
    var clinicId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for either field fails at once, and a repeated name overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> doctorId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("doctorId", "doctorId", reader)
        1 -> clinicId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("clinicId", "clinicId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared surfaces here as a missing-property error, not as a null.
    return FavoriteDoctorRequest(
        doctorId = doctorId ?: throw Util.missingProperty("doctorId", "doctorId", reader),
        clinicId = clinicId ?: throw Util.missingProperty("clinicId", "clinicId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteDoctorRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doctorId")
    stringAdapter.toJson(writer, value_.doctorId)
    writer.name("clinicId")
    stringAdapter.toJson(writer, value_.clinicId)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FavoriteDoctorRequest").append(')')
  }
}
