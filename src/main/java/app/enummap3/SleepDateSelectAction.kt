/*
 * A function object that reloads sleep consistency details for one fixed date through the view
 * model; it serves as the network error's retry callback.
 */
package app.enummap3

import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel
import java.time.LocalDate

class SleepDateSelectAction : () -> Unit {

    private val viewModel: SleepConsistencyViewModel
    private val date: LocalDate

    constructor(viewModel: SleepConsistencyViewModel, toDate: LocalDate) {
        this.viewModel = viewModel
        date = toDate
    }

    override fun invoke() {
        viewModel.loadDetails(date)
    }
}
