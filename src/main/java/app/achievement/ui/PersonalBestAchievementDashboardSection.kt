/*
 * Personal-best dashboard section; isCollapsed is mutable, so expansion toggles without copying
 * the section.
 */
package app.achievement.ui

data class PersonalBestAchievementDashboardSection(
    val dashboardSectionType: AchievementCategory = AchievementCategory.PersonalBest,
    var isCollapsed: Boolean,
    val personalBestUiData: List<PersonalBestUiData>
) : AchievementItem(dashboardSectionType)
