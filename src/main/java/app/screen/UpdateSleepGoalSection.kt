/*
 * Section typed ScreenId.UpdateSleepGoal; priority and title are swapped when passed to
 * SectionItem.
 */
package app.screen

import app.chart.ScreenId

class UpdateSleepGoalSection(
    sectionId: String,
    priority: Int,
    title: String,
    sectionGroups: List<*>
) : SectionItem(
    sectionId, title, priority, ScreenId.UpdateSleepGoal, sectionGroups
)
