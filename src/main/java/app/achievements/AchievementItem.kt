package app.achievements

import androidx.databinding.ObservableArrayList
import app.achievement.ui.TierUiItem
import app.list.ObservableModel
import app.sync.RequirementProgressRecord

/**
 * Screen state of one achievement: the completed-requirement modal texts when the modal is shown,
 * otherwise the active level's progress. Filled by GetAchievementDetailsUseCase.
 */
class AchievementItem : ObservableModel() {
    var shouldDisplayModal: Boolean = false
    var isSeen: Boolean = false
    var completedTitle: String = ""
    var completedSubtitle: String = ""
    var completedDescription: String = ""
    var achievementTitle: String = ""
    var description: String = ""
    var progressDescription: String = ""
    var requirementDescription: String = ""
    var unlockedDate: String = ""
    var imageUrl: String = ""
    var tier: TierUiItem? = null
    var hasTier: Boolean = false
    var progressPercent: Int = 0
    var isComplete: Boolean = false
    var isBackgroundActive: Boolean = false
    val requirements: MutableList<RequirementProgressRecord> = mutableListOf()
    var requirementIds: List<String> = emptyList()

    /**
     * Child rows shown under the header.
     */
    val items: ObservableArrayList<Any> = ObservableArrayList()
}
