package app.screen

import app.chart.ScreenId

/**
 * class that should be used as a superclass for SectionItem classes
 * For e.g. HorizontalScrollSection : SectionItem()
 *
 * */
abstract class SectionItem(
    val sectionId: String,
    val title: String,
    val priority: Int,
    val sectionType: ScreenId,
    val sectionGroups: List<*>
)
