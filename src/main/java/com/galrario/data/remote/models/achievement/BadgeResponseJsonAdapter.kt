/*
 * Reads and writes BadgeResponse as a JSON object with Moshi, using one sub-adapter per field type
 * built at construction. Keys may come in any order, unknown keys are skipped, and every field may
 * be absent or null. Writing always emits id, tier and icon in that order.
 */
package com.galrario.data.remote.models.achievement

import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BadgeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeResponse>() {
    /**
     * The index of each name here is what selectName returns, matching branches 0, 1 and 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tier",
            "icon")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableTierTypeAdapter: JsonAdapter<TierType?> =
            moshi.adapter(TierType::class.java, emptySet(), "tier")

    private val nullableAssetResponseAdapter: JsonAdapter<AssetResponse?> =
            moshi.adapter(AssetResponse::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): BadgeResponse {
        var id: String? = null
        var tier: TierType? = null
        var icon: AssetResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"tier":…, "id":"a"}, index 1 sets tier and then index 0 sets id, while icon
            // stays null.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> tier = nullableTierTypeAdapter.fromJson(reader)
                2 -> icon = nullableAssetResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BadgeResponse(
                id = id,
                tier = tier,
                icon = icon
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrap with nullSafe() when nulls must be
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: BadgeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("tier")
        nullableTierTypeAdapter.toJson(writer, value_.tier)
        writer.name("icon")
        nullableAssetResponseAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the result, 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BadgeResponse").append(')') }
}
