/*
 * Exposes the view model's currentAuthenticationStep as a get/set pair, so callers can read or
 * replace it without holding the view model.
 */
package app.phone

import com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel

private class CurrentAuthenticationStepReference(
  @JvmField
  val receiver: PhoneAuthenticationViewModel
) {
  fun get(): PhoneFlowStep {
    return receiver.currentAuthenticationStep
  }

  fun set(value: PhoneFlowStep) {
    receiver.currentAuthenticationStep = value
  }
}
