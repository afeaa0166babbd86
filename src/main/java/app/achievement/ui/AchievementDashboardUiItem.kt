/*
 * Holds the dashboard sections in an ObservableArrayList, so data-binding observers see each
 * change.
 */
package app.achievement.ui

import androidx.databinding.ObservableArrayList
import app.list.ObservableModel

data class AchievementDashboardUiItem(
    val achievementSectionListObservable: ObservableArrayList<AchievementItem> = ObservableArrayList()
) : ObservableModel()
