/*
 * Converts SectionResponse to and from JSON with Moshi. fromJson accepts the object's keys in any
 * order, matches each one against a fixed name table by index and passes its value to a nullable
 * sub-adapter; keys not in the table are skipped. toJson writes the five keys in a fixed order.
 * The sub-adapters are created once from the supplied Moshi instance and reused on every call.
 */
package com.galrario.data.remote.models.section

import app.chart.ScreenId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * SectionResponse JSON adapter using Moshi.
 */
internal class SectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SectionResponse>() {
    /**
     * The positions 0 to 4 in this table must match the branches in fromJson; reordering the names
     * would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "priority", "sectionType", "sectionGroup")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null,
     * unlike the primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "priority")
    private val nullableSectionTypeAdapter: JsonAdapter<ScreenId?> = moshi.adapter(ScreenId::class.java, emptySet(), "sectionType")

    override fun fromJson(reader: JsonReader): SectionResponse {
        // Every field starts as null, so a key missing from the object leaves that field null in
        // the result.
        var id: String? = null
        var title: String? = null
        var priority: Int? = null
        var sectionType: ScreenId? = null
        var sectionGroup: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not listed there.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> priority = nullableIntAdapter.fromJson(reader)
                3 -> sectionType = nullableSectionTypeAdapter.fromJson(reader)
                4 -> sectionGroup = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the next loop pass starts at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SectionResponse(id, title, priority, sectionType, sectionGroup)
    }

    /**
     * A null SectionResponse is rejected here. Whether its null fields appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SectionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)

        writer.name("sectionType")
        nullableSectionTypeAdapter.toJson(writer, value_.sectionType)

        writer.name("sectionGroup")
        nullableIntAdapter.toJson(writer, value_.sectionGroup)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(SectionResponse)") }
    }
}
