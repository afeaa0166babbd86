/*
 * Converts survey JSON objects to SurveyDtoResponse and back using Moshi. fromJson walks the
 * object's keys once, matching each against the options table by index and handing its value to a
 * delegate adapter taken from the Moshi instance at construction. toJson writes the four keys in a
 * fixed order through the same delegates. Every field is nullable, so an absent key and a JSON
 * null both end up as null, and an empty object yields a response with all four fields null.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

/**
 * ```
 * public data class SurveyDtoResponse(
 *   public val startDate: LocalDateTime?,
 *   public val endDate: LocalDateTime?,
 *   public val deliveryTime: String?,
 *   public val configurationId: String?
 * )
 */
public class SurveyDtoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyDtoResponse>() {
  /**
   * The index of each name drives the when branches in fromJson (0 startDate, 1 endDate, 2
   * deliveryTime, 3 configurationId), so reordering names without renumbering branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate",
      "deliveryTime", "configurationId")

  /**
   * One delegate serves both startDate and endDate; the last argument only names the property in
   * error messages.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "startDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryTime")

  public override fun fromJson(reader: JsonReader): SurveyDtoResponse {
    var startDate: LocalDateTime? = null
    var endDate: LocalDateTime? = null
    var deliveryTime: String? = null
    var configurationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options returns -1, so {"extra":1} goes to the skip branch; a repeated known
      // key is read again and its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> startDate = nullableLocalDateTimeAdapter.fromJson(reader)
        1 -> endDate = nullableLocalDateTimeAdapter.fromJson(reader)
        2 -> deliveryTime = nullableStringAdapter.fromJson(reader)
        3 -> configurationId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, keeping the reader aligned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyDtoResponse(
        startDate = startDate,
        endDate = endDate,
        deliveryTime = deliveryTime,
        configurationId = configurationId
    )
  }

  /**
   * The value itself must not be null, but null fields are still passed to their delegates after
   * their names are written.
   */
  public override fun toJson(writer: JsonWriter, value_: SurveyDtoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    nullableLocalDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableLocalDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("deliveryTime")
    nullableStringAdapter.toJson(writer, value_.deliveryTime)
    writer.name("configurationId")
    nullableStringAdapter.toJson(writer, value_.configurationId)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 characters of prefix, 17 of type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SurveyDtoResponse").append(')')
  }
}
