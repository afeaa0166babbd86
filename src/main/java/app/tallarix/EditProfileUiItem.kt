/*
 * Holds the edit-profile form's state as data-binding ObservableFields, which saveProfileCoroutine
 * reads to build its save request. Constructor properties hold contact details, date of birth,
 * unit system, journey and flags, each with a default. Body properties hold names, measurements,
 * selections and one error resource id per field. Observers set up in init reset the first, last
 * and middle name errors to 0 once that field holds text again.
 */
package app.tallarix

import androidx.databinding.ObservableField
import app.list.ObservableModel
import app.profile.ProfileUiItem
import app.profile2.Ethnicity
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.UnitSystem
import app.screen.InspireIntent
import app.util.observeField
import com.galrario.R
import java.time.LocalDateTime

data class EditProfileUiItem(
    val preferredName: ObservableField<String?> = ObservableField(""),
    val emailAddress: ObservableField<String?> = ObservableField(""),
    val phoneNumber: ObservableField<String?> = ObservableField(""),
    val dateOfBirthValue: ObservableField<LocalDateTime?> = ObservableField(LocalDateTime.MIN),
    val zipCode: ObservableField<String?> = ObservableField(""),
    val unitPreference: ObservableField<UnitSystem?> = ObservableField(UnitSystem.Imperial),
    val userJourney: ObservableField<InspireIntent?> = ObservableField(InspireIntent.IWantToLearnAboutInspire),

    val updatedOn: ObservableField<String> = ObservableField(""),
    val hasInterconnect: ObservableField<Boolean?> = ObservableField(false),
    val isTherapyPatient: ObservableField<Boolean?> = ObservableField(false),
) : ObservableModel() {


    var profileSource: ProfileUiItem? = null

    val lengthRange: IntRange = 1..64

    val firstName: ObservableField<String?> = ObservableField("")
    val lastName: ObservableField<String?> = ObservableField("")
    val middleName: ObservableField<String?> = ObservableField("")
    val heightInput: ObservableField<String?> = ObservableField("")
    /**
     * The save routine sends this value, not heightInput, and turns 0.0 or less into null.
     */
    val height: ObservableField<Double?> = ObservableField(0.0)
    val weightInput: ObservableField<String?> = ObservableField("")
    val weight: ObservableField<Double?> = ObservableField(0.0)
    /**
     * Holds a view id rather than an enum value; saving maps the m and f button ids to Gender and
     * any other id to null.
     */
    val genderSelection: ObservableField<Int?> = ObservableField(R.id.btn_uqf_sex_none)
    val ageInput: ObservableField<String?> = ObservableField("")
    /**
     * Holds a GenderIdentity, which saving sends as the request's gender identity.
     */
    val raceSelection: ObservableField<GenderIdentity?> = ObservableField()
    val streetAddress: ObservableField<String?> = ObservableField("")
    /**
     * Holds a Race, which saving sends as the request's race.
     */
    val ethnicitySelection: ObservableField<Race?> = ObservableField()
    val cityName: ObservableField<String?> = ObservableField("")
    /**
     * Holds an Ethnicity, which saving sends as the request's ethnicity.
     */
    val stateSelection: ObservableField<Ethnicity?> = ObservableField()

    /**
     * Resource id of the error to show for first name; 0 means no error.
     */
    val firstNameErrorRes: ObservableField<Int?> = ObservableField(0)
    val emailErrorRes: ObservableField<Int?> = ObservableField(0)
    val lastNameErrorRes: ObservableField<Int?> = ObservableField(0)
    val phoneErrorRes: ObservableField<Int?> = ObservableField(0)
    val middleNameErrorRes: ObservableField<Int?> = ObservableField(0)
    /**
     * True from the start of saveProfileCoroutine until the update action returns.
     */
    val isSaving: ObservableField<Boolean?> = ObservableField(false)

    init {
        // Clear a shown error once the field gets text again
        firstName.observeField {
            // Null or empty text leaves any current error as it is, so this observer never sets an
            // error.
            if (!this.firstName.get().isNullOrEmpty()) {
                // A null error counts as 0, so nothing is reset in that case.
                if ((firstNameErrorRes.get() ?: 0) != 0) {
                    firstNameErrorRes.set(0)
                }
            }
        }
        lastName.observeField {
            if (!this.lastName.get().isNullOrEmpty()) {
                if ((lastNameErrorRes.get() ?: 0) != 0) {
                    lastNameErrorRes.set(0)
                }
            }
        }
        middleName.observeField {
            if (!this.middleName.get().isNullOrEmpty()) {
                if ((middleNameErrorRes.get() ?: 0) != 0) {
                    middleNameErrorRes.set(0)

                }
            }
        }
    }
}
