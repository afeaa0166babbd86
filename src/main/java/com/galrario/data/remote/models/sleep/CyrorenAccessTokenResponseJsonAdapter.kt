/*
 * Converts a CyrorenAccessTokenResponse to and from a JSON object with Moshi, sending every field
 * through one shared nullable string adapter. fromJson reads the object key by key and matches
 * each name against options. Keys that never appear stay null, so any field of the result may be
 * null. toJson writes the three names in a fixed order and rejects a null response itself.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CyrorenAccessTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CyrorenAccessTokenResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is cyrorenProfileId, 1
     * accessToken, 2 csrfToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cyrorenProfileId", "accessToken", "csrfToken")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "cyrorenProfileId")

    override fun fromJson(reader: JsonReader): CyrorenAccessTokenResponse {
        reader.beginObject()
        var cyrorenProfileId: String? = null
        var accessToken: String? = null
        var csrfToken: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options. That name and its value are both
            // skipped, so the next selectName call sees the following key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value. An explicit JSON null and an absent
                // key both leave the field null.
                0 -> cyrorenProfileId = nullableStringAdapter.fromJson(reader)
                1 -> accessToken = nullableStringAdapter.fromJson(reader)
                2 -> csrfToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CyrorenAccessTokenResponse(
          cyrorenProfileId = cyrorenProfileId,
          accessToken = accessToken,
          csrfToken = csrfToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: CyrorenAccessTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cyrorenProfileId")
        nullableStringAdapter.toJson(writer, value_.cyrorenProfileId)
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("csrfToken")
        nullableStringAdapter.toJson(writer, value_.csrfToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CyrorenAccessTokenResponse").append(')')
    }
}
