package app.achievement.ui

import com.galrario.R
import com.galrario.data.remote.models.achievement.AchievementType

/**
 * Both drawable ids default to badge_card_disabled, so a caller that sets neither gets the
 * disabled card background.
 */
data class AchievementDashboardCardUiData(
    val achievementId: String,
    val achievementIconUrl: String, //Card's background URL
    val title: String, //Card's title
    val isUnlocked: Boolean, //Unlocked icon status top-right
    val unlockedDate: String?, //Card's unlocked date
    val tier: TierUiItem, //Card's tier
    val tierVisibility: Boolean, //Tier / unearned status visibility
    val errorDrawableId: Int = R.drawable.badge_card_disabled, //Error background
    val unlockedDrawableId: Int = R.drawable.badge_card_disabled, //Unlocked background
    val unlockedDateVisibility: Boolean, //Card's unlocked date visibility
    val achievementType: AchievementType
)
