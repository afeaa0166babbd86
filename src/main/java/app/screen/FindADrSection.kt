/*
 * Section typed ScreenId.FindADrSection; priority and title are swapped when passed on.
 */
package app.screen

import app.chart.ScreenId

class FindADrSection(
    sectionId: String,
    priority: Int,
    title: String,
    sectionGroups: List<*>
) : SectionItem(
    sectionId, title, priority, ScreenId.FindADrSection, sectionGroups
)
