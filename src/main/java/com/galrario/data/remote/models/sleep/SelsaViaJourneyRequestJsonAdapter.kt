/*
 * Converts SelsaViaJourneyRequest to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed option table, hands each value to a shared
 * nullable Boolean, String or OnboardingStep adapter, and builds the object after the closing
 * brace is read. toJson writes all six keys in a fixed order through the same delegate adapters.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import navigation.OnboardingStep

internal class SelsaViaJourneyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelsaViaJourneyRequest>() {
  /**
   * The position of each name here is the branch number in fromJson, so reordering them would send
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasWatchedVideo", "hasWifi", "hasExistingAccount", "alternateEmail", "step", "hasOptedOut")

  /**
   * One Boolean adapter serves all four flag fields; javaObjectType asks for the boxed Boolean so
   * a JSON null can be read.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasWatchedVideo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "alternateEmail")

  private val nullableOrderStepAdapter: JsonAdapter<OnboardingStep?> = moshi.adapter(OnboardingStep::class.java, emptySet(), "step")

  /**
   * Fields missing from the JSON stay null, and a key that appears twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): SelsaViaJourneyRequest {
    var hasWatchedVideo: Boolean? = null
    var hasWifi: Boolean? = null
    var hasExistingAccount: Boolean? = null
    var alternateEmail: String? = null
    var step: OnboardingStep? = null
    var hasOptedOut: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> hasWatchedVideo = nullableBooleanAdapter.fromJson(reader)
        1 -> hasWifi = nullableBooleanAdapter.fromJson(reader)
        2 -> hasExistingAccount = nullableBooleanAdapter.fromJson(reader)
        3 -> alternateEmail = nullableStringAdapter.fromJson(reader)
        4 -> step = nullableOrderStepAdapter.fromJson(reader)
        5 -> hasOptedOut = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelsaViaJourneyRequest(
        hasWatchedVideo = hasWatchedVideo,
        hasWifi = hasWifi,
        hasExistingAccount = hasExistingAccount,
        alternateEmail = alternateEmail,
        step = step,
        hasOptedOut = hasOptedOut
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SelsaViaJourneyRequest?) {
    // A null top-level object throws; only its fields may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasWatchedVideo")
    nullableBooleanAdapter.toJson(writer, value_.hasWatchedVideo)

    writer.name("hasWifi")
    nullableBooleanAdapter.toJson(writer, value_.hasWifi)

    writer.name("hasExistingAccount")
    nullableBooleanAdapter.toJson(writer, value_.hasExistingAccount)

    writer.name("alternateEmail")
    nullableStringAdapter.toJson(writer, value_.alternateEmail)

    writer.name("step")
    nullableOrderStepAdapter.toJson(writer, value_.step)

    writer.name("hasOptedOut")
    nullableBooleanAdapter.toJson(writer, value_.hasOptedOut)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"SelsaViaJourneyRequest"})"
}
