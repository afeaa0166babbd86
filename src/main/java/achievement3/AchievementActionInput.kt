/*
 * Carries the achievement to load and whether to show its completion modal.
 */
package achievement3

data class AchievementActionInput(
    val achievementId: String,
    val shouldDisplayModal: Boolean,
)
