/*
 * Converts MfaChallengeRequest to and from a JSON object holding a single required string key,
 * token, which is read and written through the Moshi String adapter.
 */
package com.galrario.data.remote.models.user.signIn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MfaChallengeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MfaChallengeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): MfaChallengeRequest {
    var token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Other keys are skipped, a JSON null for token throws unexpectedNull, and a repeated token
      // keeps the last value.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without token, such as {}, ends here with missingProperty.
    return MfaChallengeRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MfaChallengeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * The capacity of 41 is 21 for the prefix, 19 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MfaChallengeRequest").append(')')
  }
}
