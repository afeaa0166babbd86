/*
 * Converts ForgotPasswordRequest to and from a JSON object with four required string keys, using
 * one String adapter from the supplied Moshi for every value. fromJson gathers values into local
 * nullables in any key order and builds the object only after the closing brace. toJson writes the
 * keys in a fixed order.
 */
package com.galrario.data.remote.models.user.signIn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordRequest>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 3 in fromJson must stay
   * in step with its order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emailId", "phoneId", "email",
      "newPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailId")

  override fun fromJson(reader: JsonReader): ForgotPasswordRequest {
    var emailId: String? = null
    var phoneId: String? = null
    var email: String? = null
    var password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailId",
            "emailId", reader)
        1 -> phoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneId",
            "phoneId", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // Index 3 matches the JSON key newPassword but fills the password property, which is why
        // the two names in the error differ.
        3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "newPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, an explicit JSON null has already
    // thrown unexpectedNull in the loop, and a repeated key keeps its last value.
    return ForgotPasswordRequest(
        emailId = emailId ?: throw Util.missingProperty("emailId", "emailId", reader),
        phoneId = phoneId ?: throw Util.missingProperty("phoneId", "phoneId", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "newPassword", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ForgotPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailId")
    stringAdapter.toJson(writer, value_.emailId)
    writer.name("phoneId")
    stringAdapter.toJson(writer, value_.phoneId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordRequest").append(')')
  }
}
