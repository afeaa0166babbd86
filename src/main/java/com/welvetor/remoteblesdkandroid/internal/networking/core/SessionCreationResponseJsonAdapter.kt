/*
 * Converts SessionCreationResponse to and from a JSON object whose single key, payload, holds the
 * session ID. fromJson requires payload to be present and non-null and skips any other keys;
 * toJson writes only payload.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SessionCreationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionCreationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionID")

  public override fun fromJson(reader: JsonReader): SessionCreationResponse {
    var sessionID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sessionID = stringAdapter.fromJson(reader)
          if (sessionID == null) {
            // A JSON null for payload fails at once here, while an absent payload fails only at
            // construction, after the whole object has been read.
            throw Util.unexpectedNull("sessionID", "payload", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionCreationResponse(
        sessionID = sessionID ?: throw Util.missingProperty("sessionID", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SessionCreationResponse?) {
    // Null values are rejected rather than written; callers that want JSON null must use a
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    stringAdapter.toJson(writer, value_.sessionID)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SessionCreationResponse").append(')') }
}
