/*
 * Converts SelsaViaJourneyResponse to and from a JSON object with seven keys. fromJson walks the
 * object once, matches each key against the options table by position and keeps the decoded value
 * in a local, then builds the response after endObject. toJson writes the same seven keys in the
 * same order. The String, Boolean and OnboardingStep adapters come from the Moshi instance at
 * construction and are reused on every call.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import navigation.OnboardingStep

/**
 * Moshi adapter for SelsaViaJourneyResponse; every field is nullable, so a missing key and an
 * explicit JSON null both decode to null.
 */
class SelsaViaJourneyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelsaViaJourneyResponse>() {
    /**
     * Positions here are the indices that selectName returns, so the when branches in fromJson
     * depend on this order. For example, "hasWifi" sits at index 2 and is handled by branch 2, so
     * inserting a key in the middle would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cyrorenProfileId",
        "hasWatchedVideo",
        "hasWifi",
        "hasExistingAccount",
        "alternateEmail",
        "step",
        "hasOptedOut",
    )
    /**
     * One adapter serves both string fields; the "cyrorenProfileId" name only labels errors, it
     * does not bind the adapter to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cyrorenProfileId"
    )
    /**
     * Shared by all four Boolean fields; javaObjectType requests the boxed Boolean so that a value
     * can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasWatchedVideo"
        )
    /**
     * Decoding of step is left entirely to whatever adapter the Moshi instance provides for
     * OnboardingStep.
     */
    private val nullableOrderStepAdapter: JsonAdapter<OnboardingStep?> = moshi.adapter(
        OnboardingStep::class.java,
        emptySet(),
        "step"
    )
    override fun fromJson(reader: JsonReader): SelsaViaJourneyResponse {
        var cyrorenProfileId: String? = null
        var hasWatchedVideo: Boolean? = null
        var hasWifi: Boolean? = null
        var hasExistingAccount: Boolean? = null
        var alternateEmail: String? = null
        var step: OnboardingStep? = null
        var hasOptedOut: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats in the input is assigned again, so its last occurrence wins; a
            // non-boolean, non-null value under a Boolean key makes that adapter throw rather than
            // yield null.
            when (reader.selectName(options)) {
                0 -> cyrorenProfileId = nullableStringAdapter.fromJson(reader)
                1 -> hasWatchedVideo = nullableBooleanAdapter.fromJson(reader)
                2 -> hasWifi = nullableBooleanAdapter.fromJson(reader)
                3 -> hasExistingAccount = nullableBooleanAdapter.fromJson(reader)
                4 -> alternateEmail = nullableStringAdapter.fromJson(reader)
                5 -> step = nullableOrderStepAdapter.fromJson(reader)
                6 -> hasOptedOut = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be consumed before hasNext is checked again; as a result, unknown keys
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelsaViaJourneyResponse(
            cyrorenProfileId = cyrorenProfileId,
            hasWatchedVideo = hasWatchedVideo,
            hasWifi = hasWifi,
            hasExistingAccount = hasExistingAccount,
            alternateEmail = alternateEmail,
            step = step,
            hasOptedOut = hasOptedOut,
        )
    }
    override fun toJson(writer: JsonWriter, value_: SelsaViaJourneyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are written as JSON null through the nullable adapters, so whether their
        // keys appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cyrorenProfileId")
        nullableStringAdapter.toJson(writer, value_.cyrorenProfileId)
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
    override fun toString(): String =
        "GeneratedJsonAdapter(SelsaViaJourneyResponse)"
}
