/*
 * Reads and writes ClinicalTrialResponse objects as JSON, using a separate Moshi adapter for each
 * field type: nullable String, LocalDateTime and SurveyType adapters, a non-null String adapter
 * for deliveryTime, and List adapters for date ranges and survey entries. All of these adapters
 * are looked up once, when this adapter is built. fromJson gathers fields into locals, records in
 * a bitmask whether deliveryTime arrived, and then picks the plain constructor or a cached
 * reflective defaults constructor. toJson writes all seven fields in a fixed order.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

/**
 * JsonAdapter for [ClinicalTrialResponse].
 */
public class ClinicalTrialResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClinicalTrialResponse>() {
  /**
   * Names are matched by index in fromJson's when branches, so their order must stay in step with
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startDate", "endDate",
      "surveyType", "deliveryTime", "dateRanges", "surveyDtos")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Moshi has no built-in java.time adapter, so the Moshi instance passed in must provide one for
   * LocalDateTime or this lookup fails.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "startDate")

  private val nullableSurveyTypeAdapter: JsonAdapter<SurveyType?> =
      moshi.adapter(SurveyType::class.java, emptySet(), "surveyType")

  /**
   * Typed as non-null; if it returns null for a JSON null, fromJson turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryTime")

  /**
   * The parameterized List type lets Moshi pick the element adapter for DateRangeResponse, and the
   * surveyDtos adapter below works the same way.
   */
  private val nullableListOfDateRangeResponseAdapter:
      JsonAdapter<List<DateRangeResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DateRangeResponse::class.java),
      emptySet(), "dateRanges")

  private val nullableListOfSurveyDtoResponseAdapter:
      JsonAdapter<List<SurveyDtoResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurveyDtoResponse::class.java),
      emptySet(), "surveyDtos")

  @Volatile
  private var constructorRef: Constructor<ClinicalTrialResponse>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ClinicalTrialResponse").append(')')
  }


  override fun fromJson(reader: JsonReader): ClinicalTrialResponse {
    // All bits start set, and a set bit tells the defaults constructor to use the declared
    // default; only bit 4, deliveryTime's parameter position, is ever cleared.
    var mask0 = -1
    var id: String? = null
    var startDate: LocalDateTime? = null
    var endDate: LocalDateTime? = null
    var surveyType: SurveyType? = null
    var deliveryTime: String? = null
    var dateRanges: List<DateRangeResponse>? = null
    var surveyDtos: List<SurveyDtoResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> startDate = nullableLocalDateTimeAdapter.fromJson(reader)
        2 -> endDate = nullableLocalDateTimeAdapter.fromJson(reader)
        3 -> surveyType = nullableSurveyTypeAdapter.fromJson(reader)
        4 -> {
           // A JSON null for deliveryTime throws here instead of being stored, so once bit 4 is
           // cleared, deliveryTime is known to be non-null.
           deliveryTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryTime",
              "deliveryTime", reader)
           mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> dateRanges = nullableListOfDateRangeResponseAdapter.fromJson(reader)
        6 -> surveyDtos = nullableListOfSurveyDtoResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: with "deliveryTime":"08:00", mask0 becomes 0xffffffef and the plain constructor
    // gets deliveryTime!!, which cannot fail. Without the key, mask0 stays -1 and the defaults
    // constructor fills in the empty string.
    return if (mask0 == 0xffffffef.toInt()) {
      ClinicalTrialResponse(
        id = id,
        startDate = startDate,
        endDate = endDate,
        surveyType = surveyType,
        deliveryTime = deliveryTime!!,
        dateRanges = dateRanges,
        surveyDtos = surveyDtos,
      )
    } else {
      val localConstructor: Constructor<ClinicalTrialResponse> = this.constructorRef ?:
          ClinicalTrialResponse::class.java.getDeclaredConstructor(String::class.java, LocalDateTime::class.java, LocalDateTime::class.java, SurveyType::class.java, String::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // deliveryTime is null here, but the set bit 4 makes the constructor ignore it; the final
      // null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          id,
          startDate,
          endDate,
          surveyType,
          deliveryTime,
          dateRanges,
          surveyDtos,
          mask0,
          null,
      )
    }
  }

  /**
   * Writing a null ClinicalTrialResponse is rejected; only a nullSafe() wrapper can write null.
   */
  override fun toJson(writer: JsonWriter, value: ClinicalTrialResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("startDate")
    nullableLocalDateTimeAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    nullableLocalDateTimeAdapter.toJson(writer, value.endDate)
    writer.name("surveyType")
    nullableSurveyTypeAdapter.toJson(writer, value.surveyType)
    writer.name("deliveryTime")
    stringAdapter.toJson(writer, value.deliveryTime)
    writer.name("dateRanges")
    nullableListOfDateRangeResponseAdapter.toJson(writer, value.dateRanges)
    writer.name("surveyDtos")
    nullableListOfSurveyDtoResponseAdapter.toJson(writer, value.surveyDtos)
    writer.endObject()
  }
}
