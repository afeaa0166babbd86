/*
 * Refreshes the achievement dashboard through the view model's populate action and, on success,
 * copies the loaded sections into the view model's observable state list; a failed refresh leaves
 * that list as it was.
 */
package app.achievement.ui

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.achievements.AchievementDashboardViewModel

suspend fun AchievementDashboardViewModel.loadAchievementDashboard() {
    @Suppress("UNCHECKED_CAST")
    val result = populateAchievementDashboardAction.refreshAsync() as Result<AchievementDashboardUiItem, Exception>
    when (result) {
        is Ok -> {
            _achievementDashboardViewModelState.achievementSectionListObservable.apply {
                // Cleared first so that repeated loads replace the sections instead of appending
                // duplicates.
                clear()
                addAll(result.value.achievementSectionListObservable)
            }
        }
        is Err -> {
            val error = result.error
        }
    }
}
