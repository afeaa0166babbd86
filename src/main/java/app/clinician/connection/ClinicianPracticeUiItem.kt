/*
 * One selectable practice row, with a selection flag that starts false.
 */
package app.clinician.connection

import androidx.databinding.ObservableBoolean

data class ClinicianPracticeUiItem(
    val id: String,
    val name: String,
    val extendedName: String,
    val isSelected: ObservableBoolean = ObservableBoolean(false)
)
