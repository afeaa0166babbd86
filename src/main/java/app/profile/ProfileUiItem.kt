package app.profile

import android.os.Parcelable
import androidx.databinding.ObservableField
import app.list.ObservableModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileUiItem(
    val imageUri: ObservableField<Any>,
    val legalFirstName: ObservableField<Any>,
    val preferredName: ObservableField<Any>,
    val lastName: ObservableField<Any>,
    val emailAddress: ObservableField<Any>,
    val phoneNumber: ObservableField<Any>,
    val dateOfBirthText: ObservableField<Any>,
    val dateOfBirthValue: ObservableField<Any>,
    val sexAtBirthText: ObservableField<Any>,
    val sexAtBirthValue: ObservableField<Any>,
    val genderIdentityText: ObservableField<Any>,
    val genderIdentityValue: ObservableField<Any>,
    val zipCode: ObservableField<Any>,
    val unitPreference: ObservableField<Any>,
    val heightValue: ObservableField<Any>,
    val heightText: ObservableField<Any>,
    val weightValue: ObservableField<Any>,
    val weightText: ObservableField<Any>,
    val raceText: ObservableField<Any>,
    val raceValue: ObservableField<Any>,
    val ethnicityText: ObservableField<Any>,
    val ethnicityValue: ObservableField<Any>,
    val isTherapyPatient: ObservableField<Any>,
    val userJourney: ObservableField<Any>,
    val updatedOn: ObservableField<Any>,
    val hasInterconnect: ObservableField<Any>,
) : ObservableModel(), Parcelable
