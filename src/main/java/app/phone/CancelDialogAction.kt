/*
 * Tracks a Cancel button press through the view model and logs that the alert dialog was canceled.
 */
package app.phone

import com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel
import timber.log.Timber

class CancelDialogAction(
  @JvmField
  val viewModel: PhoneAuthenticationViewModel
) : () -> Unit {
  override fun invoke() {
    viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)

    Timber.d("Alert Dialog has been canceled")
  }
}
