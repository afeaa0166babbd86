/*
 * Handles a date-of-birth callback. Case 0 takes a LocalDateTime and fills the form, and any other
 * index logs a String as a required-field error.
 */
package app.enummap4

import app.functions.TitledEditTextUiItem
import app.util.DateTimeUtils
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel
import java.time.LocalDateTime

class DateOfBirthAlertAction(
  private val viewModel: SelsaViaStepFourViewModel,
  private val caseIndex: Int
) : Function1<Any, Unit> {
  override fun invoke(p1: Any) {
    when (caseIndex) {
      0 -> {
        val selectedDate = p1 as LocalDateTime
        val formState = viewModel.formState
        // The text is set only when the field and its text holder are non-null, but
        // dateOfBirthValue is always set.
        formState.dateOfBirth.get()?.text?.set(DateTimeUtils.formatDate(selectedDate.toLocalDate()))
        formState.dateOfBirthValue.set(selectedDate)
      }
      else -> {
        viewModel.trackEvent("Input Error", "Required Field", p1 as String, null)
      }
    }
  }
}
