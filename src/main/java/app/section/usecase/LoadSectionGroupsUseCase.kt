/*
 * Builds sleep feature cards from the user's active clinical trials. Trials are read only in demo
 * mode or when the stored user state is Logged; otherwise the list stays empty. Each trial maps to
 * at most one card, chosen by its type's enum position, and refresh always returns Ok, possibly
 * with an empty list. SortingComparator kind 13 later orders such cards ascending by priority.
 */
package app.section.usecase

import app.ble.RemoteHelpers
import app.chart.FeatureFlags
import app.clinicaltrial.ClinicalTrialSources
import app.model.UserState
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.R
import sleep.SleepFeature
import sleep.SleepUseCardUiItem

class LoadSectionGroupsUseCase(
    private val repository: ClinicalTrialSources,
) : RemoteHelpers() {
    override suspend fun refresh(): Result<List<SleepUseCardUiItem>, Exception> {
        val results = if (FeatureFlags.demoMode ||
            repository.miscPrefs.getUserState() == UserState.Logged) {
            repository.clinicalTrialLocalSource.getActiveClinicalTrials()
        } else {
            emptyList()
        }
        val list = ArrayList<SleepUseCardUiItem>()
        // Cards keep the order in which the local source returns trials. A trial type matching
        // neither case adds nothing, and two trials of the same type add two cards.
        for (trial in results) {
            // The card is chosen by the position of the trial type in its enum
            val card = when (trial.clinicalTrialType.ordinal) {
                2 -> SleepUseCardUiItem(
                    titleRes = R.string.title_epworth_sleepiness_scale,
                    subTitleRes = R.string.epworth_description,
                    sleepCardType = SleepFeature.EpworthSleepinessScale)
                // Priority 1 sorts this card after default-priority (0) cards under the ascending
                // priority sort.
                1 -> SleepUseCardUiItem(
                    titleRes = R.string.virtual_check_in_lowercase,
                    subTitleRes = R.string.virtual_check_in_description,
                    sleepCardType = SleepFeature.VirtualCheckIn,
                    priority = 1)
                else -> null
            }
            if (card != null) {
                list.add(card)
            }
        }
        return Ok(list)
    }
}
