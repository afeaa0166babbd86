/*
 * Builds, observes and validates the shipping-address form held in a SelsaViaStepFiveUiItem.
 * populateFromOrder creates one TitledEditTextUiItem per field, prefills it from order data, the
 * user record or an alternate email, attaches a text observer through applyFieldRule, stores it in
 * the ui item, and finally clears loading. Each observer's action is a ValidationLambda that calls
 * updateErrorVisibility, which reruns isFormIncomplete over the stored fields. toShippingData
 * reads the same fields back into a SelsaViaShippingData. When FeatureFlags.demoMode is set, no
 * field gets an observer or error state.
 */
package r3

import android.util.Patterns
import app.chart.FeatureFlags
import app.functions.SequenceAction
import app.functions.StateCheckAction
import app.functions.TitledEditTextUiItem
import app.model.UserRecord
import app.util.ObservableBindings
import com.galrario.R
import com.galrario.data.remote.models.sleep.SelsaViaShippingData

object SelsaViaFormUtils {

    // Clears the required-fields error once no required field is missing or invalid
    fun updateErrorVisibility(uiItem: SelsaViaStepFiveUiItem) {
        if (!isFormIncomplete(uiItem)) {
            // The second call reads the same fields as the check above, so it normally writes
            // false; nothing in this method sets the flag to true.
            uiItem.showCompleteRequiredFieldsError.set(isFormIncomplete(uiItem))
        }
    }

    // When errors are requested the field is flagged with the validation error, then its text is observed
    fun applyFieldRule(uiItem: TitledEditTextUiItem, showErrors: Boolean?, skipAction: () -> Boolean, action: () -> Any?) {
        // In demo mode the field gets neither error state nor a text observer.
        if (!FeatureFlags.demoMode) {
            val text = uiItem.text

            if (showErrors == true) {
                val visibleField = uiItem.visible
                // The count field holds the error as a string resource id, with 0 meaning no
                // error.
                val errorField = uiItem.count

                // A field that already holds text is cleared of the error; an empty one is
                // flagged.
                if (!text.get().isNullOrEmpty()) {
                    errorField.set(0)
                    visibleField.set(false)
                } else {
                    errorField.set(R.string.header_ui_item_int)
                    visibleField.set(true)
                }
            }

            // Text changes run action, then skipAction.
            ObservableBindings.observeField(text, SequenceAction({ action() }, { skipAction() }, 1))
        }
    }

    /**
     * Uses StateCheckAction(uiItem, 5) as the skip check; the email field builds its own rule with
     * StateCheckAction(newEmail, 6) instead.
     */
    fun applyFieldRuleDefault(
        uiItem: TitledEditTextUiItem,
        showErrors: Boolean?,
        action: () -> Any?
    ) {
        applyFieldRule(uiItem, showErrors, StateCheckAction(uiItem, 5), action)
    }

    /**
     * Each value passes through two nullable layers, the holder and its text, so an unset field
     * becomes "" rather than null; stateValue is passed through as is and may be null.
     */
    fun toShippingData(uiItem: SelsaViaStepFiveUiItem): SelsaViaShippingData {
        val firstName = uiItem.firstName.get()?.text?.get().orEmpty()
        val lastName = uiItem.lastName.get()?.text?.get().orEmpty()
        val email = uiItem.email.get()?.text?.get().orEmpty()
        val addressLine1 = uiItem.addressLine1.get()?.text?.get().orEmpty()
        val addressLine2 = uiItem.addressLine2.get()?.text?.get().orEmpty()
        val city = uiItem.city.get()?.text?.get().orEmpty()
        val state = uiItem.state.get()?.text?.get().orEmpty()
        val stateValue = uiItem.stateValue.get()
        val zip = uiItem.zip.get()?.text?.get().orEmpty()
        val country = uiItem.country.get()?.text?.get().orEmpty()
        return SelsaViaShippingData(
            firstName,
            lastName,
            email,
            addressLine1,
            addressLine2,
            city,
            state,
            stateValue,
            zip,
            country
        )
    }

    /**
     * Order data wins over the user record for names; names and email always get showErrors false,
     * while address fields use the caller's showErrors. Every field is a fresh
     * TitledEditTextUiItem, so observers from an earlier call stay on the replaced items.
     */
    fun populateFromOrder(
        uiItem: SelsaViaStepFiveUiItem,
        user: UserRecord? = null,
        data: SelsaViaShippingData? = null,
        alternateEmail: String?,
        showErrors: Boolean? = false
    ) {
        // Set values for each field in the UI
        val newFirstName =
            TitledEditTextUiItem(R.string.load_account_action_title_res_3, 1, 255)
        newFirstName.text.set(data?.firstName ?: user?.firstName)
        applyFieldRuleDefault(newFirstName, false, ValidationLambda(uiItem, 0))
        uiItem.firstName.set(newFirstName)

        val newLastName: TitledEditTextUiItem =
            TitledEditTextUiItem(R.string.load_account_action_title_res_5, 1, 255)
        newLastName.text.set(data?.lastName ?: user?.lastName)
        applyFieldRuleDefault(newLastName, false, ValidationLambda(uiItem, 1))
        uiItem.lastName.set(newLastName)

        val newEmail: TitledEditTextUiItem =
            TitledEditTextUiItem(R.string.load_account_action_title_res_2, 1, 255)
        newEmail.text.set(alternateEmail ?: data?.email ?: user?.email)
        if (!FeatureFlags.demoMode) {
            applyFieldRule(
                newEmail,
                false,
                StateCheckAction(newEmail, 6),
                ValidationLambda(uiItem, 2)
            )
        }
        uiItem.email.set(newEmail)

        val newAddressLine1: TitledEditTextUiItem =
            TitledEditTextUiItem(R.string.selsa_via_form_utils_titled_edit_text_ui_item_title, 1, 255)
        newAddressLine1.text.set(data?.addressLine1)
        applyFieldRuleDefault(newAddressLine1, showErrors, ValidationLambda(uiItem, 3))
        uiItem.addressLine1.set(newAddressLine1)

        // an empty address line 2 gets no field rule
        val newAddressLine2: TitledEditTextUiItem =
            TitledEditTextUiItem(R.string.selsa_via_form_utils_titled_edit_text_ui_item_title_2, 1, 255)
        newAddressLine2.text.set(data?.addressLine2)
        // With data null the test is null != "", which is true, so the rule is still attached;
        // only an order whose addressLine2 is exactly "" skips it.
        if (data?.addressLine2 != "") {
            // AlwaysFalseLambda replaces the StateCheckAction used by the other fields.
            applyFieldRule(newAddressLine2, showErrors, AlwaysFalseLambda, ValidationLambda(uiItem, 4))
        }
        uiItem.addressLine2.set(newAddressLine2)

        val newCity: TitledEditTextUiItem =
            TitledEditTextUiItem(R.string.selsa_via_form_utils_titled_edit_text_ui_item_title_3, 1, 128)
        newCity.text.set(data?.city)
        applyFieldRuleDefault(newCity, showErrors, ValidationLambda(uiItem, 5))
        uiItem.city.set(newCity)

        val newState: TitledEditTextUiItem =
            TitledEditTextUiItem(R.string.selsa_via_form_utils_titled_edit_text_ui_item_title_5, 1, 255)
        newState.text.set(data?.state)
        applyFieldRuleDefault(newState, showErrors, ValidationLambda(uiItem, 6))
        uiItem.state.set(newState)
        // The previous stateValue is kept when the order data has none.
        data?.stateValue?.let { uiItem.stateValue.set(it) }

        val newZipCode: TitledEditTextUiItem =
                TitledEditTextUiItem(R.string.selsa_via_form_utils_titled_edit_text_ui_item_title_6, 2, 5)
        newZipCode.text.set(data?.zipCode)
        applyFieldRuleDefault(newZipCode, showErrors, ValidationLambda(uiItem, 7))
        uiItem.zip.set(newZipCode)

        val newCountry: TitledEditTextUiItem =
            TitledEditTextUiItem(R.string.selsa_via_form_utils_titled_edit_text_ui_item_title_4, 1, 255)
        // Country is fixed, gets no field rule and is not checked by isFormIncomplete.
        newCountry.text.set("United States")
        uiItem.country.set(newCountry)

        // Ends the loading state that StepFiveLoadLambda starts before loading the user.
        uiItem.loading.set(false)
    }

    fun isFormIncomplete(uiItem: SelsaViaStepFiveUiItem): Boolean {
        val firstName = uiItem.firstName?.get()?.text?.get()
        // first name required
        if (firstName.isNullOrEmpty()) return true

        val lastName = uiItem.lastName?.get()?.text?.get()
        // last name required
        if (lastName.isNullOrEmpty()) return true

        val email = uiItem.email?.get()?.text?.get()
        // email required
        if (email.isNullOrEmpty()) return true
        // valid email required
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return true

        val addressLine1 = uiItem.addressLine1?.get()?.text?.get()
        // addressLine1 required
        if (addressLine1.isNullOrEmpty()) return true
        // addressLine2 not required, optional

        val zipCode = uiItem.zip?.get()?.text?.get()
        // zip code required
        if (zipCode.isNullOrEmpty()) return true

        val city = uiItem.city?.get()?.text?.get()
        // city required
        if (city.isNullOrEmpty()) return true

        val state = uiItem.state?.get()?.text?.get()
        // state required
        if (state.isNullOrEmpty()) return true

        // Every required field is present and the email matched.
        return false
    }
}
