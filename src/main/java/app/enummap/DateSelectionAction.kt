/*
 * A no-argument callback that, when invoked, loads heart rate details for its captured date.
 */
package app.enummap

import com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsViewModel
import java.time.LocalDate

class DateSelectionAction(private val viewModel: HeartRateDetailsViewModel, private val date: LocalDate) : () -> Unit {
    override fun invoke() {
        viewModel.loadHeartRateDetails(date)
    }
}
