/*
 * Reads and writes LevelProgressResponse as a JSON object, handing each field to a per-type Moshi
 * adapter fetched once in the constructor. fromJson matches each name by index against the options
 * table and gathers values into locals before calling the constructor. toJson writes the thirteen
 * names in one fixed order. The options order, the when indices and the names in toJson must stay
 * in step.
 */
package com.galrario.data.remote.models.achievement

import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LevelProgressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LevelProgressResponse>() {
    /**
     * Positions here are the indices selectName returns, so index 12 is requirementProgress;
     * inserting a name shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("levelId", "icon", "tier",
        "isActive", "description", "conditionLength", "progress", "progressDescription",
        "requirementDescription", "unlockedDate", "completedDate", "badges",
        "requirementProgress")

    /**
     * One String adapter serves levelId, description, both description texts and both dates; the
     * trailing name only labels the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "levelId")

    private val nullableAssetResponseAdapter: JsonAdapter<AssetResponse?> =
        moshi.adapter(AssetResponse::class.java, emptySet(), "icon")

    private val nullableTierTypeAdapter: JsonAdapter<TierType?> = moshi.adapter(TierType::class.java,
        emptySet(), "tier")

    /**
     * javaObjectType requests the boxed Boolean, so the adapter's type can hold null rather than
     * only the primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isActive")

    /**
     * Shared by conditionLength and progress.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "conditionLength")

    /**
     * The element type travels inside a parameterized List type, so Moshi can pick the
     * BadgeResponse adapter for each element.
     */
    private val nullableListOfBadgeResponseAdapter: JsonAdapter<List<BadgeResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BadgeResponse::class.java),
        emptySet(), "badges")

    private val nullableListOfRequirementProgressResponseAdapter:
            JsonAdapter<List<RequirementProgressResponse>?> =  moshi.adapter(
                Types.newParameterizedType(List::class.java,
                    RequirementProgressResponse::class.java),
                emptySet(), "requirementProgressList")

    /**
     * Every local starts as null and is replaced only when its key appears. A missing key
     * therefore yields null, a repeated key keeps the last value, and no field is required.
     */
    override fun fromJson(reader: JsonReader): LevelProgressResponse {
        var levelId: String? = null
        var icon: AssetResponse? = null
        var tier: TierType? = null
        var isActive: Boolean? = null
        var description: String? = null
        var conditionLength: Int? = null
        var progress: Int? = null
        var progressDescription: String? = null
        var requirementDescription: String? = null
        var unlockedDate: String? = null
        var completedDate: String? = null
        var badges: List<BadgeResponse>? = null
        var requirementProgressList: List<RequirementProgressResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its value must be
                    // skipped before the loop asks hasNext again.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> levelId = this.nullableStringAdapter.fromJson(reader)
                1 -> icon = this.nullableAssetResponseAdapter.fromJson(reader)

                2 -> tier = this.nullableTierTypeAdapter.fromJson(reader)

                3 -> isActive = this.nullableBooleanAdapter.fromJson(reader)
                4 -> description = this.nullableStringAdapter.fromJson(reader)
                5 -> conditionLength = this.nullableIntAdapter.fromJson(reader)
                6 -> progress = this.nullableIntAdapter.fromJson(reader)
                7 -> progressDescription = this.nullableStringAdapter.fromJson(reader)
                8 -> requirementDescription = this.nullableStringAdapter.fromJson(reader)
                9 -> unlockedDate = this.nullableStringAdapter.fromJson(reader)
                10 -> completedDate = this.nullableStringAdapter.fromJson(reader)
                11 -> badges = this.nullableListOfBadgeResponseAdapter.fromJson(reader)
                12 -> requirementProgressList = this.nullableListOfRequirementProgressResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional and follow the constructor's parameter order.
        return LevelProgressResponse(levelId, icon, tier, isActive, description, conditionLength,
            progress, progressDescription, requirementDescription, unlockedDate, completedDate,
            badges, requirementProgressList)
    }

    /**
     * A null top-level value is rejected here; a caller who needs null output wraps this adapter
     * with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: LevelProgressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen names are emitted in declaration order even when a value is null. Moshi's
        // JsonWriter drops a null value's name unless serializeNulls is enabled.
        writer.let {
            it.beginObject()
            it.name("levelId")
            nullableStringAdapter.toJson(it, value_.levelId)
            it.name("icon")
            nullableAssetResponseAdapter.toJson(it, value_.icon)
            it.name("tier")
            nullableTierTypeAdapter.toJson(it, value_.tier)
            it.name("isActive")
            nullableBooleanAdapter.toJson(it, value_.isActive)
            it.name("description")
            nullableStringAdapter.toJson(it, value_.description)
            it.name("conditionLength")
            nullableIntAdapter.toJson(it, value_.conditionLength)
            it.name("progress")
            nullableIntAdapter.toJson(it, value_.progress)
            it.name("progressDescription")
            nullableStringAdapter.toJson(it, value_.progressDescription)
            it.name("requirementDescription")
            nullableStringAdapter.toJson(it, value_.requirementDescription)
            it.name("unlockedDate")
            nullableStringAdapter.toJson(it, value_.unlockedDate)
            it.name("completedDate")
            nullableStringAdapter.toJson(it, value_.completedDate)
            it.name("badges")
            nullableListOfBadgeResponseAdapter.toJson(it, value_.badges)
            // The key written is requirementProgress, not the property name, matching index 12 of
            // the options table.
            it.name("requirementProgress")
            nullableListOfRequirementProgressResponseAdapter.toJson(it, value_.requirementProgressList)
            it.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 43 is the exact result length: 21 characters for the prefix, 21 for the
        // class name and 1 for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("LevelProgressResponse").append(')')
        }
    }
}
