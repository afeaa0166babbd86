/*
 * Runs the profile edit form. After binding it sets the toolbar and status bar colour, takes the
 * profile passed in the launching intent, copies its fields into the view model's form state and
 * seeds height and weight through setHeightWeight, with the flag false for height and true for
 * weight. Back and up share one check: with unsaved changes it logs a screen view and posts a save
 * prompt dialog, otherwise it logs the press and navigates with SimpleNavigation(3). Each result
 * is bound as the data model, with the view model as the state model.
 */
package com.galrario.features.account.profile.editProfile

import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.databinding.FormScreenBinding2
import app.factory.AppUtils
import app.launch.IntentExtras
import app.navigation.SimpleNavigation
import app.list.MessageDialogUiModel
import app.list.ObservableModel
import app.profile.ProfileUiItem
import app.profile2.Gender
import app.ui.AppUtils as StyleAppUtils
import app.util.DateTimeUtils
import app.tallarix.EditProfileButtonAction
import app.tallarix.EditProfileUiItem
import com.galrario.R

class EditProfileActivity : BaseActivity() {

    // Use the ViewModel and the Binding class for the container layout (form_screen_container.xml)
    override val viewModelClass = EditProfileViewModel::class
    override val layoutResId = R.layout.activity_edit_profile

    override val screenName = "profile"

    companion object {
        const val EMPTY_INDEX = 0
    }

    override fun onContentBound() {
        // 1. Set the toolbar as the action bar.
        setSupportActionBar((binding as FormScreenBinding2).toolbar)

        // Set the color of the status bar to match the main background.
        window.statusBarColor = ContextCompat.getColor(this, R.color.bottom_navigation_bar_color)

        // 2. Configure the action bar appearance.
        supportActionBar?.let { actionBar ->
            AppUtils.configureActionBar(actionBar, true, true, false)
        }
        // Stays null when the extra is missing or holds another type; every safe-call copy below
        // then sets null, and the sex toggle falls to the none button.
        val receivedProfile: ProfileUiItem?
        val intent = intent

        // On Android 14 and later the profile is read through IntentExtras; older versions read
        // the same key untyped and cast with as?, so a mismatched type gives null instead of
        // throwing.
        if (StyleAppUtils.isAndroid14OrLater()) {
            receivedProfile = IntentExtras.getProfileUiItem(intent)
        } else {
            // On older OS versions, use the legacy non-type-safe method for compatibility.
            @Suppress("DEPRECATION")
            receivedProfile = intent.getParcelableExtra<Parcelable>("profile_ui_item_key") as? ProfileUiItem
        }

        // Set the received profile data into the ViewModel's state model
        (viewModel as EditProfileViewModel).formState.apply {
            // Store reference to source data
            profileSource = receivedProfile
            // Each line copies the current value out of the profile's observable into the form's
            // own observable, so edits made in the form do not write back into the received
            // profile's fields.
            firstName.set(receivedProfile?.legalFirstName?.get())
            preferredName.set(receivedProfile?.preferredName?.get())
            lastName.set(receivedProfile?.lastName?.get())
            emailAddress.set(receivedProfile?.emailAddress?.get())
            phoneNumber.set(receivedProfile?.phoneNumber?.get())
            // Date of birth fills two fields: formatted for display here, and raw on the next
            // line.
            middleName.set(receivedProfile?.dateOfBirthValue?.get()?.let { DateTimeUtils.formatDisplayDateTime(it) })
            dateOfBirthValue.set(receivedProfile?.dateOfBirthValue?.get())
            val sexAtBirth = receivedProfile?.sexAtBirthValue?.get()
            // Maps the stored sex at birth to the id of the toggle that should appear checked. Any
            // value other than Male or Female, including null, takes the else branch.
            genderSelection.set(when (sexAtBirth) {
                Gender.Male -> R.id.btn_uqf_sex_m // Male
                Gender.Female -> R.id.btn_uqf_sex_f // Female
                else -> R.id.btn_uqf_sex_none // Default
            })
            ageInput.set(receivedProfile?.genderIdentityText?.get())
            raceSelection.set(receivedProfile?.genderIdentityValue?.get())
            zipCode.set(receivedProfile?.zipCode?.get())
            streetAddress.set(receivedProfile?.raceText?.get())
            ethnicitySelection.set(receivedProfile?.raceValue?.get())
            cityName.set(receivedProfile?.ethnicityText?.get())
            stateSelection.set(receivedProfile?.ethnicityValue?.get())

            unitPreference.set(receivedProfile?.unitPreference?.get())
            isTherapyPatient.set(receivedProfile?.isTherapyPatient?.get())

            userJourney.set(receivedProfile?.userJourney?.get())
            hasInterconnect.set(receivedProfile?.hasInterconnect?.get())
            updatedOn.set(receivedProfile?.updatedOn?.get())
        }

        // Initialize internal holding variables with current profile values.
        (viewModel as EditProfileViewModel).setHeightWeight(receivedProfile?.heightValue?.get(), false)
        (viewModel as EditProfileViewModel).setHeightWeight(receivedProfile?.weightValue?.get(), true)
    }



    /**
     * Shared by system back and toolbar up; neither branch calls super, so the activity leaves
     * only through navigate or through whatever the dialog's actions do.
     */
    override fun onBackPressed() {
        if ((viewModel as EditProfileViewModel).hasUnsavedChanges()){
            // The dialog's buttons differ only by the number given to EditProfileButtonAction: 0
            // for the save confirm and 1 for the no dismiss. postValue delivers the dialog on the
            // main thread later, not inside this call.
            apply {
                (viewModel as EditProfileViewModel).trackScreenView("Alert - Do you want to save the changes you have made","Edit")
                (viewModel as EditProfileViewModel).actionLiveData.postValue(
                    MessageDialogUiModel(
                        message = (viewModel as EditProfileViewModel).resourceProvider()
                            .getString(R.string.are_you_sure_you_want_to_save_the_changes_you_have_made),
                        confirmText = (viewModel as EditProfileViewModel).resourceProvider()
                            .getString(R.string.back_save_button_text),
                        onConfirm = EditProfileButtonAction(viewModel as EditProfileViewModel, 0),
                        dismissText = (viewModel as EditProfileViewModel).resourceProvider()
                            .getString(R.string.no),
                        onDismiss =  EditProfileButtonAction(viewModel as EditProfileViewModel, 1)
                    )
                )
            }
        }else{
            (viewModel as EditProfileViewModel).trackEvent("Interaction","Button Press","Back",null)
            (viewModel as EditProfileViewModel).navigate(SimpleNavigation(3))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResult(model: ObservableModel){
        // The cast throws if the view model sends any other model type, and the view model is set
        // again as the state model on every result.
        val editProfileModel = model as EditProfileUiItem
        (binding as FormScreenBinding2).setDataModel(editProfileModel)
        (binding as FormScreenBinding2).setStateModel(viewModel as EditProfileViewModel)
    }


}
