package app.clinician.tos

import app.navigation.SimpleNavigation
import app.network.errors.HttpError
import app.network.errors.NoInternetException
import app.util2.Helpers
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.galrario.features.clinician.requirements.ClinicianRequirementsViewModel
import timber.log.Timber

/**
 * Checks device compatibility and whether the clinician has accepted the latest TOS.
 *
 * Depending on the result, the user is either navigated to the next screen, the TOS
 * update message is shown, or the error is passed to the view model.
 */
class CheckTosAcceptedCoroutine(private val viewModel: ClinicianRequirementsViewModel) {
  /**
   * Loading is shown first and only hidden on the not-accepted path; other outcomes navigate or
   * hand the error to the view model.
   */
  fun invoke() {
    viewModel.tosState.loadingVisibility.set(true)

    viewModel.sendDeviceCompatibilityRequestAction.checkCompatibility().onSuccess { isDeviceCompatible ->
      if (!isDeviceCompatible) {
        // An incompatible device navigates the same way as an accepted TOS.
        viewModel.navigate(SimpleNavigation(11))
      } else {
        // The acceptance check runs only after the device is confirmed compatible; it reads the
        // signed-in clinician's record (Clinicians/me).
        val services = viewModel.checkIfClinicianHasAcceptedTheLatestToSAction
        val tosCheck: Result<Boolean, Exception> = if (!services.deviceSettingsManager.hasInternetConnection(promptUser = true)) {
          Err(NoInternetException())
        } else try {
          val response = services.clinicianService.getClinician().execute()
          val body = response.body()
          if (response.isSuccessful && body != null) Ok(body.payload.hasAcceptedLatestTermsOfService)
          else Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
        } catch (exception: Exception) {
          Err(exception)
        }
        tosCheck.onSuccess { hasAccepted ->
          if (hasAccepted) {
            viewModel.navigate(SimpleNavigation(11))
          } else {
            val tosState = viewModel.tosState
            // Showing the update message and hiding loading together reveals the TOS prompt in
            // place of the spinner.
            tosState.updateTosMessageVisibility.set(true)
            tosState.loadingVisibility.set(false)
          }
        }.onFailure { error ->
          Timber.e(Helpers.concatException("An error has occurred while checking if clinician has accepted TOS: ", error))
          viewModel.onTosLoadError(error)
        }
      }
    }.onFailure { error ->
      Timber.e(Helpers.concatException("An error has occurred while checking whether this device is compatible: ", error))
      viewModel.onTosLoadError(error)
    }
  }
}
