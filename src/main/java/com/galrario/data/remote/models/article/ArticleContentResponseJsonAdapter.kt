/*
 * Converts ArticleContentResponse to and from a JSON object with the keys order and asset. Each
 * value is passed to an adapter that the supplied Moshi provides once, at construction. fromJson
 * accepts the keys in any order, ignores unknown keys and leaves absent ones null. toJson writes
 * both keys and rejects a null object.
 */
package com.galrario.data.remote.models.article

import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleContentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order", "asset")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "order"
    )
    private val nullableAssetResponseAdapter: JsonAdapter<AssetResponse?> = moshi.adapter(
        AssetResponse::class.java, emptySet(), "asset"
    )

    override fun fromJson(reader: JsonReader): ArticleContentResponse {
        var order: Int? = null
        var asset: AssetResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matched name in options, so 0 means order and
            // 1 means asset, and these branch numbers must follow the order given to Options.of.
            when (reader.selectName(options)) {
                0 -> order = nullableIntAdapter.fromJson(reader)   // order
                1 -> asset = nullableAssetResponseAdapter.fromJson(reader) // asset
                -1 -> {
                    // On -1 the unmatched name is still unread, so it must be skipped before its
                    // value; if a known key repeats, the later value overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ArticleContentResponse(order = order, asset = asset)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("asset")
        nullableAssetResponseAdapter.toJson(writer, value_.asset)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleContentResponse)"
}
