/*
 * Converts SignInTokenResponse to and from JSON with Moshi. It matches each key against a fixed
 * name table and reads each value through one shared String? adapter or one shared Long? adapter.
 * fromJson gathers values into locals and skips unknown keys. It then builds the object directly,
 * or, when the error key was absent, through the synthetic defaults constructor, found by
 * reflection and cached. toJson writes all ten keys in a fixed order, and the name table, the when
 * branches and the reflective constructor signature must stay aligned with the data class.
 */
package com.galrario.data.remote.models.user.signIn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * JSON adapter for [SignInTokenResponse].
 */
internal class SignInTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignInTokenResponse>() {
    /**
     * selectName returns a key's position in this list, or -1, so this order fixes the numbers
     * used by the when branches in fromJson; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "accessToken",
            "refreshToken",
            "idToken",
            "tokenType",
            "expiresIn",
            "notBefore",
            "expiresOn",
            "idTokenExpiresIn",
            "refreshTokenExpiresIn",
            "error",
        )

    /**
     * One adapter reads and writes all five String? properties; the last argument only names the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accessToken",
        )

    /**
     * The boxed Long type lets JSON null map to Kotlin null; the five Long? properties share this
     * adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "expiresIn",
        )

    /**
     * Holds the reflective constructor after the first lookup; volatile so other threads see the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SignInTokenResponse>? = null

    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): SignInTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var idToken: String? = null
        var tokenType: String? = null
        var expiresIn: Long? = null
        var notBefore: Long? = null
        var expiresOn: Long? = null
        var idTokenExpiresIn: Long? = null
        var refreshTokenExpiresIn: Long? = null
        var error: String? = null
        // Bit mask in the layout the synthetic constructor expects, where a set bit means use that
        // parameter's default. Starting at -1 marks every parameter as defaulted, and only bit 9,
        // for error as the tenth parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its local null, which the constructor accepts because every
            // property is nullable; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    accessToken =
                        nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    refreshToken =
                        nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    idToken =
                        nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    tokenType =
                        nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    expiresIn =
                        nullableLongAdapter.fromJson(reader)
                }
                5 -> {
                    notBefore =
                        nullableLongAdapter.fromJson(reader)
                }
                6 -> {
                    expiresOn =
                        nullableLongAdapter.fromJson(reader)
                }
                7 -> {
                    idTokenExpiresIn =
                        nullableLongAdapter.fromJson(reader)
                }
                8 -> {
                    refreshTokenExpiresIn =
                        nullableLongAdapter.fromJson(reader)
                }
                9 -> {
                    // error is Nullable property with default value
                    error = nullableStringAdapter.fromJson(reader)
                    // Clears bit 9 (0x200) so error is passed as read, even when it is JSON null,
                    // instead of being replaced by its default.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName consumes the unknown key and skipValue its
                    // whole value, nested content included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"accessToken":"a","error":null} leaves mask0 at 0xfffffdff and takes the
        // direct call, while {"accessToken":"a"} leaves mask0 at -1 and goes through the
        // reflective path, where error takes its default.
        if (mask0 == 0xfffffdff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SignInTokenResponse(
                accessToken = accessToken,
                refreshToken = refreshToken,
                idToken = idToken,
                tokenType = tokenType,
                expiresIn = expiresIn,
                notBefore = notBefore,
                expiresOn = expiresOn,
                idTokenExpiresIn = idTokenExpiresIn,
                refreshTokenExpiresIn = refreshTokenExpiresIn,
                error = error,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SignInTokenResponse> =
                constructorRef ?: SignInTokenResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Argument order follows the getDeclaredConstructor call: ten property values, then
            // the mask, then null in the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                accessToken,
                refreshToken,
                idToken,
                tokenType,
                expiresIn,
                notBefore,
                expiresOn,
                idTokenExpiresIn,
                refreshTokenExpiresIn,
                error,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SignInTokenResponse?,
    ) {
        // A null root value is rejected here; callers that need it must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
        }

        // Every key is written whether its value is null or not; whether nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("idToken")
        nullableStringAdapter.toJson(writer, value_.idToken)
        writer.name("tokenType")
        nullableStringAdapter.toJson(writer, value_.tokenType)
        writer.name("expiresIn")
        nullableLongAdapter.toJson(writer, value_.expiresIn)
        writer.name("notBefore")
        nullableLongAdapter.toJson(writer, value_.notBefore)
        writer.name("expiresOn")
        nullableLongAdapter.toJson(writer, value_.expiresOn)
        writer.name("idTokenExpiresIn")
        nullableLongAdapter.toJson(writer, value_.idTokenExpiresIn)
        writer.name("refreshTokenExpiresIn")
        nullableLongAdapter.toJson(writer, value_.refreshTokenExpiresIn)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the result: 21 + 19 + 1 characters.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("SignInTokenResponse").append(')')
        }
}
