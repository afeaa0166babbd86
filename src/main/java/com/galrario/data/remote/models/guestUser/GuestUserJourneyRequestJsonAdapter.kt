/*
 * Converts GuestUserJourneyRequest to and from a JSON object with a single userJourney key.
 * Reading matches each name against the options table and hands the userJourney value to the
 * InspireIntent adapter that Moshi supplies at construction. Any other name is skipped, and the
 * request is built only after the object closes. Writing emits that one key.
 */
package com.galrario.data.remote.models.guestUser

import app.screen.InspireIntent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses JsonAdapter to convert [GuestUserJourneyRequest] value to json and converts json to [GuestUserJourneyRequest] value.
 */
class GuestUserJourneyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuestUserJourneyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userJourney")

  /**
   * The annotation set is empty, so a qualified InspireIntent adapter is never picked here.
   */
  private val userJourneyAdapter: JsonAdapter<InspireIntent> =
      moshi.adapter(InspireIntent::class.java, emptySet(), "userJourney")

  override fun fromJson(reader: JsonReader): GuestUserJourneyRequest {
    var userJourney: InspireIntent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for userJourney throws here, at the value. An absent key is caught later,
        // after the loop.
        0 -> userJourney = userJourneyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userJourney", "userJourney", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, userJourney is still null and missingProperty throws. If the key
    // is repeated, the last value wins.
    return GuestUserJourneyRequest(userJourney = userJourney ?:
        throw Util.missingProperty("userJourney", "userJourney", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GuestUserJourneyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userJourney")
    userJourneyAdapter.toJson(writer, value.userJourney)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(45) {
        append("GeneratedJsonAdapter(").append("GuestUserJourneyRequest").append(')') 
      }
}
