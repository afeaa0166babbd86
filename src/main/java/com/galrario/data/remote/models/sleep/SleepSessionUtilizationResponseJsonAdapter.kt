/*
 * Converts SleepSessionUtilizationResponse to and from a JSON object with five keys, all of them
 * optional. On reading, each key is matched by its index in options and handed to the Int, String
 * or Double delegate, and unknown keys are skipped. Keys that are absent leave their property
 * null, and no property is required. On writing, all five names are emitted in a fixed order, and
 * null values go to the delegate rather than being dropped here. The delegates are looked up once,
 * when the adapter is built, and are then reused for every call.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes [SleepSessionUtilizationResponse] as JSON.
 */
class SleepSessionUtilizationResponseJsonAdapter(
        moshi: Moshi,
): JsonAdapter<SleepSessionUtilizationResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("periodInDays", "currentPeriodAverageUtilization",
            "previousPeriodAverageUtilization", "differenceInMinutes", "lastDaySleepGoal")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "periodInDays")

    /**
     * This one String delegate serves all three string properties, even though the name argument
     * mentions only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currentPeriodAverageUtilization")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "differenceInMinutes")

    override fun fromJson(reader: JsonReader): SleepSessionUtilizationResponse {
        reader.beginObject()
        var periodInDays: Int? = null
        var currentPeriodAverageUtilization: String? = null
        var previousPeriodAverageUtilization: String? = null
        var differenceInMinutes: Double? = null
        var lastDaySleepGoal: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null and a missing key both leave null, so the two cases cannot
                // be told apart afterwards.
                0 -> periodInDays = nullableIntAdapter.fromJson(reader)
                1 -> currentPeriodAverageUtilization = nullableStringAdapter.fromJson(reader)
                2 -> previousPeriodAverageUtilization = nullableStringAdapter.fromJson(reader)
                3 -> differenceInMinutes = nullableDoubleAdapter.fromJson(reader)
                4 -> lastDaySleepGoal = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // There are no required-property checks, so an empty object {} produces a response whose
        // fields are all null.
        return SleepSessionUtilizationResponse(
            periodInDays = periodInDays,
            currentPeriodAverageUtilization = currentPeriodAverageUtilization,
            previousPeriodAverageUtilization = previousPeriodAverageUtilization,
            differenceInMinutes = differenceInMinutes,
            lastDaySleepGoal = lastDaySleepGoal
        )
    }

    /**
     * Only non-null values are accepted. A null response is rejected before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: SleepSessionUtilizationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("periodInDays")
        nullableIntAdapter.toJson(writer, value.periodInDays)

        writer.name("currentPeriodAverageUtilization")
        nullableStringAdapter.toJson(writer, value.currentPeriodAverageUtilization)

        writer.name("previousPeriodAverageUtilization")
        nullableStringAdapter.toJson(writer, value.previousPeriodAverageUtilization)

        writer.name("differenceInMinutes")
        nullableDoubleAdapter.toJson(writer, value.differenceInMinutes)

        writer.name("lastDaySleepGoal")
        nullableStringAdapter.toJson(writer, value.lastDaySleepGoal)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SleepSessionUtilizationResponse)"
}
