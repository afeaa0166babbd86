/*
 * Reads and writes AssetResponse as a JSON object by hand, matching keys against a fixed name
 * table and passing each value to the Moshi adapter for its type. Reading starts every field at
 * null and fills it key by key, and writing emits all five keys in a fixed order.
 */
package com.galrario.data.remote.models.asset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.model2.ContentEncoding
import app.model2.MediaType

class AssetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssetResponse>() {
    /**
     * The order here fixes the indexes that selectName returns, so the branches in fromJson must
     * keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "url", "mimeType", "valueEncodingType", "value",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableMimeTypeAdapter: JsonAdapter<MediaType?> = moshi.adapter(MediaType::class.java, emptySet(), "mimeType")
    private val nullableEncodingTypeAdapter: JsonAdapter<ContentEncoding?> = moshi.adapter(ContentEncoding::class.java, emptySet(), "valueEncodingType")

    override fun fromJson(reader: JsonReader): AssetResponse {
        var id: String? = null
        var url: String? = null
        var mimeType: MediaType? = null
        var valueEncodingType: ContentEncoding? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A key not found in options gives -1,
            // and its name and value are skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> mimeType = nullableMimeTypeAdapter.fromJson(reader)
                3 -> valueEncodingType = nullableEncodingTypeAdapter.fromJson(reader)
                4 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Keys missing from the object leave their field null, so {} gives an AssetResponse with
        // all five fields null.
        return AssetResponse(id, url, mimeType, valueEncodingType, value)
    }

    override fun toJson(writer: JsonWriter, value_: AssetResponse?) {
        // A null top-level value is refused here, and callers must wrap the adapter with nullSafe
        // to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("id"); nullableStringAdapter.toJson(this, value_.id)
            name("url"); nullableStringAdapter.toJson(this, value_.url)
            name("mimeType"); nullableMimeTypeAdapter.toJson(this, value_.mimeType)
            name("valueEncodingType"); nullableEncodingTypeAdapter.toJson(this, value_.valueEncodingType)
            name("value"); nullableStringAdapter.toJson(this, value_.value)
        }
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the appended text.
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(AssetResponse)").toString()
}
