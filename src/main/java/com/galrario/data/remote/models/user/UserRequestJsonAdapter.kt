/*
 * Converts UserRequest to and from a JSON object, using one delegate adapter per property type
 * that is fetched from the Moshi instance at construction. Reading matches each key against a
 * fixed name table and collects values into local variables. The object is built only after the
 * whole JSON object is consumed, so the checks for absent required keys run at the end. Writing
 * emits every property in declaration order. The type and null rules for each key follow the
 * constructor signature of UserRequest.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.LocalDate
import app.profile2.Ethnicity
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.Gender
import app.profile2.UnitSystem

/**
 * The Moshi instance must supply adapters for LocalDate and the profile enum types. All lookups
 * happen in the initializers below, so a type Moshi cannot handle fails when this class is
 * constructed, not on first use.
 */
class UserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserRequest>() {
  /**
   * Order matters: selectName returns the position in this list, so "firstName" gives 0 and
   * "zipCode" gives 7. The when branches in fromJson depend on these indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "email",
      "birthDate", "height", "weight", "sexAtBirth", "zipCode", "unitPreference", "hasInterconnect",
      "isTherapyPatient", "updatedOn", "preferredName", "genderIdentity", "race", "ethnicity")

  /**
   * Shared by all five required String properties. The last argument names only the first property
   * that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "birthDate")

  /**
   * javaObjectType selects the boxed Double, so a JSON null can be returned for height or weight.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "height")

  private val nullableSexAtBirthAdapter: JsonAdapter<Gender?> =
      moshi.adapter(Gender::class.java, emptySet(), "sexAtBirth")

  private val unitPreferenceAdapter: JsonAdapter<UnitSystem> =
      moshi.adapter(UnitSystem::class.java, emptySet(), "unitPreference")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasInterconnect")

  /**
   * Typed nullable so that preferredName can hold a JSON null, whereas results from stringAdapter
   * are null-checked.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "preferredName")

  private val nullableGenderIdentityAdapter: JsonAdapter<GenderIdentity?> =
      moshi.adapter(GenderIdentity::class.java, emptySet(), "genderIdentity")

  private val nullableRaceAdapter: JsonAdapter<Race?> = moshi.adapter(Race::class.java, emptySet(),
      "race")

  private val nullableEthnicityAdapter: JsonAdapter<Ethnicity?> =
      moshi.adapter(Ethnicity::class.java, emptySet(), "ethnicity")

  override fun toString(): String = "GeneratedJsonAdapter(UserRequest)"

  /**
   * Values go into nullable locals first because keys can arrive in any order. A repeated key
   * overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): UserRequest {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var birthDate: LocalDate? = null
    var height: Double? = null
    var weight: Double? = null
    var sexAtBirth: Gender? = null
    var zipCode: String? = null
    var unitPreference: UnitSystem? = null
    var hasInterconnect: Boolean? = null
    var isTherapyPatient: Boolean? = null
    var updatedOn: String? = null
    var preferredName: String? = null
    var genderIdentity: GenderIdentity? = null
    var race: Race? = null
    var ethnicity: Ethnicity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys come back as -1 and are skipped together with their value, so extra fields in
      // the input do not fail parsing.
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once through unexpectedNull, which names
        // the JSON key and the reader path.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
            "firstName", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
            "lastName", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        // Nullable keys accept either null or a value. An absent key also leaves the local at
        // null, so the two cases cannot be told apart afterwards.
        3 -> birthDate = nullableLocalDateAdapter.fromJson(reader)
        4 -> height = nullableDoubleAdapter.fromJson(reader)
        5 -> weight = nullableDoubleAdapter.fromJson(reader)
        6 -> sexAtBirth = nullableSexAtBirthAdapter.fromJson(reader)
        7 -> zipCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("zipCode", "zipCode",
            reader)
        8 -> unitPreference = unitPreferenceAdapter.fromJson(reader) ?:
            throw unexpectedNull("unitPreference", "unitPreference", reader)
        9 -> hasInterconnect = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("hasInterconnect", "hasInterconnect", reader)
        10 -> isTherapyPatient = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("isTherapyPatient", "isTherapyPatient", reader)
        11 -> updatedOn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("updatedOn",
            "updatedOn", reader)
        12 -> preferredName = nullableStringAdapter.fromJson(reader)
        13 -> genderIdentity = nullableGenderIdentityAdapter.fromJson(reader)
        14 -> race = nullableRaceAdapter.fromJson(reader)
        15 -> ethnicity = nullableEthnicityAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before any missing-key check, so the reader has already moved
    // past this object when such a check throws.
    reader.endObject()
    // Required keys that never appeared fail here with missingProperty. For example, input holding
    // only {"firstName":"A"} stops at lastName.
    return UserRequest(
        firstName = firstName ?: throw missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
        email = email ?: throw missingProperty("email", "email", reader),
        birthDate = birthDate,
        height = height,
        weight = weight,
        sexAtBirth = sexAtBirth,
        zipCode = zipCode ?: throw missingProperty("zipCode", "zipCode", reader),
        unitPreference = unitPreference ?: throw missingProperty("unitPreference", "unitPreference",
            reader),
        hasInterconnect = hasInterconnect ?:
            throw missingProperty("hasInterconnect", "hasInterconnect", reader),
        isTherapyPatient = isTherapyPatient ?:
            throw missingProperty("isTherapyPatient", "isTherapyPatient", reader),
        updatedOn = updatedOn ?: throw missingProperty("updatedOn", "updatedOn", reader),
        preferredName = preferredName,
        genderIdentity = genderIdentity,
        race = race,
        ethnicity = ethnicity
    )
  }

  /**
   * Writes under the same keys that fromJson reads, so the output can be parsed back by this
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: UserRequest?) {
    // The whole object is never written as a JSON null by this adapter itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("birthDate")
    // For a null nullable property, the name is written and then a null value. Whether the key
    // actually appears depends on the writer's serializeNulls setting.
    nullableLocalDateAdapter.toJson(writer, value_.birthDate)
    writer.name("height")
    nullableDoubleAdapter.toJson(writer, value_.height)
    writer.name("weight")
    nullableDoubleAdapter.toJson(writer, value_.weight)
    writer.name("sexAtBirth")
    nullableSexAtBirthAdapter.toJson(writer, value_.sexAtBirth)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value_.zipCode)
    writer.name("unitPreference")
    unitPreferenceAdapter.toJson(writer, value_.unitPreference)
    writer.name("hasInterconnect")
    booleanAdapter.toJson(writer, value_.hasInterconnect)
    writer.name("isTherapyPatient")
    booleanAdapter.toJson(writer, value_.isTherapyPatient)
    writer.name("updatedOn")
    stringAdapter.toJson(writer, value_.updatedOn)
    writer.name("preferredName")
    nullableStringAdapter.toJson(writer, value_.preferredName)
    writer.name("genderIdentity")
    nullableGenderIdentityAdapter.toJson(writer, value_.genderIdentity)
    writer.name("race")
    nullableRaceAdapter.toJson(writer, value_.race)
    writer.name("ethnicity")
    nullableEthnicityAdapter.toJson(writer, value_.ethnicity)
    writer.endObject()
  }
}
