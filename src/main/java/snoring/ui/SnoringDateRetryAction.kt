/*
 * Retry callback that reloads snoring data for its stored date through the view model when
 * invoked.
 */
package snoring.ui

import com.galrario.features.sleep.cyroren.snoring.SnoringDetailsViewModel
import java.time.LocalDate

class SnoringDateRetryAction(
    private val viewModel: SnoringDetailsViewModel,
    private val date: LocalDate,
) : () -> Unit {

    override fun invoke() {
        viewModel.loadSnoringData(date)
    }

}
