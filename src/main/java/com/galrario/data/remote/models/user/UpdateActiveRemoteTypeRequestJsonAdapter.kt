/*
 * Converts UpdateActiveRemoteTypeRequest to and from a JSON object with Moshi's streaming API. Key
 * names are matched against a fixed option table, and each value goes to a field adapter fetched
 * once from the Moshi instance at construction. fromJson and toJson share those adapters and the
 * same field order.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateActiveRemoteTypeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateActiveRemoteTypeRequest>() {
    /**
     * These indices drive the when in fromJson: 0 is activeIpgRemoteType and 1 is
     * hasBluetoothRemoteConnected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activeIpgRemoteType", "hasBluetoothRemoteConnected",
    )

    private val nullableActiveIpgRemoteTypeAdapter: JsonAdapter<ActiveIpgRemoteType?> =
        moshi.adapter(
            ActiveIpgRemoteType::class.java, emptySet(), "activeIpgRemoteType",
        )

    /**
     * Uses the boxed Boolean type so a JSON null can be read and written as a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasBluetoothRemoteConnected")

    override fun fromJson(reader: JsonReader): UpdateActiveRemoteTypeRequest {
        var activeIpgRemoteType: ActiveIpgRemoteType? = null
        var hasBluetoothRemoteConnected: Boolean? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value, and an absent or null key leaves the field
        // null, so no input is rejected for missing data.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> activeIpgRemoteType = nullableActiveIpgRemoteTypeAdapter.fromJson(reader)
                1 -> hasBluetoothRemoteConnected = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateActiveRemoteTypeRequest(
            activeIpgRemoteType = activeIpgRemoteType,
            hasBluetoothRemoteConnected = hasBluetoothRemoteConnected,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateActiveRemoteTypeRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("activeIpgRemoteType")
        nullableActiveIpgRemoteTypeAdapter.toJson(writer, value_.activeIpgRemoteType)
        writer.name("hasBluetoothRemoteConnected")
        nullableBooleanAdapter.toJson(writer, value_.hasBluetoothRemoteConnected)
        writer.endObject()
    }

    /**
     * The capacity of 51 is exact: a 21-character prefix, a 29-character class name and one
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(")
            append("UpdateActiveRemoteTypeRequest")
            append(')')
        }
}
