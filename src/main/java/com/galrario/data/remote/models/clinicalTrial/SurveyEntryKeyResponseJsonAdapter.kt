/*
 * Converts JSON objects to SurveyEntryKeyResponse and back using Moshi, dispatching on key indices
 * from the options table. The three ID strings are nullable and stay null when their keys are
 * absent. order is required: it is read into a nullable local so fromJson can tell an explicit
 * null, rejected as soon as it is read, from a missing key, rejected only after the object closes.
 * toJson writes all four keys in a fixed order.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * public data class SurveyEntryKeyResponse(
 *   public val parentQuestionId: String?,
 *   public val answerId: String?,
 *   public val questionId: String?,
 *   public val order: Int
 * )
 */
public class SurveyEntryKeyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyEntryKeyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parentQuestionId", "answerId",
      "questionId", "order")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parentQuestionId")

  /**
   * The last argument only names the order property in error messages raised by this delegate.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  public override fun fromJson(reader: JsonReader): SurveyEntryKeyResponse {
    var parentQuestionId: String? = null
    var answerId: String? = null
    var questionId: String? = null
    // Stays null until an order key is read, so {"answerId":"a"} reaches the constructor with
    // order still null and Util.missingProperty throws.
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> parentQuestionId = nullableStringAdapter.fromJson(reader)
        1 -> answerId = nullableStringAdapter.fromJson(reader)
        2 -> questionId = nullableStringAdapter.fromJson(reader)
        // A null result from the Int delegate is turned into the exception from
        // Util.unexpectedNull, which names order and the reader's position.
        3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested value, so unknown keys with object or array values
          // are also passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyEntryKeyResponse(
        parentQuestionId = parentQuestionId,
        answerId = answerId,
        questionId = questionId,
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  /**
   * Rejects a null value outright; the three nullable IDs are still written under their names when
   * they are null.
   */
  public override fun toJson(writer: JsonWriter, value_: SurveyEntryKeyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parentQuestionId")
    nullableStringAdapter.toJson(writer, value_.parentQuestionId)
    writer.name("answerId")
    nullableStringAdapter.toJson(writer, value_.answerId)
    writer.name("questionId")
    nullableStringAdapter.toJson(writer, value_.questionId)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the result: 21 characters of prefix, 22 of type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SurveyEntryKeyResponse").append(')')
  }
}
