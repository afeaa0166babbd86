/*
 * Converts a SleepSessionEntity to and from a JSON object with eleven named keys by handing each
 * field to an adapter looked up from the Moshi instance once, at construction. fromJson reads keys
 * in any order into nullable locals, skips keys it does not know, and then builds the entity. Nine
 * keys are required: an explicit null for one fails at once, and a key that never appears fails
 * after the object is read. toJson writes the same eleven keys in a fixed order, passing
 * finalAmplitude and survey to their adapters even when they are null.
 */
package com.galrario.domain.entities.sleep

import app.amplitude.AmplitudeEntity
import app.amplitude.SleepSurveyEntity
import app.amplitude.SleepTherapyEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class SleepSessionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SleepSessionEntity>() {
    /**
     * The position of each name here is the branch number that selectName yields in fromJson, so
     * "displayDate" is 0 and "survey" is 10; reordering this list without renumbering those
     * branches would put values into the wrong fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("displayDate", "timeSlept", "goalAccomplishment", "sleepGoal", "initialAmplitude", "finalAmplitude", "startDelay", "pauseTimer", "therapy", "pauses", "survey")

    val displayDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "displayDate")

    /**
     * Shared by all four LocalTime fields: timeSlept, sleepGoal, startDelay and pauseTimer.
     */
    val localTimeAdapter: JsonAdapter<LocalTime> = moshi.adapter(LocalTime::class.java, emptySet(), "timeSlept")

    val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "goalAccomplishment")

    val initialAmplitudeAdapter: JsonAdapter<AmplitudeEntity> = moshi.adapter(AmplitudeEntity::class.java, emptySet(), "initialAmplitude")

    val finalAmplitudeAdapter: JsonAdapter<AmplitudeEntity> = moshi.adapter(AmplitudeEntity::class.java, emptySet(), "finalAmplitude")

    val therapyAdapter: JsonAdapter<List<SleepTherapyEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, SleepTherapyEntity::class.java), emptySet(), "therapy")

    val pausesAdapter: JsonAdapter<List<LocalDateTime>> = moshi.adapter(Types.newParameterizedType(List::class.java, LocalDateTime::class.java), emptySet(), "pauses")

    val surveyAdapter: JsonAdapter<SleepSurveyEntity> = moshi.adapter(SleepSurveyEntity::class.java, emptySet(), "survey")


    /**
     * A key that appears twice is simply overwritten, so the last value in the object wins.
     */
    override fun fromJson(reader: JsonReader): SleepSessionEntity {
        // Every local starts as null, so after the loop a null means the key was absent, or was
        // optional and explicitly null.
        var displayDate: LocalDate? = null
        var timeSlept: LocalTime? = null
        var goalAccomplishment: Float? = null
        var sleepGoal: LocalTime? = null
        var initialAmplitude: AmplitudeEntity? = null
        var finalAmplitude: AmplitudeEntity? = null
        var startDelay: LocalTime? = null
        var pauseTimer: LocalTime? = null
        var therapy: List<SleepTherapyEntity>? = null
        var pauses: List<LocalDateTime>? = null
        var survey: SleepSurveyEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch -1 is the else case, taken for any name not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws a JsonDataException immediately
                // rather than waiting for the missing-property check below.
                0 -> displayDate = displayDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayDate", "displayDate", reader)
                1 -> timeSlept = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeSlept", "timeSlept", reader)
                2 -> goalAccomplishment = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goalAccomplishment", "goalAccomplishment", reader)
                3 -> sleepGoal = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sleepGoal", "sleepGoal", reader)
                4 -> initialAmplitude = initialAmplitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initialAmplitude", "initialAmplitude", reader)
                // finalAmplitude and survey are the only keys that accept null; they are passed to
                // the constructor unchecked.
                5 -> finalAmplitude = finalAmplitudeAdapter.fromJson(reader)
                6 -> startDelay = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDelay", "startDelay", reader)
                7 -> pauseTimer = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pauseTimer", "pauseTimer", reader)
                8 -> therapy = therapyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("therapy", "therapy", reader)
                9 -> pauses = pausesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pauses", "pauses", reader)
                10 -> survey = surveyAdapter.fromJson(reader)
                else -> {
                    // Both the name and its value must be skipped so the reader stays positioned
                    // at the next key. For example, in {"extra":1,"pauses":[]} the "extra" entry
                    // is discarded and reading continues at "pauses".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key absent from the JSON throws missingProperty here. An object with every
        // key except "pauses" fails, while a missing "survey" just leaves that field null.
        return SleepSessionEntity(
            displayDate ?: throw Util.missingProperty("displayDate", "displayDate", reader),
            timeSlept ?: throw Util.missingProperty("timeSlept", "timeSlept", reader),
            goalAccomplishment ?: throw Util.missingProperty("goalAccomplishment", "goalAccomplishment", reader),
            sleepGoal ?: throw Util.missingProperty("sleepGoal", "sleepGoal", reader),
            initialAmplitude ?: throw Util.missingProperty("initialAmplitude", "initialAmplitude", reader),
            finalAmplitude,
            startDelay ?: throw Util.missingProperty("startDelay", "startDelay", reader),
            pauseTimer ?: throw Util.missingProperty("pauseTimer", "pauseTimer", reader),
            therapy ?: throw Util.missingProperty("therapy", "therapy", reader),
            pauses ?: throw Util.missingProperty("pauses", "pauses", reader),
            survey
        )
    }

    /**
     * A null entity is rejected with a NullPointerException; a caller that must write null wraps
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SleepSessionEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in the same order as options, and each value goes through the same
        // adapter that reads it.
        writer.beginObject()
        writer.name("displayDate")
        displayDateAdapter.toJson(writer, value.displayDate)

        writer.name("timeSlept")
        localTimeAdapter.toJson(writer, value.timeSlept)

        writer.name("goalAccomplishment")
        floatAdapter.toJson(writer, value.goalAccomplishment)

        writer.name("sleepGoal")
        localTimeAdapter.toJson(writer, value.sleepGoal)

        writer.name("initialAmplitude")
        initialAmplitudeAdapter.toJson(writer, value.initialAmplitude)

        writer.name("finalAmplitude")
        finalAmplitudeAdapter.toJson(writer, value.finalAmplitude)

        writer.name("startDelay")
        localTimeAdapter.toJson(writer, value.startDelay)

        writer.name("pauseTimer")
        localTimeAdapter.toJson(writer, value.pauseTimer)

        writer.name("therapy")
        therapyAdapter.toJson(writer, value.therapy)

        writer.name("pauses")
        pausesAdapter.toJson(writer, value.pauses)

        writer.name("survey")
        surveyAdapter.toJson(writer, value.survey)

        writer.endObject()
    }

    override fun toString(): String{
        // Names the entity type the adapter handles, for logs and debugging.
        return buildString(40) { append("GeneratedJsonAdapter(").append("SleepSessionEntity").append(')') }
    }
}
