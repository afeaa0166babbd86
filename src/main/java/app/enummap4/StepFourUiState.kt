/*
 * Holds the observable state of the step-four form. LoadAccountAction fills it, FormValidator
 * reads it and clears its error flag, and CreateAccountAction turns it into a request. Each field
 * is an ObservableField, so data-bound views follow changes made with set. Text items for display
 * sit beside raw date, height and weight values used for the request. Equality, hashing and the
 * text form work on the ObservableField holders themselves, not on the values inside them.
 */
package app.enummap4

import androidx.databinding.ObservableField
import app.chart.FeatureFlags
import app.functions.TitledEditTextUiItem
import app.list.ObservableModel
import app.profile2.UnitSystem
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import java.time.LocalDateTime

class StepFourUiState : ObservableModel() {
    /**
     * Read once from FeatureFlags when the state is created, so later flag changes do not reach
     * it.
     */
    val isDemoMode = FeatureFlags.demoMode
    /**
     * Starts false, and FormValidator only ever sets it back to false.
     */
    val isScreenErrorVisible: ObservableField<Boolean?> = ObservableField<Boolean?>(false)
    val isLoading: ObservableField<Boolean?> = ObservableField<Boolean?>(false)
    val firstName: ObservableField<TitledEditTextUiItem?> = ObservableField<TitledEditTextUiItem?>()
    val lastName: ObservableField<TitledEditTextUiItem?> = ObservableField<TitledEditTextUiItem?>()
    val dateOfBirth: ObservableField<TitledEditTextUiItem?> =
        ObservableField<TitledEditTextUiItem?>()
    val email: ObservableField<TitledEditTextUiItem?> = ObservableField<TitledEditTextUiItem?>()
    val height: ObservableField<TitledEditTextUiItem?> = ObservableField<TitledEditTextUiItem?>()
    val weight: ObservableField<TitledEditTextUiItem?> = ObservableField<TitledEditTextUiItem?>()
    val sexAtBirth: ObservableField<CheckBoxRadioButtonsUiItem?> =
        ObservableField<CheckBoxRadioButtonsUiItem?>()
    val unitPreference: ObservableField<UnitSystem?> = ObservableField<UnitSystem?>()

    /**
     * Starts at LocalDateTime.MIN rather than null, and height and weight start at 0.0. These
     * defaults remain until LoadAccountAction stores the record's values.
     */
    val dateOfBirthValue =
        ObservableField<LocalDateTime?>(LocalDateTime.MIN)
    val heightValue = ObservableField<Double?>(0.0)
    val weightValue = ObservableField<Double?>(0.0)

    /**
     * dateOfBirthValue, heightValue and weightValue are left out here and in hashCode, so they
     * never affect equality or the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StepFourUiState) {
            return false
        }

        if (this.isDemoMode != other.isDemoMode) {
            return false
        }
        if (this.isScreenErrorVisible != other.isScreenErrorVisible) {
            return false
        }

        if (this.isLoading != other.isLoading) {
            return false
        }
        if (this.firstName != other.firstName) {
            return false
        }
        if (this.lastName != other.lastName) {
            return false
        }
        if (this.dateOfBirth != other.dateOfBirth) {
            return false
        }
        if (this.email != other.email) {
            return false
        }
        if (this.height != other.height) {
            return false
        }
        if (this.weight != other.weight) {
            return false
        }
        if (this.sexAtBirth != other.sexAtBirth) {
            return false
        } else if (this.unitPreference != other.unitPreference) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares with the usual 31 multiplier, starting from 1
        // or 0 for demo mode.
        var result = if (this.isDemoMode) 1 else 0
        result = 31 * result + this.isScreenErrorVisible.hashCode()
        result = 31 * result + this.isLoading.hashCode()
        result = 31 * result + this.firstName.hashCode()
        result = 31 * result + this.lastName.hashCode()
        result = 31 * result + this.dateOfBirth.hashCode()
        result = 31 * result + this.email.hashCode()
        result = 31 * result + this.height.hashCode()
        result = 31 * result + this.weight.hashCode()
        result = 31 * result + this.sexAtBirth.hashCode()
        result = 31 * result + unitPreference.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelsaViaStepFourUiItem(" +
                "isDemoMode=" + this.isDemoMode + ", " +
                "isScreenErrorVisible=" + this.isScreenErrorVisible + ", " +
                "isLoading=" + this.isLoading + ", " +
                "firstName=" + this.firstName + ", " +
                "lastName=" + this.lastName + ", " +
                "dateOfBirth=" + this.dateOfBirth + ", " +
                "email=" + this.email + ", " +
                "height=" + this.height + ", " +
                "weight=" + this.weight + ", " +
                "sexAtBirth=" + this.sexAtBirth + ", " +
                "unitPreference=" + this.unitPreference + ")"
    }
}
