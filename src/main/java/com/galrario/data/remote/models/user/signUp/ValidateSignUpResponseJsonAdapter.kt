/*
 * Converts ValidateSignUpResponse to and from JSON with Moshi, handling its four nullable string
 * fields by name. fromJson reads the object once, matches each key against a fixed option list,
 * and hands every value to one shared string adapter. toJson writes the four keys in a fixed
 * order.
 */
package com.galrario.data.remote.models.user.signUp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class ValidateSignUpResponse(
 *   val id: String?,
 *   val userMessage: String?,
 *   val error: String?,
 *   val mfaToken: String?,
 * )
 * ```
 */
public class ValidateSignUpResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateSignUpResponse>() {
  /**
   * The index order here must match the when branches in fromJson, so 0 is id and 3 is mfaToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userMessage", "error",
      "mfaToken")

  /**
   * One adapter serves all four fields because each is String?, and a JSON null is read as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(${"ValidateSignUpResponse"})"

  public override fun fromJson(reader: JsonReader): ValidateSignUpResponse {
    var id: String? = null
    var userMessage: String? = null
    var error: String? = null
    var mfaToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, such as "extra".
      when (reader.selectName(this.options)) {
        0 -> id = this.nullableStringAdapter.fromJson(reader)
        1 -> userMessage = this.nullableStringAdapter.fromJson(reader)
        2 -> error = this.nullableStringAdapter.fromJson(reader)
        3 -> mfaToken = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its field null, so an empty object {} yields all four fields null.
    return ValidateSignUpResponse(
        id = id,
        userMessage = userMessage,
        error = error,
        mfaToken = mfaToken
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateSignUpResponse?): Unit {
    // A null value is rejected here, so callers must wrap the adapter with nullSafe to accept
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("userMessage")
    this.nullableStringAdapter.toJson(writer, value_.userMessage)
    writer.name("error")
    this.nullableStringAdapter.toJson(writer, value_.error)
    writer.name("mfaToken")
    this.nullableStringAdapter.toJson(writer, value_.mfaToken)
    writer.endObject()
  }
}
