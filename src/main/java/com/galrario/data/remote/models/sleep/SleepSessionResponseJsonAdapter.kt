/*
 * Converts between the JSON object for a sleep session and SleepSessionResponse using Moshi's
 * streaming reader and writer. The constructor resolves one delegate adapter per value type from
 * the given Moshi instance. fromJson matches each key against a fixed name table, keeps values in
 * locals, and builds the object only after the whole JSON object is read. toJson writes every
 * property back under the same keys in a fixed order. Required properties fail on JSON null or
 * absence, and optional ones pass null through.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The delegate adapters are resolved once, when this adapter is constructed, and then reused by
 * every fromJson and toJson call.
 */
class SleepSessionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SleepSessionResponse>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting or reordering a name without renumbering the branches would
     * send values to the wrong property. For example, a key of "therapies" yields 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayDate",
            "timeSlept", "goalAccomplishment", "sleepGoal", "initialAmplitude",
            "initialAmplitudeLevel", "initialAmplitudeLampLevel", "finalAmplitude",
            "finalAmplitudeLevel", "finalAmplitudeLampLevel", "startDelay", "pauseTimer",
            "sleepSurvey", "therapies", "pauses", "rampUpDuration")

    /**
     * Shared by the five required string properties. The last argument is only a name Moshi uses
     * when reporting a failed lookup, not a binding to that field.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "displayDate")

    /**
     * Float::class.java is the primitive float type, used for the two required float properties.
     */
    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.java, emptySet(), "goalAccomplishment")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "initialAmplitudeLevel")

    /**
     * javaObjectType selects the boxed Float, so the optional finalAmplitude can come back as
     * null; nullableIntAdapter below follows the same pattern for the two optional final levels.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "finalAmplitude")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "finalAmplitudeLevel")

    private val nullableSleepSurveyResponseAdapter: JsonAdapter<SleepSurveyResponse?> =
            moshi.adapter(SleepSurveyResponse::class.java, emptySet(), "sleepSurvey")

    /**
     * Types.newParameterizedType builds the List<SleepTherapiesResponse> type so that Moshi
     * supplies a list adapter that decodes each element. An empty array is accepted; only null or
     * an absent key fails.
     */
    private val listOfSleepTherapiesResponseAdapter:
            JsonAdapter<List<SleepTherapiesResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SleepTherapiesResponse::class.java), emptySet(), "therapies")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "pauses")

    /**
     * Kept apart from stringAdapter because rampUpDuration is the one optional string and is
     * stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "rampUpDuration")

    /**
     * Evaluates to "GeneratedJsonAdapter(SleepSessionResponse)".
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"SleepSessionResponse"})"

    /**
     * Reads one JSON object and returns a fully built SleepSessionResponse. It throws the
     * JsonDataException built by Util when a required property is null or missing.
     */
    override fun fromJson(reader: JsonReader): SleepSessionResponse {
        // Every local starts as null, which also serves as the "not seen yet" marker checked when
        // the object is built after the loop.
        var displayDate: String? = null
        var timeSlept: String? = null
        var goalAccomplishment: Float? = null
        var sleepGoal: String? = null
        var initialAmplitude: Float? = null
        var initialAmplitudeLevel: Int? = null
        var initialAmplitudeLampLevel: Int? = null
        var finalAmplitude: Float? = null
        var finalAmplitudeLevel: Int? = null
        var finalAmplitudeLampLevel: Int? = null
        var startDelay: String? = null
        var pauseTimer: String? = null
        var sleepSurvey: SleepSurveyResponse? = null
        var therapies: List<SleepTherapiesResponse>? = null
        var pauses: List<String>? = null
        var rampUpDuration: String? = null

        reader.beginObject()
        // If a key occurs twice, the later value overwrites the earlier one, because each branch
        // only assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required property fails here at once, carrying the reader's
                // path, rather than later as a missing property.
                0 -> {
                    displayDate = stringAdapter.fromJson(reader)
                    if (displayDate == null) {
                        throw Util.unexpectedNull("displayDate",
                                "displayDate", reader)
                    }
                }
                1 -> {
                    timeSlept = stringAdapter.fromJson(reader)
                    if (timeSlept == null) {
                        throw Util.unexpectedNull("timeSlept",
                                "timeSlept", reader)
                    }
                }
                2 -> {
                    goalAccomplishment = floatAdapter.fromJson(reader)
                    if (goalAccomplishment == null) {
                        throw Util.unexpectedNull("goalAccomplishment",
                                "goalAccomplishment", reader)
                    }
                }
                3 -> {
                    sleepGoal = stringAdapter.fromJson(reader)
                    if (sleepGoal == null) {
                        throw Util.unexpectedNull("sleepGoal",
                                "sleepGoal", reader)
                    }
                }
                4 -> {
                    initialAmplitude = floatAdapter.fromJson(reader)
                    if (initialAmplitude == null) {
                        throw Util.unexpectedNull("initialAmplitude",
                                "initialAmplitude", reader)
                    }
                }
                5 -> {
                    initialAmplitudeLevel = intAdapter.fromJson(reader)
                    if (initialAmplitudeLevel == null) {
                        throw Util.unexpectedNull("initialAmplitudeLevel",
                                "initialAmplitudeLevel", reader)
                    }
                }
                6 -> {
                    initialAmplitudeLampLevel = intAdapter.fromJson(reader)
                    if (initialAmplitudeLampLevel == null) {
                        throw Util.unexpectedNull("initialAmplitudeLampLevel",
                                "initialAmplitudeLampLevel", reader)
                    }
                }
                // Optional properties accept JSON null and keep null. A key that never appears
                // also leaves null, so afterwards the two cases cannot be told apart.
                7 -> finalAmplitude = nullableFloatAdapter.fromJson(reader)
                8 -> finalAmplitudeLevel = nullableIntAdapter.fromJson(reader)
                9 -> finalAmplitudeLampLevel = nullableIntAdapter.fromJson(reader)
                10 -> {
                    startDelay = stringAdapter.fromJson(reader)
                    if (startDelay == null) {
                        throw Util.unexpectedNull("startDelay",
                                "startDelay", reader)
                    }
                }
                11 -> {
                    pauseTimer = stringAdapter.fromJson(reader)
                    if (pauseTimer == null) {
                        throw Util.unexpectedNull("pauseTimer",
                                "pauseTimer", reader)
                    }
                }
                12 -> sleepSurvey = nullableSleepSurveyResponseAdapter.fromJson(reader)
                13 -> {
                    therapies = listOfSleepTherapiesResponseAdapter.fromJson(reader)
                    if (therapies == null) {
                        throw Util.unexpectedNull("therapies",
                                "therapies", reader)
                    }
                }
                14 -> {
                    pauses = listOfStringAdapter.fromJson(reader)
                    if (pauses == null) {
                        throw Util.unexpectedNull("pauses",
                                "pauses", reader)
                    }
                }
                15 -> rampUpDuration = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, nested objects and arrays included. An
                    // unknown entry such as "extra": {"a": [1]} is therefore dropped without
                    // disturbing the loop.
                    reader.skipValue()
                }
            }
        }
        // endObject requires the closing brace, so the construction below only happens for a
        // completely read object.
        reader.endObject()

        // Required properties still null here never appeared in the JSON. For example, an object
        // without "pauses" throws missingProperty for pauses even if every other key is valid. The
        // first missing property in argument order is the one reported.
        return SleepSessionResponse(
                displayDate = displayDate ?: throw Util.missingProperty("displayDate",
                        "displayDate", reader),
                timeSlept = timeSlept ?: throw Util.missingProperty("timeSlept",
                        "timeSlept", reader),
                goalAccomplishment = goalAccomplishment ?: throw Util.missingProperty(
                        "goalAccomplishment",
                        "goalAccomplishment", reader),
                sleepGoal = sleepGoal ?: throw Util.missingProperty("sleepGoal",
                        "sleepGoal", reader),
                initialAmplitude = initialAmplitude ?: throw Util.missingProperty(
                        "initialAmplitude",
                        "initialAmplitude", reader),
                initialAmplitudeLevel = initialAmplitudeLevel ?: throw Util.missingProperty(
                        "initialAmplitudeLevel",
                        "initialAmplitudeLevel", reader),
                initialAmplitudeLampLevel = initialAmplitudeLampLevel ?: throw Util.missingProperty(
                        "initialAmplitudeLampLevel",
                        "initialAmplitudeLampLevel", reader),
                finalAmplitude = finalAmplitude,
                finalAmplitudeLevel = finalAmplitudeLevel,
                finalAmplitudeLampLevel = finalAmplitudeLampLevel,
                startDelay = startDelay ?: throw Util.missingProperty("startDelay",
                        "startDelay", reader),
                pauseTimer = pauseTimer ?: throw Util.missingProperty("pauseTimer",
                        "pauseTimer", reader),
                sleepSurvey = sleepSurvey,
                therapies = therapies ?: throw Util.missingProperty("therapies",
                        "therapies", reader),
                pauses = pauses ?: throw Util.missingProperty("pauses",
                        "pauses", reader),
                rampUpDuration = rampUpDuration
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers that need null output
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SleepSessionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }

        // All sixteen keys are written, in the same order as the options table. For the five
        // optional properties, a null value is handed to the writer, which writes null or drops
        // the key depending on its serializeNulls setting.
        writer.beginObject()
        writer.name("displayDate")
        stringAdapter.toJson(writer, value.displayDate)
        writer.name("timeSlept")
        stringAdapter.toJson(writer, value.timeSlept)
        writer.name("goalAccomplishment")
        floatAdapter.toJson(writer, value.goalAccomplishment)
        writer.name("sleepGoal")
        stringAdapter.toJson(writer, value.sleepGoal)
        writer.name("initialAmplitude")
        floatAdapter.toJson(writer, value.initialAmplitude)
        writer.name("initialAmplitudeLevel")
        intAdapter.toJson(writer, value.initialAmplitudeLevel)
        writer.name("initialAmplitudeLampLevel")
        intAdapter.toJson(writer, value.initialAmplitudeLampLevel)
        writer.name("finalAmplitude")
        nullableFloatAdapter.toJson(writer, value.finalAmplitude)
        writer.name("finalAmplitudeLevel")
        nullableIntAdapter.toJson(writer, value.finalAmplitudeLevel)
        writer.name("finalAmplitudeLampLevel")
        nullableIntAdapter.toJson(writer, value.finalAmplitudeLampLevel)
        writer.name("startDelay")
        stringAdapter.toJson(writer, value.startDelay)
        writer.name("pauseTimer")
        stringAdapter.toJson(writer, value.pauseTimer)
        writer.name("sleepSurvey")
        nullableSleepSurveyResponseAdapter.toJson(writer, value.sleepSurvey)
        writer.name("therapies")
        // Each element is written by the element adapter resolved for the parameterized list type,
        // and an empty list gives [].
        listOfSleepTherapiesResponseAdapter.toJson(writer, value.therapies)
        writer.name("pauses")
        listOfStringAdapter.toJson(writer, value.pauses)
        writer.name("rampUpDuration")
        nullableStringAdapter.toJson(writer, value.rampUpDuration)
        writer.endObject()
    }
}
