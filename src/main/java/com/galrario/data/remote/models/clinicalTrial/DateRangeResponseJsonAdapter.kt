/*
 * Reads and writes DateRangeResponse as a JSON object with the keys startDate and endDate, passing
 * each timestamp to one LocalDateTime adapter taken from the Moshi instance at construction.
 * Reading walks the object once and matches each key by index against options. Any other key is
 * dropped, and a missing key leaves its field null.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

class DateRangeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DateRangeResponse>() {
  /**
   * The key order here fixes the indices selectName returns: 0 for startDate and 1 for endDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "startDate")

  override fun fromJson(reader: JsonReader): DateRangeResponse {
    var localReader = reader

    var startDate: LocalDateTime? = null
    var endDate: LocalDateTime? = null

    localReader.beginObject()

    while (localReader.hasNext()) {
      when (localReader.selectName(options)) {
        -1 -> {
          localReader.skipName()
          localReader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 ->
            startDate = nullableLocalDateTimeAdapter.fromJson(localReader)

        1 ->
            endDate = nullableLocalDateTimeAdapter.fromJson(localReader)
      }
    }

    localReader.endObject()

    return DateRangeResponse(
        startDate = startDate,
        endDate = endDate
      )
  }

  override fun toJson(writer: JsonWriter, value_: DateRangeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    nullableLocalDateTimeAdapter.toJson(writer, value_.startDate)

    writer.name("endDate")
    nullableLocalDateTimeAdapter.toJson(writer, value_.endDate)

    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DateRangeResponse").append(')')
  }
}
