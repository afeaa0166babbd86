/*
 * Sleep-goal dashboard section that carries nothing beyond its SleepGoal category.
 */
package app.achievement.ui

data class SleepGoalAchievementDashboardSection(
    val dashboardSectionType: AchievementCategory = AchievementCategory.SleepGoal
) : AchievementItem(dashboardSectionType)
