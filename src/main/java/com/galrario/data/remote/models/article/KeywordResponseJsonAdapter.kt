/*
 * Reads and writes KeywordResponse as a JSON object with name, id and language. One nullable
 * string adapter serves both text fields and an Int adapter handles language. Parsing fills local
 * variables by matched name index, skips unknown keys, and builds the object after endObject.
 */
package com.galrario.data.remote.models.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeywordResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KeywordResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "language")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "language")

  override fun fromJson(reader: JsonReader): KeywordResponse {
    var name: String? = null
    var id: String? = null
    // Boxed so that null can mean the key was not seen; name and id need no such check.
    var language: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        // Unlike name and id, a JSON null for language is an error.
        2 -> language = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeywordResponse(
        name = name,
        id = id,
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeywordResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three names are written on every call, in the same order as the options list.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("language")
    intAdapter.toJson(writer, value_.language)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("KeywordResponse").append(')') }
}
