/*
 * Saves the edit-profile form: it raises the form's saving flag, reads the form values into a
 * UserRequest and passes it to the view model's update action. It then lowers the flag and
 * navigates with SimpleNavigation(3).
 */
package app.tallarix

import app.navigation.SimpleNavigation
import app.profile2.Gender
import app.profile2.UnitSystem
import app.util.DateTimeUtils
import com.galrario.R
import com.galrario.data.remote.models.user.UserRequest
import com.galrario.features.account.profile.editProfile.EditProfileViewModel
import java.time.ZonedDateTime

suspend fun saveProfileCoroutine(viewModel: EditProfileViewModel) {

    viewModel.formState.isSaving.set(true)

    val formState = viewModel.formState
    // Only first and last names are trimmed; the other strings go as entered, with null becoming
    // an empty string.
    val firstName = formState.firstName.get()?.trim() ?: ""
    val preferredName = formState.preferredName.get() ?: ""
    val lastName = formState.lastName.get()?.trim() ?: ""
    val emailAddress = formState.emailAddress.get() ?: ""
    // Keeps only the date part; a null field gives a null date.
    val dateOfBirth = formState.dateOfBirthValue.get()?.toLocalDate()
    // A value of zero or less becomes null, so the 0.0 default sends no height.
    val height = formState.height.get()?.takeIf { it > 0.0 }
    val weight = formState.weight.get()?.takeIf { it > 0.0 }
    val gender = when (formState.genderSelection.get()) {
        R.id.btn_uqf_sex_m -> Gender.Male
        R.id.btn_uqf_sex_f -> Gender.Female
        else -> null
    }
    val zipCode = formState.zipCode.get() ?: ""
    val unitPreference = formState.unitPreference.get() ?: UnitSystem.Imperial
    val hasInterconnect = formState.hasInterconnect.get() ?: false
    val isTherapyPatient = formState.isTherapyPatient.get() ?: false
    // Stamped with the current time when saving; the form's updatedOn field is not read.
    val updatedOn = DateTimeUtils.formatUpdatedOn(ZonedDateTime.now())

    // Each value is taken by its type: GenderIdentity from raceSelection, Race from
    // ethnicitySelection, Ethnicity from stateSelection.
    val genderIdentity = formState.raceSelection.get()
    val race = formState.ethnicitySelection.get()
    val ethnicity = formState.stateSelection.get()

    // Arguments are passed by position, so their order must match UserRequest's parameter order.
    val userRequest = UserRequest(
        firstName,
        lastName,
        emailAddress,
        dateOfBirth,
        height,
        weight,
        gender,
        zipCode,
        unitPreference,
        hasInterconnect,
        isTherapyPatient,
        updatedOn,
        preferredName,
        genderIdentity,
        race,
        ethnicity
    )


// Send the profile update
    viewModel.updateUserActionRefactored.processAsync(userRequest)

// Reset the saving state after action processes
    viewModel.formState.isSaving.set(false)

    viewModel.navigate(
        SimpleNavigation(3)
    )
}
