/*
 * Runs one step of the country-of-residence flow, chosen by caseIndex. Case 0 saves the selected
 * country and posts case 2 to the main thread, and case 2 navigates to the splash screen. Case 1
 * loads the sign-up configuration and posts either a success result or case 3. Any other index
 * shows a retry/cancel dialog.
 */
package app.config2

import android.os.Looper
import app.base.ShowResultRunnable
import app.list.MessageDialogUiModel
import app.list.SuccessResult
import app.model.UserState
import app.navigation.SplashNavigation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.R
import com.galrario.features.countryOfResidence.CountryOfResidenceViewModel

class CountryOfResidenceTask(
  private val viewModel: CountryOfResidenceViewModel,
  private val caseIndex: Int
) : Runnable {
  override fun run() {
    when (caseIndex) {
      0 -> {
        // With no selection, an empty string is stored rather than null.
        viewModel
          .miscPrefs
          .setCountryOfResidence(viewModel.selectedCountry?.second ?: "")

        val country = viewModel
          .miscPrefs
          .getCountryOfResidence()

        viewModel
          .serviceAgreementRepository
          .saveCountryOfResidence(
            country,
            true
          )
        // Navigation is done by posting case 2 to the main-thread executor, not by calling it
        // directly here.
        viewModel
          .executors()
          .mainThread
          .execute(
            CountryOfResidenceTask(
              viewModel,
              2
            )
          )
      }
      1 ->
        when (
          val result = viewModel
            .fetchFieldValidationConfigurationAction
            .fetchSignUpConfiguration()
        ) {
          is Ok -> {
            // The full option objects are kept on the view model, and only each option's name is
            // appended to countries, in fetched order.
            val countryOptions = (result.value)
              .countries
            viewModel.countryOptions = countryOptions

            countryOptions
              .forEach {
                viewModel.countries.add(it.name)
              }

            // Local service-agreement data is cleared only for the user states Initial and NoUser.
            if (
              viewModel
                .miscPrefs
                .getUserState() == UserState.Initial ||
              viewModel
                .miscPrefs
                .getUserState() == UserState.NoUser
            ) {
              viewModel
                .serviceAgreementRepository
                .clearLocal()
            }
            val dialogDismissResult = SuccessResult(
                AppSettings()
              )

            // LiveData.setValue must be called on the main thread, so from any other thread the
            // result goes through ShowResultRunnable on the main-thread executor.
            if (
              Looper.myLooper() == Looper.getMainLooper()
            ) {
              viewModel.resultLiveData.setValue(dialogDismissResult)
            } else {
              viewModel
                .executors()
                .mainThread
                .execute(
                  ShowResultRunnable(
                    viewModel,
                    dialogDismissResult
                  )
                )
            }
          }
          is Err ->
            viewModel
              .executors()
              .mainThread
              .execute(
                CountryOfResidenceTask(
                  viewModel,
                  3
                )
              )
        }
      2 ->
        viewModel.navigate(SplashNavigation())
      else -> {
        viewModel
          .trackAlert(
              "Alert - Unexpected issue, try again",
              "country_of_residence"
            )

        // Dismiss maps to CountryOfResidenceAction case 1 (Cancel and navigate), and confirm maps
        // to case 0 (Retry and reload).
        val dialogUiModel = MessageDialogUiModel(
          title = viewModel
            .resources()
            .getString(R.string.message_dialog_title_default),
          message = viewModel
            .resources()
            .getString(
              R.string.message_dialog_description_default
            ),
          dismissText = viewModel
            .resources()
            .getString(R.string.dialog_dismiss),
          onDismiss = CountryOfResidenceAction(
              viewModel,
              1
            ),
          confirmText = viewModel
            .resources()
            .getString(R.string.retry),
          onConfirm = CountryOfResidenceAction(
              viewModel,
              0
            ),
        )

        // setValue is only valid here because case 1's error path posts this case to the main
        // thread.
        viewModel.dialogLiveData.setValue(dialogUiModel)
      }
    }
  }
}
