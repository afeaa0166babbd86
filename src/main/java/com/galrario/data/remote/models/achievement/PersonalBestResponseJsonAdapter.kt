/*
 * Converts PersonalBestResponse to and from a JSON object, using four field adapters fetched once
 * from Moshi at construction. fromJson reads names in any order, matches them against the options
 * table by index and builds the object at the end. toJson writes all four names in declaration
 * order. Adding a field means updating the options, the when branches, the constructor call and
 * toJson together.
 */
package com.galrario.data.remote.models.achievement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalBestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalBestResponse>() {
    /**
     * Indices 0 to 3 here are the values the when in fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personalBestType",
        "longestStreakInDays", "averageDailyUsage", "streakEndDate")

    private val nullablePersonalBestTypeAdapter: JsonAdapter<PersonalBestType?> =
        moshi.adapter(PersonalBestType::class.java, emptySet(), "personalBestType")

    /**
     * javaObjectType gives the boxed Integer, so null fits the adapter's type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "longestStreakInDays")

    /**
     * Boxed Double, for the same reason as the Int adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "averageDailyUsage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "streakEndDate")

    /**
     * Locals default to null, so a missing key yields null and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): PersonalBestResponse {
        var personalBestType: PersonalBestType? = null
        var longestStreakInDays: Int? = null
        var averageDailyUsage: Double? = null
        var streakEndDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown name is left unconsumed by selectName, so the name and its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> personalBestType = this.nullablePersonalBestTypeAdapter.fromJson(reader)
                1 -> longestStreakInDays = this.nullableIntAdapter.fromJson(reader)
                2 -> averageDailyUsage = this.nullableDoubleAdapter.fromJson(reader)
                3 -> streakEndDate = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Argument order must match the constructor's parameter order.
        return PersonalBestResponse(personalBestType, longestStreakInDays, averageDailyUsage,
            streakEndDate)
    }

    override fun toJson(writer: JsonWriter, value_: PersonalBestResponse?) {
        // A null value cannot be written directly; wrapping with nullSafe handles it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.let {
            it.beginObject()
            it.name("personalBestType")
            nullablePersonalBestTypeAdapter.toJson(it, value_.personalBestType)
            it.name("longestStreakInDays")
            nullableIntAdapter.toJson(it, value_.longestStreakInDays)
            it.name("averageDailyUsage")
            nullableDoubleAdapter.toJson(it, value_.averageDailyUsage)
            it.name("streakEndDate")
            nullableStringAdapter.toJson(it, value_.streakEndDate)
            it.endObject()
        }
    }

    override fun toString(): String {
        // 42 is the exact length: 21 prefix characters, 20 for PersonalBestResponse and 1 closing
        // parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PersonalBestResponse").append(')')
        }
    }
}
