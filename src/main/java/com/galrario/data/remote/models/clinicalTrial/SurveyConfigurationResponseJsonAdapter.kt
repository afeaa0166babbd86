/*
 * Converts SurveyConfigurationResponse to and from a JSON object, using separate Moshi adapters
 * for the string id, the int version, the SurveyType and the list of steps. fromJson first
 * collects the fields into local nullables. It builds the object with the plain constructor when
 * surveySteps was present. When surveySteps was absent, it uses Kotlin's default-argument
 * constructor so the declared default applies. id, version and type must be present and non-null,
 * or reading throws.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyConfigurationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SurveyConfigurationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "type",
      "surveySteps")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "version")

  private val surveyTypeAdapter: JsonAdapter<SurveyType> =
      moshi.adapter(SurveyType::class.java, emptySet(), "type")

  private val nullableListOfSurveyStepResponseAdapter:
      JsonAdapter<List<SurveyStepResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SurveyStepResponse::class.java), emptySet(), "surveySteps")

  @Volatile
  private var constructorRef: Constructor<SurveyConfigurationResponse>? = null

  override fun fromJson(reader: JsonReader): SurveyConfigurationResponse {
    var localReader = reader

    var id: String? = null
    var version: Int? = null
    var type: SurveyType? = null
    var surveySteps: List<SurveyStepResponse>? = null

    // Each set bit means the matching constructor parameter takes its default. Starting at -1
    // marks all of them, and only bit 3 (surveySteps, value 8) is ever cleared.
    var mask0 = -1
    localReader.beginObject()

    while (localReader.hasNext()) {
      when (localReader.selectName(options)) {
        -1 -> {
          localReader.skipName()
          localReader.skipValue()
        }
        // A JSON null for id, version or type throws unexpectedNull here, while an absent key is
        // reported later as missingProperty.
        0 ->
            id = stringAdapter.fromJson(localReader) ?: throw Util.unexpectedNull("id", "id",
                localReader)
        1 ->
            version = intAdapter.fromJson(localReader) ?: throw Util.unexpectedNull("version",
                "version", localReader)
        2 ->
            type = surveyTypeAdapter.fromJson(localReader) ?: throw Util.unexpectedNull("type",
                "type", localReader)
        3 -> {
          // An explicit JSON null still counts as read, so surveySteps becomes null without using
          // the default.
          surveySteps = nullableListOfSurveyStepResponseAdapter.fromJson(localReader)
          // Clear the default bit of surveySteps once it has been read
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }

    localReader.endObject()

    // Example: with surveySteps present, -1 with bit 8 cleared gives 0xfffffff7 (-9), which takes
    // the direct call; with surveySteps absent, mask0 stays -1 and the else branch runs.
    return if (mask0 == 0xfffffff7.toInt()) {
      SurveyConfigurationResponse(
          id = id ?: throw Util.missingProperty("id", "id", localReader),
          version = version ?: throw Util.missingProperty("version", "version", localReader),
          type = type ?: throw Util.missingProperty("type", "type", localReader),
          surveySteps = surveySteps
        )
    } else {
      // The lookup matches String, int, SurveyType and List, followed by the int mask and the
      // marker type. The trailing null passed for the marker is what that constructor expects.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SurveyConfigurationResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, SurveyType::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }

      localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", localReader),
          version ?: throw Util.missingProperty("version", "version", localReader),
          type ?: throw Util.missingProperty("type", "type", localReader),
          surveySteps,
          mask0,
          null)
    }
  }

  /**
   * Fields are written in declaration order, and a null surveySteps is handed to the list adapter
   * unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: SurveyConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("version")
    intAdapter.toJson(writer, value_.version)

    writer.name("type")
    surveyTypeAdapter.toJson(writer, value_.type)

    writer.name("surveySteps")
    nullableListOfSurveyStepResponseAdapter.toJson(writer, value_.surveySteps)

    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SurveyConfigurationResponse").append(')')
  }
}
