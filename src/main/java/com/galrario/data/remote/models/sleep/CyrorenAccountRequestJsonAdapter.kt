/*
 * Reads and writes a CyrorenAccountRequest as a JSON object with Moshi, using one child adapter
 * per value type, each shared by every field of that type. fromJson collects values into nullable
 * locals while it scans keys. After the object closes, it checks that all six non-null fields
 * arrived and then builds the request. A required field can fail in two ways: an explicit JSON
 * null throws at once while reading, and an absent key throws after endObject. toJson writes all
 * nine names in declaration order and rejects a null request.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import app.profile2.Gender

class CyrorenAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CyrorenAccountRequest>() {
    /**
     * Positions in this list are the indexes that selectName returns and the when branches in
     * fromJson match: 0 is firstName and 8 is preferredLanguage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "heightInCm",
            "weightInKg", "email", "sexAtBirth", "birthDate", "timezoneIdentifier", "preferredLanguage")
    /**
     * Shared by firstName, lastName and email. The last argument is the property name Moshi uses
     * in its messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * Shared by heightInCm and weightInKg. It yields a boxed Double, so a null result can be
     * detected below.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "heightInCm")
    private val sexAtBirthAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java,
            emptySet(), "sexAtBirth")
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(),
            "birthDate")
    /**
     * Shared by timezoneIdentifier and preferredLanguage. Unlike stringAdapter, a JSON null read
     * through it is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "timezoneIdentifier")

    override fun fromJson(reader: JsonReader): CyrorenAccountRequest {
        reader.beginObject()
        // Every local starts null, including those for non-null properties. After the loop, null
        // can then only mean that the key never appeared, because an explicit null has already
        // thrown.
        var firstName: String? = null
        var lastName: String? = null
        var heightInCm: Double? = null
        var weightInKg: Double? = null
        var email: String? = null
        var sexAtBirth: Gender? = null
        var birthDate: LocalDate? = null
        var timezoneIdentifier: String? = null
        var preferredLanguage: String? = null
        while (reader.hasNext()) {
            // A name missing from options gives -1. It is skipped together with its value, which
            // keeps the reader aligned for the next hasNext call.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit "firstName": null throws unexpectedNull here with the reader's
                    // path. A repeated key simply overwrites the earlier value.
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                2 -> {
                    heightInCm = doubleAdapter.fromJson(reader)
                    if (heightInCm == null) {
                        throw Util.unexpectedNull("heightInCm", "heightInCm", reader)
                    }
                }
                3 -> {
                    weightInKg = doubleAdapter.fromJson(reader)
                    if (weightInKg == null) {
                        throw Util.unexpectedNull("weightInKg", "weightInKg", reader)
                    }
                }
                4 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                5 -> {
                    sexAtBirth = sexAtBirthAdapter.fromJson(reader)
                    if (sexAtBirth == null) {
                        throw Util.unexpectedNull("sexAtBirth", "sexAtBirth", reader)
                    }
                }
                // The three nullable fields accept an explicit null and stay null when the key is
                // absent, so both cases produce the same request.
                6 -> birthDate = nullableLocalDateAdapter.fromJson(reader)
                7 -> timezoneIdentifier = nullableStringAdapter.fromJson(reader)
                8 -> preferredLanguage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The checks run in declaration order, so only the first missing key is reported. For
        // example, {"firstName":"A","email":"b"} fails on lastName, not on heightInCm or
        // sexAtBirth.
        if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", reader)
        }
        if (lastName == null) {
            throw Util.missingProperty("lastName", "lastName", reader)
        }
        if (heightInCm == null) {
            throw Util.missingProperty("heightInCm", "heightInCm", reader)
        }
        if (weightInKg == null) {
            throw Util.missingProperty("weightInKg", "weightInKg", reader)
        }
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        if (sexAtBirth == null) {
            throw Util.missingProperty("sexAtBirth", "sexAtBirth", reader)
        }
        return CyrorenAccountRequest(
          firstName = firstName,
          lastName = lastName,
          heightInCm = heightInCm,
          weightInKg = weightInKg,
          email = email,
          sexAtBirth = sexAtBirth,
          birthDate = birthDate,
          timezoneIdentifier = timezoneIdentifier,
          preferredLanguage = preferredLanguage
        )
    }

    override fun toJson(writer: JsonWriter, value_: CyrorenAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written, in the same order as the constructor. Null optional values go
        // through the nullable adapters, and the writer's serializeNulls setting decides whether
        // they appear in the output.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("heightInCm")
        doubleAdapter.toJson(writer, value_.heightInCm)
        writer.name("weightInKg")
        doubleAdapter.toJson(writer, value_.weightInKg)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("sexAtBirth")
        sexAtBirthAdapter.toJson(writer, value_.sexAtBirth)
        writer.name("birthDate")
        nullableLocalDateAdapter.toJson(writer, value_.birthDate)
        writer.name("timezoneIdentifier")
        nullableStringAdapter.toJson(writer, value_.timezoneIdentifier)
        writer.name("preferredLanguage")
        nullableStringAdapter.toJson(writer, value_.preferredLanguage)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CyrorenAccountRequest").append(')')
    }
}
