/*
 * Converts SignInTokenRequest to and from JSON, taking a GrantType adapter and String adapters
 * from the supplied Moshi. fromJson accepts keys in any order, skips unknown ones and enforces
 * only grantType and clientId. toJson writes all seven keys in declaration order.
 */
package com.galrario.data.remote.models.user.signIn

import app.auth2.GrantType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignInTokenRequest>() {
  /**
   * The key positions here are the indices 0 to 6 handled in fromJson, so reordering this list
   * without the branches would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("grantType", "refreshToken",
      "clientId", "mfaChallengeId", "mfaChallengeCode", "email", "password")

  /**
   * grantType is parsed by whatever adapter the Moshi instance supplies for GrantType.
   */
  private val tokenGrantTypeAdapter: JsonAdapter<GrantType> =
      moshi.adapter(GrantType::class.java, emptySet(), "grantType")

  /**
   * Both String adapters come from the same Moshi lookup, and nullability is enforced only by the
   * elvis checks at each call site.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  override fun fromJson(reader: JsonReader): SignInTokenRequest {
    var grantType: GrantType? = null
    var refreshToken: String? = null
    var clientId: String? = null
    var mfaChallengeId: String? = null
    var mfaChallengeCode: String? = null
    var email: String? = null
    var password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> grantType = tokenGrantTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "grantType", "grantType", reader)
        // For the optional fields, an explicit JSON null and an absent key both leave the value
        // null.
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "clientId", reader)
        3 -> mfaChallengeId = nullableStringAdapter.fromJson(reader)
        4 -> mfaChallengeCode = nullableStringAdapter.fromJson(reader)
        5 -> email = nullableStringAdapter.fromJson(reader)
        6 -> password = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object carrying only grantType and clientId, the five optional fields stay null.
    // Without clientId, this throws missingProperty.
    return SignInTokenRequest(
        grantType = grantType ?: throw Util.missingProperty("grantType", "grantType", reader),
        refreshToken = refreshToken,
        clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
        mfaChallengeId = mfaChallengeId,
        mfaChallengeCode = mfaChallengeCode,
        email = email,
        password = password
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignInTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grantType")
    tokenGrantTypeAdapter.toJson(writer, value_.grantType)
    writer.name("refreshToken")
    // Null optional fields are still passed to the writer, and whether their keys appear in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("mfaChallengeId")
    nullableStringAdapter.toJson(writer, value_.mfaChallengeId)
    writer.name("mfaChallengeCode")
    nullableStringAdapter.toJson(writer, value_.mfaChallengeCode)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * The capacity of 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SignInTokenRequest").append(')')
  }
}
