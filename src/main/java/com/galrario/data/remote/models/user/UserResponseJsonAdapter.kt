/*
 * Reads and writes UserResponse as a JSON object through Moshi. At construction it asks the Moshi
 * instance for one delegate adapter per field type, and both directions send each field through
 * the same delegate. fromJson matches each incoming name against a fixed name table by index and
 * stores the decoded value in a local that starts as null. It builds the object only after the
 * closing brace is read. toJson writes all 22 names in a fixed order, each followed by its value
 * from the matching delegate.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.json.enums.Country
import java.time.LocalDate
import app.profile2.Ethnicity
import app.profile2.Gender
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.UnitSystem
import app.screen.InspireIntent

public class UserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserResponse>() {
  /**
   * Each name's position in this list is the index that selectName returns, so it must line up
   * with the when branches in fromJson. For example, "birthDate" is index 4 and lands in
   * birthDate; inserting a name earlier would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "email", "birthDate",
      "height", "weight", "sexAtBirth", "zipCode", "userJourney", "unitPreference",
      "userServiceAgreement", "hasInterconnect", "isTherapyPatient", "countryOfResidence",
      "activeIpgRemoteType", "phoneNumber", "preferredName", "genderIdentity", "race", "ethnicity",
      "enabledIntegrations")

  /**
   * Shared by all seven string fields (id, firstName, lastName, email, zipCode, phoneNumber,
   * preferredName), not only id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Moshi has no built-in java.time support, so the Moshi instance passed in must already supply a
   * LocalDate adapter, or this lookup fails when the adapter is constructed.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "birthDate")

  /**
   * javaObjectType selects the boxed java.lang.Double, so the delegate can yield null rather than
   * a primitive; shared by height and weight.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "height")

  private val nullableSexAtBirthAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
      emptySet(), "sexAtBirth")

  private val nullableUserJourneyAdapter: JsonAdapter<InspireIntent?> =
      moshi.adapter(InspireIntent::class.java, emptySet(), "userJourney")

  private val nullableUnitPreferenceAdapter: JsonAdapter<UnitSystem?> =
      moshi.adapter(UnitSystem::class.java, emptySet(), "unitPreference")

  private val nullableUserServiceAgreementResponseAdapter:
      JsonAdapter<UserServiceAgreementResponse?> =
      moshi.adapter(UserServiceAgreementResponse::class.java, emptySet(), "userServiceAgreement")

  /**
   * Boxed Boolean for the same reason; shared by hasInterconnect and isTherapyPatient.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasInterconnect")

  private val nullableCountryOfResidenceAdapter: JsonAdapter<Country?> =
      moshi.adapter(Country::class.java, emptySet(), "countryOfResidence")

  private val nullableActiveIpgRemoteTypeAdapter: JsonAdapter<ActiveIpgRemoteType?> =
      moshi.adapter(ActiveIpgRemoteType::class.java, emptySet(), "activeIpgRemoteType")

  private val nullableGenderIdentityAdapter: JsonAdapter<GenderIdentity?> =
      moshi.adapter(GenderIdentity::class.java, emptySet(), "genderIdentity")

  private val nullableRaceAdapter: JsonAdapter<Race?> = moshi.adapter(Race::class.java, emptySet(),
      "race")

  private val nullableEthnicityAdapter: JsonAdapter<Ethnicity?> =
      moshi.adapter(Ethnicity::class.java, emptySet(), "ethnicity")

  /**
   * enabledIntegrations is decoded as a single HealthTrackerType value through this delegate.
   */
  private val nullableHealthTrackerTypeAdapter: JsonAdapter<HealthTrackerType?> =
      moshi.adapter(HealthTrackerType::class.java, emptySet(), "enabledIntegrations")

  /**
   * Expects the reader to sit at the start of an object; beginObject throws on any other token,
   * including a JSON null, so reading a nullable value needs nullSafe().
   */
  public override fun fromJson(reader: JsonReader): UserResponse {
    // Every local starts null and no field is required, so an empty object {} yields a
    // UserResponse whose 22 fields are all null.
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var birthDate: LocalDate? = null
    var height: Double? = null
    var weight: Double? = null
    var sexAtBirth: Gender? = null
    var zipCode: String? = null
    var userJourney: InspireIntent? = null
    var unitPreference: UnitSystem? = null
    var userServiceAgreement: UserServiceAgreementResponse? = null
    var hasInterconnect: Boolean? = null
    var isTherapyPatient: Boolean? = null
    var countryOfResidence: Country? = null
    var activeIpgRemoteType: ActiveIpgRemoteType? = null
    var phoneNumber: String? = null
    var preferredName: String? = null
    var genderIdentity: GenderIdentity? = null
    var race: Race? = null
    var ethnicity: Ethnicity? = null
    var enabledIntegrations: HealthTrackerType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch simply overwrites its local, so if a name appears twice, e.g. "email":"a" and
      // then "email":"b", the result keeps "b".
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> birthDate = nullableLocalDateAdapter.fromJson(reader)
        5 -> height = nullableDoubleAdapter.fromJson(reader)
        6 -> weight = nullableDoubleAdapter.fromJson(reader)
        7 -> sexAtBirth = nullableSexAtBirthAdapter.fromJson(reader)
        8 -> zipCode = nullableStringAdapter.fromJson(reader)
        9 -> userJourney = nullableUserJourneyAdapter.fromJson(reader)
        10 -> unitPreference = nullableUnitPreferenceAdapter.fromJson(reader)
        11 -> userServiceAgreement = nullableUserServiceAgreementResponseAdapter.fromJson(reader)
        12 -> hasInterconnect = nullableBooleanAdapter.fromJson(reader)
        13 -> isTherapyPatient = nullableBooleanAdapter.fromJson(reader)
        14 -> countryOfResidence = nullableCountryOfResidenceAdapter.fromJson(reader)
        15 -> activeIpgRemoteType = nullableActiveIpgRemoteTypeAdapter.fromJson(reader)
        16 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        17 -> preferredName = nullableStringAdapter.fromJson(reader)
        18 -> genderIdentity = nullableGenderIdentityAdapter.fromJson(reader)
        19 -> race = nullableRaceAdapter.fromJson(reader)
        20 -> ethnicity = nullableEthnicityAdapter.fromJson(reader)
        21 -> enabledIntegrations = nullableHealthTrackerTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its whole value,
          // nested objects included, must be skipped to leave the reader on the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace the loop stopped at; without it the caller's next read would
    // still be inside this object.
    reader.endObject()
    return UserResponse(
        id = id,
        firstName = firstName,
        lastName = lastName,
        email = email,
        birthDate = birthDate,
        height = height,
        weight = weight,
        sexAtBirth = sexAtBirth,
        zipCode = zipCode,
        userJourney = userJourney,
        unitPreference = unitPreference,
        userServiceAgreement = userServiceAgreement,
        hasInterconnect = hasInterconnect,
        isTherapyPatient = isTherapyPatient,
        countryOfResidence = countryOfResidence,
        activeIpgRemoteType = activeIpgRemoteType,
        phoneNumber = phoneNumber,
        preferredName = preferredName,
        genderIdentity = genderIdentity,
        race = race,
        ethnicity = ethnicity,
        enabledIntegrations = enabledIntegrations,
    )
  }

  /**
   * Names are written in the same order as the options table, though fromJson does not depend on
   * order.
   */
  public override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // JsonWriter requires each name to be followed by one value before the next name, and the
    // delegate call after each name supplies it.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("birthDate")
    nullableLocalDateAdapter.toJson(writer, value_.birthDate)
    writer.name("height")
    nullableDoubleAdapter.toJson(writer, value_.height)
    writer.name("weight")
    nullableDoubleAdapter.toJson(writer, value_.weight)
    writer.name("sexAtBirth")
    nullableSexAtBirthAdapter.toJson(writer, value_.sexAtBirth)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("userJourney")
    nullableUserJourneyAdapter.toJson(writer, value_.userJourney)
    writer.name("unitPreference")
    nullableUnitPreferenceAdapter.toJson(writer, value_.unitPreference)
    writer.name("userServiceAgreement")
    nullableUserServiceAgreementResponseAdapter.toJson(writer, value_.userServiceAgreement)
    writer.name("hasInterconnect")
    nullableBooleanAdapter.toJson(writer, value_.hasInterconnect)
    writer.name("isTherapyPatient")
    nullableBooleanAdapter.toJson(writer, value_.isTherapyPatient)
    writer.name("countryOfResidence")
    nullableCountryOfResidenceAdapter.toJson(writer, value_.countryOfResidence)
    writer.name("activeIpgRemoteType")
    nullableActiveIpgRemoteTypeAdapter.toJson(writer, value_.activeIpgRemoteType)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("preferredName")
    nullableStringAdapter.toJson(writer, value_.preferredName)
    writer.name("genderIdentity")
    nullableGenderIdentityAdapter.toJson(writer, value_.genderIdentity)
    writer.name("race")
    nullableRaceAdapter.toJson(writer, value_.race)
    writer.name("ethnicity")
    nullableEthnicityAdapter.toJson(writer, value_.ethnicity)
    writer.name("enabledIntegrations")
    nullableHealthTrackerTypeAdapter.toJson(writer, value_.enabledIntegrations)
    writer.endObject()
  }

  /**
   * 34 is the builder's starting capacity and matches the result exactly: "GeneratedJsonAdapter("
   * has 21 characters, "UserResponse" 12 and ")" 1.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserResponse").append(')') }
}
