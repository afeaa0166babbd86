/*
 * Reads and writes UserActivityRequest as a JSON object through Moshi's streaming API, with
 * per-type adapters fetched once at construction and shared by fromJson and toJson. Parsing
 * collects each field into a nullable local, then checks required fields in two stages. An
 * explicit JSON null fails as soon as it is read, and an absent key fails after the object ends.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserActivityRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserActivityRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entityId", "entityType", "activityDate",
        "clientId",
    )

    /**
     * Serves both entityId and activityDate, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "entityId",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java, emptySet(),
            "entityType",
        )

    /**
     * This separate nullable adapter exists because clientId alone may be null, both in JSON and
     * in the model.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clientId")

    override fun fromJson(reader: JsonReader): UserActivityRequest {
        var entityId: String? = null
        var entityType: Int? = null
        var activityDate: String? = null
        var clientId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"entityId": null} throws here through Util.unexpectedNull instead
                // of waiting for the missing-property check.
                0 -> entityId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "entityId",
                            "entityId",
                            reader,
                        )
                1 -> entityType =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "entityType",
                            "entityType",
                            reader,
                        )
                2 -> activityDate =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "activityDate",
                            "activityDate",
                            reader,
                        )
                // clientId needs no check, because a null value or an absent key both leave it
                // null.
                3 -> clientId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null means its key never appeared; for example, an object
        // with only entityType and activityDate throws missingProperty for entityId.
        return UserActivityRequest(
            entityId = entityId ?: throw Util.missingProperty("entityId", "entityId", reader),
            entityType =
                entityType
                    ?: throw Util.missingProperty("entityType", "entityType", reader),
            activityDate =
                activityDate
                    ?: throw Util.missingProperty(
                        "activityDate",
                        "activityDate",
                        reader,
                    ),
            clientId = clientId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserActivityRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entityId")
        stringAdapter.toJson(writer, value_.entityId)
        writer.name("entityType")
        intAdapter.toJson(writer, value_.entityType)
        writer.name("activityDate")
        stringAdapter.toJson(writer, value_.activityDate)
        // The clientId name is always emitted, and whether a null value follows depends on the
        // writer's serializeNulls setting.
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }

    /**
     * The capacity of 41 matches the result exactly: a 21-character prefix, a 19-character class
     * name and one parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("UserActivityRequest")
            append(')')
        }
}
