/*
 * Pairs ForgotPasswordEmailValidationRequest with a JSON object of two required strings, email and
 * code. fromJson reads the names in any order and routes both values through one string adapter.
 * It throws on a JSON null for either as soon as it is read, and on a missing key only once the
 * object has been closed; other keys are skipped. toJson writes email, then code.
 */
package com.galrario.data.remote.models.user.signIn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Suppresses the deprecation warnings that referring to the deprecated request type would
 * otherwise raise throughout this class.
 */
@Suppress("Deprecation")
class ForgotPasswordEmailValidationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForgotPasswordEmailValidationRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ForgotPasswordEmailValidationRequest {
        var email: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email", reader
                )
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after endObject, so each key may appear anywhere in the
        // object but must appear.
        return ForgotPasswordEmailValidationRequest(
            email = email
                ?: throw Util.missingProperty("email", "email", reader),
            code = code
                ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ForgotPasswordEmailValidationRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * 58 equals 21 + 36 + 1, the exact length of the text built.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("ForgotPasswordEmailValidationRequest").append(
      ')'
  ) }
}
