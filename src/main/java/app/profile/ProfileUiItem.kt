/*
 * Holds the profile form state with one ObservableField per value, so data-bound views can observe
 * and change each value on its own. Many values come in pairs: a display text and a typed value,
 * such as date of birth, sex at birth, gender identity, height, weight, race and ethnicity.
 * Nothing in this class keeps the two halves of a pair in step.
 */
package app.profile

import android.os.Parcelable
import androidx.databinding.ObservableField
import app.list.ObservableModel
import app.profile2.Ethnicity
import app.profile2.Gender
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.UnitSystem
import app.screen.InspireIntent
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/**
 * The generated copy() is shallow, so a copy shares the same ObservableField objects, and a set()
 * made through either one is seen by both.
 */
@Parcelize
data class ProfileUiItem(
    val imageUri: ObservableField<String?>,
    val legalFirstName: ObservableField<String?>,
    val preferredName: ObservableField<String?>,
    val lastName: ObservableField<String?>,
    val emailAddress: ObservableField<String?>,
    val phoneNumber: ObservableField<String?>,
    val dateOfBirthText: ObservableField<String?>,
    val dateOfBirthValue: ObservableField<LocalDateTime?>,
    val sexAtBirthText: ObservableField<String?>,
    val sexAtBirthValue: ObservableField<Gender?>,
    val genderIdentityText: ObservableField<String?>,
    val genderIdentityValue: ObservableField<GenderIdentity?>,
    val zipCode: ObservableField<String?>,
    val unitPreference: ObservableField<UnitSystem?>,
    val heightValue: ObservableField<Double?>,
    val heightText: ObservableField<String?>,
    val weightValue: ObservableField<Double?>,
    val weightText: ObservableField<String?>,
    val raceText: ObservableField<String?>,
    val raceValue: ObservableField<Race?>,
    val ethnicityText: ObservableField<String?>,
    val ethnicityValue: ObservableField<Ethnicity?>,
    val isTherapyPatient: ObservableField<Boolean?>,
    val userJourney: ObservableField<InspireIntent?>,
    val updatedOn: ObservableField<String?>,
    val hasInterconnect: ObservableField<Boolean?>,
) : ObservableModel(), Parcelable
