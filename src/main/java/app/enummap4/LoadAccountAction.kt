/*
 * Fills the step-four form from the locally stored user record. It sets the loading flag, fetches
 * the record, and builds one editable item per field with the record's values and validation
 * callbacks. It stores both the display text and the raw values in the shared form state. Height
 * and weight are shown formatted for the user's unit preference, while the raw numbers go to
 * heightValue and weightValue, which CreateAccountAction later sends. If the fetch fails, an error
 * dialog offers ConfirmAccountAction cases 7 and 8.
 */
package app.enummap4

import app.account.coroutine.DataSourceType
import app.account.coroutine.UserSourceWrapper
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.bindFieldValidation
import app.chart.FeatureFlags.Companion.updateSelection
import app.functions.StateCheckAction
import app.functions.TitledEditTextUiItem
import app.model.UserRecord
import app.createaccount.ConditionalCallbackLambda
import app.profile2.Gender
import app.ui.AppUtils
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import app.util.DateTimeUtils
import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel
import java.time.LocalDateTime
import java.time.LocalTime

internal class LoadAccountAction(
    private val viewModel: SelsaViaStepFourViewModel
) {
    suspend operator fun invoke() {
        // Set before the fetch. It is cleared only at the end of the success branch; the error
        // branch leaves it as it is.
        viewModel.formState.isLoading.set(true)
        val source = UserSourceWrapper(DataSourceType.Local)
        when (val result = viewModel.loadSelectedSourceForUserActionRefactored.processAsync(source) as Result<UserRecord, Throwable>) {
            is Ok -> {
                val account = result.value

                // An alternate email already held in the step data takes precedence over the
                // account email when the email field is filled.
                val alternateEmail = viewModel.stepData?.alternateEmail
                val height = account.height
                val unitPreference = account.unitPreference
                val convertedHeight = AppUtils.formatHeight(height,
                    viewModel.resourceProvider(),
                    unitPreference
                )
                // A null formatted value becomes empty text in the field. The raw number is still
                // stored separately below.
                val formattedHeight: String = convertedHeight ?: ""
                val weight = account.weight
                val convertedWeight = AppUtils.formatWeight(weight,
                    viewModel.resourceProvider(),
                    unitPreference)
                val formattedWeight: String = convertedWeight ?: ""

                val formState = viewModel.formState

                val firstName = TitledEditTextUiItem(R.string.load_account_action_title_res_3, 1, 255)
                firstName.text.set(account.firstName)
                // The first callback runs StateCheckAction on the item itself. The second re-runs
                // the form validator through ValidateUiItemAction, whose index does not change the
                // outcome.
                firstName.bindFieldValidation(
                    { StateCheckAction(firstName, 2).invoke() },
                    ValidateUiItemAction(formState, 0)
                )
                formState.firstName.set(firstName)

                val lastName = TitledEditTextUiItem(R.string.load_account_action_title_res_5, 1, 255)
                lastName.text.set(account.lastName)
                lastName.bindFieldValidation(
                    { StateCheckAction(lastName, 3).invoke() },
                    ValidateUiItemAction(formState, 1)
                )
                formState.lastName.set(lastName)

                val dateOfBirth = TitledEditTextUiItem(R.string.load_account_action_title_res, 1, 255)
                val dob = account.dateOfBirth
                dateOfBirth.text.set(dob?.let { DateTimeUtils.formatDisplayDate(it) } ?: "")
                // Date of birth, height and weight get only the change callback, with no
                // StateCheckAction.
                dateOfBirth.bindFieldValidation(onFieldChangeCallBack = ValidateUiItemAction(formState, 2))
                formState.dateOfBirth.set(dateOfBirth)
                // Keeps the birth date combined with the current time of day, or null when there
                // is no birth date. CreateAccountAction reads back only the date part.
                formState.dateOfBirthValue.set(if (dob != null && dob.toString() != "null") LocalDateTime.of(
                    dob, LocalTime.now()) else null)

                val email = TitledEditTextUiItem(R.string.load_account_action_title_res_2, 1, 255)
                email.text.set(alternateEmail ?: account.email)
                email.bindFieldValidation(
                    { StateCheckAction(email, 4).invoke() },
                    ValidateUiItemAction(formState, 3)
                )
                formState.email.set(email)

                val heightItem = TitledEditTextUiItem(R.string.load_account_action_title_res_4, 1, 255)
                heightItem.text.set(formattedHeight)
                heightItem.bindFieldValidation(
                    onFieldChangeCallBack = ValidateUiItemAction(formState, 4)
                )
                formState.height.set(heightItem)
                // The unformatted record value is what the account request sends, not the display
                // text set above.
                formState.heightValue.set(account.height)

                val weightItem = TitledEditTextUiItem(R.string.load_account_action_title_res_7, 1, 255)
                weightItem.text.set(formattedWeight)
                weightItem.bindFieldValidation(
                    onFieldChangeCallBack = ValidateUiItemAction(formState, 5)
                )
                formState.weight.set(weightItem)
                formState.weightValue.set(account.weight)

                val sexAtBirth = CheckBoxRadioButtonsUiItem(
                    R.string.load_account_action_title_res_6,
                    R.string.load_account_action_option_label_res,
                    R.string.load_account_action_option_group_res
                )

                // Demo mode leaves the biological sex unselected
                if (!FeatureFlags.demoMode) {
                    // Male picks the bottom option and Female the top one. Any other value leaves
                    // the item as created.
                    when (account.sex) {
                        Gender.Male -> sexAtBirth.updateSelection(false)
                        Gender.Female -> sexAtBirth.updateSelection(true)
                        else -> {}
                    }
                }
                // Stored even when no option was selected, so the validator and the request
                // builder always find an item after a successful load.
                formState.sexAtBirth.set(sexAtBirth)
                // Kept beside the height and weight that were formatted with this same preference.
                formState.unitPreference.set(unitPreference)
                formState.isLoading.set(false)

            }
            is Err -> {
                // The first callback is case 7, which runs account setup again. The second is case
                // 8, which logs a cancel press and moves to the alternate email step.
                viewModel.showErrorDialog(
                    0, 0, ConditionalCallbackLambda(3, ConfirmAccountAction(viewModel, 7)), 0,
                    ConditionalCallbackLambda(4, ConfirmAccountAction(viewModel, 8)), true, "cyroren_order_a_mat_4_6"
                )
            }
        }
    }
}
