package account.input

import android.view.View
import app.callbacks2.ProfileFieldClick
import app.profile.fields.ProfileField
import app.profile2.Gender
import com.galrario.features.common.account.AccountFieldGender

/**
 * A view on click listener
 *
 * Gender:
 * Toggles one of the sex-at-birth options (female, unknown, male) of an [AccountFieldGender]
 * and reports the resulting selection to the field's click listener.
 */
class GenderClickListener : View.OnClickListener {
    /** Gender field this listener belongs to **/
    private val fieldGender: AccountFieldGender
    /** Flag to set which option was clicked: 0 female, 1 unknown, anything else male **/
    private val genderOption: Int

    /**
     * Constructor for initializing the field and the option this listener handles
     */
    constructor(fieldGender: AccountFieldGender, genderOption: Int) : super() {
        this.fieldGender = fieldGender
        this.genderOption = genderOption

    }

    /**
     * When a view that is clicked is related to this listener
     * Toggles the select/not-selected behavior, updates the listener and callback.
     */
    override fun onClick(v: View?) {

        when (genderOption) {

            // Options are fixed by position: 0 female, 1 unknown, and every other value, including
            // negatives, is treated as male.
            0 -> { // female option

                val onAction = fieldGender.onProfileFieldClickListener

                // With no listener attached the click changes nothing: neither the buttons nor the
                // stored gender are updated.
                if (onAction != null) {
                    // User click callback
                    val clickAction = ProfileFieldClick(ProfileField.SexAtBirth)

                    // Clicking the option already selected clears it back to NotSelected; any
                    // other state switches to this option and unchecks the other two buttons, so
                    // at most one stays checked.
                    when (fieldGender.gender) {
                        Gender.Female -> {
                            fieldGender.binding.thirdOption.isChecked = false
                            fieldGender.gender = (Gender.NotSelected)
                        }
                        // A null gender falls to the empty else branch, leaving buttons and gender
                        // untouched while the callback still fires.
                        Gender.NotSelected, Gender.Male, Gender.Unknown,
                        -> {
                            fieldGender.binding.thirdOption.isChecked = true
                            fieldGender.binding.firstOption.isChecked = false
                            fieldGender.binding.secondOption.isChecked = false
                            fieldGender.gender = (Gender.Female)
                        }
                        else -> {}
                    }

                    // selectedOption is only assigned when gender is non-null, so a deselect still
                    // reports NotSelected rather than skipping the value.
                    fieldGender.gender?.let { clickAction.selectedOption = it }

                    // The callback runs after gender is updated, so the listener always sees the
                    // new selection.
                    onAction.onAction(clickAction)
                }

            }  // end case female option

            1 -> { // unknown option

                val onAction = fieldGender.onProfileFieldClickListener

                if (onAction != null) {
                    // User click callback
                    val clickAction =
                        ProfileFieldClick(ProfileField.SexAtBirth)

                    // Same toggle rule as the female case: a second click on Unknown clears it.
                    when (fieldGender.gender) {

                        Gender.Unknown -> {

                            fieldGender.binding.secondOption.isChecked = false
                            fieldGender.gender = (Gender.NotSelected)
                        }

                        Gender.NotSelected, Gender.Female, Gender.Male,
                        -> {

                            fieldGender.binding.secondOption.isChecked = true
                            fieldGender.binding.firstOption.isChecked = false
                            fieldGender.binding.thirdOption.isChecked = false
                            fieldGender.gender = (Gender.Unknown)
                        }
                        else -> {}
                    }

                    fieldGender.gender?.let { clickAction.selectedOption = it }

                    onAction.onAction(clickAction)
                }

            } // end case unknown option

            else -> { // male option

                val onAction = fieldGender.onProfileFieldClickListener

                if (onAction != null) {
                    // User click callback
                    val clickAction =
                        ProfileFieldClick(ProfileField.SexAtBirth)

                    // Same toggle rule as the other cases: a second click on Male clears it.
                    when (fieldGender.gender) {
                        Gender.Male -> {

                            fieldGender.binding.firstOption.isChecked = false
                            fieldGender.gender = (Gender.NotSelected)
                        }

                        Gender.NotSelected, Gender.Female, Gender.Unknown,
                        -> {

                            fieldGender.binding.firstOption.isChecked = true
                            fieldGender.binding.thirdOption.isChecked = false
                            fieldGender.binding.secondOption.isChecked = false
                            fieldGender.gender = (Gender.Male)
                        }
                        else -> {}
                    }

                    fieldGender.gender?.let { clickAction.selectedOption = it }

                    onAction.onAction(clickAction)
                }

            } // end case male option


        } // end switch


    }

} // end class GenderClickListener
