package app.achievements

import androidx.databinding.ObservableArrayList
import app.achievement.ui.TierUiItem
import app.list.ObservableModel
import app.sync.RequirementProgressRecord

/**
 * State of the achievement details screen. GetAchievementDetailsUseCase fills either the
 * completed-requirement texts (modal) or the active level's progress; an empty item is the state
 * before anything is loaded.
 */
class AchievementItem : ObservableModel() {
    var shouldDisplayModal: Boolean = false
    var completedTitle: String = ""
    var completedSubtitle: String = ""
    var completedDescription: String = ""
    var achievementTitle: String = ""
    var tier: TierUiItem? = null
    var hasTier: Boolean = false
    var imageUrl: String = ""
    var description: String = ""
    var progressDescription: String = ""
    var requirementDescription: String = ""
    var unlockedDate: String = ""
    var progressPercent: Int = 0
    var isComplete: Boolean = false
    var isBackgroundActive: Boolean = false
    var isSeen: Boolean = false

    /** Requirements of the active level; observable so a bound list rebuilds when it changes. */
    val requirements: ObservableArrayList<RequirementProgressRecord> = ObservableArrayList()

    /** Remote ids of the requirement progress cleared while loading. */
    var requirementIds: List<String> = emptyList()
}
