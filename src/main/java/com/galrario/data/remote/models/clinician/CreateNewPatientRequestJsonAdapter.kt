/*
 * Converts CreateNewPatientRequest to and from JSON, with no required fields. fromJson walks the
 * object once and matches each name against a ten-entry options table. It hands each value to one
 * of two shared adapters, one for nullable strings and one for nullable ints. Names that never
 * appear leave their field null. toJson writes all ten names in the same fixed order, so the
 * options table and both methods must be changed together when a field is added.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateNewPatientRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateNewPatientRequest>() {
    /**
     * Positions 0 to 9 here are the branch numbers in fromJson. Reordering the entries without
     * updating the when silently swaps fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "specifiedId",
            "deIdentifiedId",
            "firstName",
            "lastName",
            "birthday",
            "email",
            "phoneNumber",
            "physician",
            "ipgSerialNumber",
            "IpgGlobalDeviceType",
        )
    /**
     * This one adapter serves all nine string fields, even though it is created with the name
     * specifiedId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "specifiedId",
        )
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null comes back as null instead of
     * failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "ipgGlobalDeviceType",
        )

    override fun fromJson(reader: JsonReader): CreateNewPatientRequest {
        var specifiedId: String? = null
        var deIdentifiedId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var birthday: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var physician: String? = null
        var ipgSerialNumber: String? = null
        var ipgGlobalDeviceType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null just sets the field to null. If a name is repeated, the last value read
            // is kept.
            when (reader.selectName(options)) {
                0 ->
                    specifiedId = nullableStringAdapter.fromJson(reader)
                1 ->
                    deIdentifiedId = nullableStringAdapter.fromJson(reader)
                2 ->
                    firstName = nullableStringAdapter.fromJson(reader)
                3 ->
                    lastName = nullableStringAdapter.fromJson(reader)
                4 ->
                    birthday = nullableStringAdapter.fromJson(reader)
                5 ->
                    email = nullableStringAdapter.fromJson(reader)
                6 ->
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                7 ->
                    physician = nullableStringAdapter.fromJson(reader)
                8 ->
                    ipgSerialNumber = nullableStringAdapter.fromJson(reader)
                9 ->
                    ipgGlobalDeviceType = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no missing-property checks here, so absent fields and explicit nulls both end
        // up null.
        return CreateNewPatientRequest(
            specifiedId = specifiedId,
            deIdentifiedId = deIdentifiedId,
            firstName = firstName,
            lastName = lastName,
            birthday = birthday,
            email = email,
            phoneNumber = phoneNumber,
            physician = physician,
            ipgSerialNumber = ipgSerialNumber,
            ipgGlobalDeviceType = ipgGlobalDeviceType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateNewPatientRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the adapters. Whether they appear as null or are
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("specifiedId")
        nullableStringAdapter.toJson(writer, value_.specifiedId)
        writer.name("deIdentifiedId")
        nullableStringAdapter.toJson(writer, value_.deIdentifiedId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("physician")
        nullableStringAdapter.toJson(writer, value_.physician)
        writer.name("ipgSerialNumber")
        nullableStringAdapter.toJson(writer, value_.ipgSerialNumber)
        writer.name("IpgGlobalDeviceType")
        nullableIntAdapter.toJson(writer, value_.ipgGlobalDeviceType)
        writer.endObject()
    }

    /**
     * Capacity 45 equals the length of the returned string.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CreateNewPatientRequest").append(')')
    }
}
