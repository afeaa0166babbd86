/*
 * Converts between JSON objects and CyrorenRecoveryCodeResponse using Moshi's streaming reader and
 * writer. fromJson walks the object's keys, matches each against options, and decodes recoveryCode
 * through nullableStringAdapter. toJson writes that same single key back.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public class CyrorenRecoveryCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CyrorenRecoveryCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recoveryCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "recoveryCode")

  /**
   * Capacity 50 covers the 49-character result.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CyrorenRecoveryCodeResponse").append(')') }

  /**
   * A missing key leaves recoveryCode null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CyrorenRecoveryCodeResponse {
    var recoveryCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unmatched name, so the name and its value must
      // both be skipped.
      when (reader.selectName(options)) {
        0 -> recoveryCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CyrorenRecoveryCodeResponse(
        recoveryCode = recoveryCode
    )
  }

  /**
   * A null value is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CyrorenRecoveryCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recoveryCode")
    nullableStringAdapter.toJson(writer, value_.recoveryCode)
    writer.endObject()
  }
}
