/*
 * Builds an account request from the step-four form state and submits it through the view model's
 * account processor. It then either moves on to the shipping details step or shows an error
 * dialog. Missing names and email become empty text, missing height and weight become zero, and a
 * missing birth date becomes null. The request also carries the device's default time zone id and
 * locale.
 */
package app.enummap4

import app.navigation.SelsaViaNavigation
import app.createaccount.ConditionalCallbackLambda
import app.profile2.Gender
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.CyrorenAccountRequest
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel
import navigation.OnboardingStep
import java.util.Locale
import java.util.TimeZone

internal class CreateAccountAction(
    private val viewModel: SelsaViaStepFourViewModel
) {
    suspend operator fun invoke() {
        val processor = viewModel.createCyrorenAccountAction
        val formState = viewModel.formState
        // Names are trimmed, but the email is sent as typed.
        val firstName = formState.firstName.get()?.text?.get()?.trim() ?: ""
        val lastName = formState.lastName.get()?.text?.get()?.trim() ?: ""
        val heightInCms = formState.heightValue.get() ?: 0.0
        val weightInKgs = formState.weightValue.get() ?: 0.0
        val alternateEmail: String =
            formState.email.get()?.text?.get() ?: ""
        val model = formState.sexAtBirth.get()
        // Only a selected top option means Female. An unselected or missing sex item yields Male.
        val sex = if (model?.optionGroup?.get() == true) Gender.Female else Gender.Male
        val dob = formState.dateOfBirthValue.get()?.toLocalDate()
        val timezone = TimeZone.getDefault().id
        val locale = Locale.getDefault().toString()

        val accountRequest = CyrorenAccountRequest(
            firstName = firstName,
            lastName = lastName,
            heightInCm = heightInCms,
            weightInKg = weightInKgs,
            email = alternateEmail,
            sexAtBirth = sex,
            birthDate = dob,
            timezoneIdentifier = timezone,
            preferredLanguage = locale
        )

        // The Ok payload is not inspected, so any successful result advances to shipping details.
        when (val result = processor.processAsync(accountRequest) as Result<Boolean, Exception>) {
            is Ok -> {
                formState.isLoading.set(false)
                viewModel.navigate(
                    SelsaViaNavigation(
                        OnboardingStep.AddShippingDetails,
                        viewModel.currentStep,
                        viewModel.stepData
                    )
                )
            }
            is Err -> {
                // Loading is cleared on both branches. The dialog's two callbacks run
                // ConfirmAccountAction case 0, which submits again, and case 1, which only logs a
                // cancel press.
                formState.isLoading.set(false)
                viewModel.showErrorDialog(
                    0, 0, ConditionalCallbackLambda(3, ConfirmAccountAction(viewModel, 0)), 0,
                    ConditionalCallbackLambda(4, ConfirmAccountAction(viewModel, 1)), true, "cyroren_order_a_mat_4_6"
                )
            }
        }
    }
}
