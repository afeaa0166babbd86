package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDateTime

/**
 * A date picker dialog listener. Passes the picked date to the target and dismisses the dialog.
 *
 * @property target DateTimeCallback
 * @property dialog DatePickerDialog
 */
class DatePickedListener(
    private val target: DateTimeCallback,
    private val dialog: DatePickerDialog
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months run from 0, java.time months from 1: picked month 0 becomes January
        // (1). The time of day is taken from the current moment.
        val newDate = LocalDateTime.now().withYear(year).withMonth(month + 1).withDayOfMonth(day)
        target.onDateTimeSelected(newDate)
        // The dialog is dismissed only after the target has the date.
        this.dialog.dismiss()
    }

}
