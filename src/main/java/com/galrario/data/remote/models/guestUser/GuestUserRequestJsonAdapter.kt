/*
 * Converts GuestUserRequest to and from a JSON object with id and userJourney keys. fromJson
 * accepts the two keys in any order and collects them in nullable locals. It uses a String adapter
 * and an InspireIntent adapter that Moshi supplies once per adapter instance. The request is built
 * only after the object ends. toJson always writes id before userJourney.
 */
package com.galrario.data.remote.models.guestUser

import app.screen.InspireIntent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses JsonAdapter to convert [GuestUserRequest] value to json and converts json to [GuestUserRequest] value.
 */
class GuestUserRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuestUserRequest>() {
  /**
   * The order matters: selectName returns 0 for id and 1 for userJourney, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userJourney")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val userJourneyAdapter: JsonAdapter<InspireIntent> =
      moshi.adapter(InspireIntent::class.java, emptySet(), "userJourney")

  override fun fromJson(reader: JsonReader): GuestUserRequest {
    var id: String? = null
    var userJourney: InspireIntent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> userJourney = userJourneyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userJourney", "userJourney", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so extra keys
          // are ignored rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key missing throws missingProperty. id is checked first, so a body lacking both keys
    // reports id.
    return GuestUserRequest(id = id ?: throw Util.missingProperty("id", "id", reader),
        userJourney = userJourney ?:
        throw Util.missingProperty("userJourney", "userJourney", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GuestUserRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("userJourney")
    userJourneyAdapter.toJson(writer, value.userJourney)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(38) {
        append("GeneratedJsonAdapter(").append("GuestUserRequest").append(')') 
      }
}
