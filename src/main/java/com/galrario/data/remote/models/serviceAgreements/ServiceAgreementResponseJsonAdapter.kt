/*
 * Converts between JSON objects and ServiceAgreementResponse using Moshi. fromJson reads each key
 * of the object once, matches it against the options table, and passes the value to the adapter
 * for that property's type. Keys it does not recognise are discarded. toJson writes all nine
 * properties in a fixed order. Every property is nullable, so no key is required, and the five
 * string properties share one adapter.
 */
package com.galrario.data.remote.models.serviceAgreements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceAgreementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceAgreementResponse>() {
  /**
   * Each name's position here is the index that selectName returns, so the when branches in
   * fromJson must follow the same order; for example, "version" is index 4 and goes to the Double
   * adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "text", "path",
      "version", "language", "type", "valueEncodingType", "pathData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Double, so a JSON null can become a Kotlin null instead of
   * being read as a primitive number.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "version")

  private val nullableSupportedLanguageAdapter: JsonAdapter<SupportedLanguage?> =
      moshi.adapter(SupportedLanguage::class.java, emptySet(), "language")

  private val nullableServiceAgreementTypeAdapter: JsonAdapter<ServiceAgreementType?> =
      moshi.adapter(ServiceAgreementType::class.java, emptySet(), "type")

  private val nullableServiceAgreementEncodingTypeAdapter: JsonAdapter<ServiceAgreementEncodingType?> =
      moshi.adapter(ServiceAgreementEncodingType::class.java, emptySet(), "valueEncodingType")

  /**
   * A key that is absent leaves its local at null. A key that appears twice keeps the later value,
   * because each match overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): ServiceAgreementResponse {
    var id: String? = null
    var date: String? = null
    var text: String? = null
    var path: String? = null
    var version: Double? = null
    var language: SupportedLanguage? = null
    var type: ServiceAgreementType? = null
    var valueEncodingType: ServiceAgreementEncodingType? = null
    var pathData: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // On no match, selectName returns -1 without consuming the name, so the -1 branch has to
      // skip the name before it skips the value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> date = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> path = nullableStringAdapter.fromJson(reader)
        4 -> version = nullableDoubleAdapter.fromJson(reader)
        5 -> language = nullableSupportedLanguageAdapter.fromJson(reader)
        6 -> type = nullableServiceAgreementTypeAdapter.fromJson(reader)
        7 -> valueEncodingType = nullableServiceAgreementEncodingTypeAdapter.fromJson(reader)
        8 -> pathData = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceAgreementResponse(
        id = id,
        date = date,
        text = text,
        path = path,
        version = version,
        language = language,
        type = type,
        valueEncodingType = valueEncodingType,
        pathData = pathData,
    )
  }

  /**
   * Null properties still go through their adapters. Whether they show up as explicit JSON nulls
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value_`: ServiceAgreementResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value_`.id)
    writer.name("date")
    nullableStringAdapter.toJson(writer, `value_`.date)
    writer.name("text")
    nullableStringAdapter.toJson(writer, `value_`.text)
    writer.name("path")
    nullableStringAdapter.toJson(writer, `value_`.path)
    writer.name("version")
    nullableDoubleAdapter.toJson(writer, `value_`.version)
    writer.name("language")
    nullableSupportedLanguageAdapter.toJson(writer, `value_`.language)
    writer.name("type")
    nullableServiceAgreementTypeAdapter.toJson(writer, `value_`.type)
    writer.name("valueEncodingType")
    nullableServiceAgreementEncodingTypeAdapter.toJson(writer, `value_`.valueEncodingType)
    writer.name("pathData")
    nullableStringAdapter.toJson(writer, `value_`.pathData)
    writer.endObject()
  }

  /**
   * The capacity is the exact length of the label, 21 + 24 + 1 = 46 characters, so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ServiceAgreementResponse").append(')')
    }
}
