package app.sleep.cyroren

import com.github.michaelbull.result.onSuccess
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel

class SleepItemsLoader(private val viewModel: CyrorenSleepViewModel) {
    suspend fun load() {
        viewModel.sleepCardsUseCase.loadAsync().onSuccess { sleepItems ->
            viewModel.uiItem.monthSleepDates.removeAll(SleepFilters.epworthFilter)
            viewModel.uiItem.monthSleepDates.addAll(sleepItems)
        }
    }
}
