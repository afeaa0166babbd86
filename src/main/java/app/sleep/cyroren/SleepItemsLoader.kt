/*
 * Refreshes the active questionnaire cards in monthSleepDates. On success it removes the cards
 * that epworthFilter matches and then appends the new list; on failure the list stays as it was.
 */
package app.sleep.cyroren

import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.result.Result
import sleep.SleepUseCardUiItem
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel

class SleepItemsLoader(private val viewModel: CyrorenSleepViewModel) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        (viewModel.getActiveSurveyQuestionnairesAction.refreshAsync() as Result<List<SleepUseCardUiItem>, Exception>).onSuccess { sleepItems ->
            viewModel.uiItem.monthSleepDates.removeAll(SleepFilters.epworthFilter)
            // Cards are removed before they are appended, so a repeated load does not keep the old
            // Epworth or check-in cards next to the new ones.
            viewModel.uiItem.monthSleepDates.addAll(sleepItems)
        }
    }
}
