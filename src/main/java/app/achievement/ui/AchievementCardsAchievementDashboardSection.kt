/*
 * Dashboard section of achievement cards, typed AchievementCards by default and passed up to
 * AchievementItem.
 */
package app.achievement.ui

data class AchievementCardsAchievementDashboardSection(
    val dashboardSectionType: AchievementCategory = AchievementCategory.AchievementCards,
    val achievementDashboardCardList: List<AchievementDashboardCardUiData>
) : AchievementItem(dashboardSectionType)
