/*
 * Holds a user's profile as one immutable value with two mutable extras; because it is
 * java.io.Serializable, every field value must itself be serializable for writing to succeed.
 */
package app.model

import app.json.enums.Country
import app.profile2.Ethnicity
import app.profile2.Gender
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.UnitSystem
import app.screen.InspireIntent
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.data.remote.models.user.HealthTrackerType
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

data class UserRecord (
    val id: String,
    val image: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val zipCode: String,
    val dateOfBirth: LocalDate?,
    val sex: Gender?,
    val height: Double,
    val weight: Double,
    val userJourney: InspireIntent,
    val unitPreference: UnitSystem,
    val acceptedAgreementVersion: Double,
    val acceptedAgreementId: String,
    val hasInterconnect: Boolean,
    val isTherapyPatient: Boolean,
    val countryOfResidence: Country,
    val activeIpgRemoteType: ActiveIpgRemoteType?,
    val phoneNumber: String?,
    val preferredName: String,
    val genderIdentity: GenderIdentity?,
    val race: Race?,
    val ethnicity: Ethnicity?,
    val enabledIntegrations: HealthTrackerType?
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy() starts
     * with null here.
     */
    var timeOfDay: LocalTime? = null
    /**
     * Also outside the constructor, so copies start with an empty note and two records that differ
     * only here compare equal.
     */
    var note: String = ""
}
