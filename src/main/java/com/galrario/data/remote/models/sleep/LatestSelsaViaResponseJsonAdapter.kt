/*
 * Converts LatestSelsaViaResponse to and from a JSON object through Moshi, using delegate adapters
 * fetched once from the Moshi instance at construction. fromJson accepts keys in any order and
 * leaves every field null when its key is absent or holds JSON null, so an empty object yields a
 * response with all five fields null. toJson always writes all five keys in a fixed order and
 * passes null values on to the delegates. The adapter keeps no state beyond the delegates and the
 * options table, so one instance can serve repeated calls.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

class LatestSelsaViaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LatestSelsaViaResponse>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the when
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shippedOn",
      "deliveredOn", "orderedOn", "status", "address")

  /**
   * The same adapter serves all three date fields.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "shippedOn")

  private val nullableSelsaViaStatusAdapter: JsonAdapter<SelsaViaStatus> =
      moshi.adapter(SelsaViaStatus::class.java, emptySet(), "status")

  private val nullableCyrorenShippingAddressResponseAdapter: JsonAdapter<CyrorenShippingAddressResponse>
      = moshi.adapter(CyrorenShippingAddressResponse::class.java, emptySet(), "address")

  override fun fromJson(reader: JsonReader): LatestSelsaViaResponse {
    var shippedOn: LocalDateTime? = null
    var deliveredOn: LocalDateTime? = null
    var orderedOn: LocalDateTime? = null
    var status: SelsaViaStatus? = null
    var address: CyrorenShippingAddressResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // None of the branches checks for null, so a JSON null simply leaves that field null.
      when (reader.selectName(options)) {
        0 -> shippedOn = nullableLocalDateTimeAdapter.fromJson(reader)
        1 -> deliveredOn = nullableLocalDateTimeAdapter.fromJson(reader)
        2 -> orderedOn = nullableLocalDateTimeAdapter.fromJson(reader)
        3 -> status = nullableSelsaViaStatusAdapter.fromJson(reader)
        4 -> address = nullableCyrorenShippingAddressResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys return -1; both the name and its whole value are skipped so the loop
          // stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LatestSelsaViaResponse(
        shippedOn = shippedOn,
        deliveredOn = deliveredOn,
        orderedOn = orderedOn,
        status = status,
        address = address
    )
  }

  override fun toJson(writer: JsonWriter, value_: LatestSelsaViaResponse?) {
    // A null response cannot be written by itself; the message points callers to nullSafe, which
    // handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shippedOn")
    nullableLocalDateTimeAdapter.toJson(writer, value_.shippedOn)
    writer.name("deliveredOn")
    nullableLocalDateTimeAdapter.toJson(writer, value_.deliveredOn)
    writer.name("orderedOn")
    nullableLocalDateTimeAdapter.toJson(writer, value_.orderedOn)
    writer.name("status")
    nullableSelsaViaStatusAdapter.toJson(writer, value_.status)
    writer.name("address")
    nullableCyrorenShippingAddressResponseAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  /**
   * The capacity 49 is the exact length of the resulting string,
   * "GeneratedJsonAdapter(LatestSelsaViaResponse)".
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("LatestSelsaViaResponse").append(')')
  }
}
