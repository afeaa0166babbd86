/*
 * Reads and writes CyrorenShippingAddressResponse as a flat JSON object of nine string fields.
 * fromJson scans keys in any order and maps each through options to an index. It stores each
 * decoded value in a local and builds the object once the JSON object ends. toJson writes all nine
 * keys in a fixed order. Both directions share one nullableStringAdapter, since every field is
 * String?.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public class CyrorenShippingAddressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CyrorenShippingAddressResponse>() {
  /**
   * The position of each name here is the index that fromJson's when branches test, so reordering
   * this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "email",
      "address1", "address2", "city", "zip", "country", "state")

  /**
   * One adapter serves all nine fields because they all have the type String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  /**
   * Capacity 53 fits the 52-character result: 21 for the prefix, 30 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CyrorenShippingAddressResponse").append(')') }

  /**
   * Keys absent from the input keep their null start value. A repeated key overwrites the earlier
   * one, so two "city" entries yield the second.
   */
  override fun fromJson(reader: JsonReader): CyrorenShippingAddressResponse {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var zip: String? = null
    var country: String? = null
    var state: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming the name. The name and its value, which may be a
      // nested object or array, are then both skipped.
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> address1 = nullableStringAdapter.fromJson(reader)
        4 -> address2 = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> zip = nullableStringAdapter.fromJson(reader)
        7 -> country = nullableStringAdapter.fromJson(reader)
        8 -> state = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments bind each local to its constructor parameter regardless of parameter order.
    return CyrorenShippingAddressResponse(
        firstName = firstName,
        lastName = lastName,
        email = email,
        address1 = address1,
        address2 = address2,
        city = city,
        zip = zip,
        country = country,
        state = state
    )
  }

  /**
   * Null input throws instead of producing JSON null, so callers must pass a non-null response.
   */
  override fun toJson(writer: JsonWriter, value_: CyrorenShippingAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
