/*
 * Reads and writes AchievementResponse as a JSON object through Moshi, with one sub-adapter per
 * field type created when the adapter is built. fromJson starts every field at null and fills each
 * from whichever keys appear, in any order. It skips unrecognised keys and never fails for a
 * missing or null field. toJson writes all seven keys in a fixed order, using the JSON name "type"
 * for achievementType.
 */
package com.galrario.data.remote.models.achievement

import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AchievementResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchievementResponse>() {
    /**
     * Order matters: selectName returns the index of a matching name, and branches 0 to 6 in
     * fromJson rely on this exact sequence.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "achievementId",
        "icon",
        "title",
        "state",
        "levelProgresses",
        "relatedPersonalBestType",
        "type",
    )

    /**
     * Shared by achievementId and title, though only achievementId is named at lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "achievementId")

    private val nullableAssetResponseAdapter: JsonAdapter<AssetResponse?> =
        moshi.adapter(AssetResponse::class.java, emptySet(), "icon")

    private val nullableBackgroundStateAdapter: JsonAdapter<BackgroundState?> =
        moshi.adapter(BackgroundState::class.java, emptySet(), "state")

    private val nullableListOfLevelProgressResponseAdapter:
            JsonAdapter<List<LevelProgressResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LevelProgressResponse::class.java), emptySet(), "levelProgresses")

    private val nullablePersonalBestTypeAdapter: JsonAdapter<PersonalBestType?> =
        moshi.adapter(PersonalBestType::class.java, emptySet(), "relatedPersonalBestType")

    /**
     * Named after the Kotlin property, while the JSON key it handles is "type".
     */
    private val nullableAchievementTypeAdapter: JsonAdapter<AchievementType?> =
        moshi.adapter(AchievementType::class.java, emptySet(), "achievementType")

    override fun fromJson(reader: JsonReader): AchievementResponse {
        var achievementId: String? = null
        var icon: AssetResponse? = null
        var title: String? = null
        var state: BackgroundState? = null
        var levelProgresses: List<LevelProgressResponse>? = null
        var relatedPersonalBestType: PersonalBestType? = null
        var achievementType: AchievementType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> achievementId = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableAssetResponseAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> state = nullableBackgroundStateAdapter.fromJson(reader)
                4 -> levelProgresses = nullableListOfLevelProgressResponseAdapter.fromJson(reader)
                5 -> relatedPersonalBestType = nullablePersonalBestTypeAdapter.fromJson(reader)
                6 -> achievementType = nullableAchievementTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be consumed, even a nested object or array, before
                    // hasNext can look at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never seen stay null, e.g. {"title":"X"} yields an object whose other six fields
        // are null.
        return AchievementResponse(
            achievementId = achievementId,
            icon = icon,
            title = title,
            state = state,
            levelProgresses = levelProgresses,
            relatedPersonalBestType = relatedPersonalBestType,
            achievementType = achievementType,
        )
    }

    /**
     * A null top-level value is rejected rather than written; wrapping with nullSafe() handles
     * null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: AchievementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("achievementId")
        nullableStringAdapter.toJson(writer, value_.achievementId)
        writer.name("icon")
        nullableAssetResponseAdapter.toJson(writer, value_.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("state")
        nullableBackgroundStateAdapter.toJson(writer, value_.state)
        writer.name("levelProgresses")
        nullableListOfLevelProgressResponseAdapter.toJson(writer, value_.levelProgresses)
        writer.name("relatedPersonalBestType")
        nullablePersonalBestTypeAdapter.toJson(writer, value_.relatedPersonalBestType)
        // Written under "type", matching the key read at index 6, so the output reads back through
        // fromJson.
        writer.name("type")
        nullableAchievementTypeAdapter.toJson(writer, value_.achievementType)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AchievementResponse").append(')')
    }
}
