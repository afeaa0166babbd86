/*
 * Holds a user's profile as one data class. The var fields, such as names, email, measurements,
 * units and sleep goal, can be changed in place, and the rest only through copy.
 */
package app.profile2

import app.json.enums.Country
import app.screen.InspireIntent
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.data.remote.models.user.HealthTrackerType
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * hashCode covers every constructor field, so changing a var field on an instance used as a hash
 * set element or map key breaks its lookup.
 */
data class UserEntity(
    val accountId: String,
    val accountImage: String = "",
    var firstName: String,
    var lastName: String,
    var email: String,
    var dateOfBirth: LocalDateTime?,
    var zipCode: String,
    var height: Double,
    var weight: Double,
    var gender: Gender?,
    var unitPreference: UnitSystem,
    val acceptedTermsVersion: Double,
    val acceptedTermsId: String,
    var userJourney: InspireIntent = InspireIntent.IWantToLearnAboutInspire,
    val hasInterconnect: Boolean? = false,
    var sleepGoal: LocalTime?,
    val isTherapyPatient: Boolean? = false,
    val countryOfResidence: Country,
    val updatedOn: String,
    val activeIpgRemoteType: ActiveIpgRemoteType?,
    val phoneNumber: String?,
    var preferredName: String,
    val genderIdentity: GenderIdentity?,
    val race: Race?,
    val ethnicity: Ethnicity?,
    val enabledIntegrations: HealthTrackerType? = null,
)
