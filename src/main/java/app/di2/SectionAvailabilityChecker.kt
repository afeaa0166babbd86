/*
 * Answers whether the connected-device section should be shown. Demo mode always yields true.
 * Otherwise it takes the sorted sections, keeps those in the Home or Resources groups, lets
 * SectionCleaner remove inactive ones in place, and then returns true only when the user journey
 * is IAmConnectedToInspireDevice and a remaining section has one of four screen types.
 */
package app.di2

import app.account.coroutine.LoadUserJourneyAction
import app.chart.Config
import app.chart.ScreenId.ConnectRemote
import app.chart.ScreenId.EpworthSleepinessScale
import app.chart.ScreenId.UpdateSleepGoal
import app.chart.ScreenId.VirtualCheckIn
import app.screen.MenuSection.Home
import app.screen.MenuSection.Resources
import app.screen.SectionItem
import app.screen.InspireIntent.IAmConnectedToInspireDevice
import app.sections.SectionCleaner
import sections.SectionRepository

class SectionAvailabilityChecker(
    private val sectionsRepository: SectionRepository,
    private val loadUserJourneyAction: LoadUserJourneyAction,
    private val sectionFilterUtils: SectionCleaner,
) {

    fun hasConnectedInspireSection(): Boolean {
        if (Config.FeatureFlags.demoMode) {
            return true
        }

        val retrieveScreens = listOf(
            ConnectRemote,
            UpdateSleepGoal,
            VirtualCheckIn,
            EpworthSleepinessScale,
        )

        // filter returns a new list, so the in-place removal below works on this copy and not on
        // the repository's list. The cast gives SectionCleaner the mutable type it expects.
        val allSections =
            sectionsRepository.getSortedSections().filter { section ->
                section.sectionGroups.contains(Resources) || section.sectionGroups.contains(Home)
            } as MutableList<SectionItem>
        sectionFilterUtils.removeInactiveSections(allSections)

        val userJourney = loadUserJourneyAction.getUserJourney()
        if (
            userJourney == IAmConnectedToInspireDevice &&
            allSections.isNotEmpty()
        ) {
            // Returns on the first match, so the order of the sections never changes the answer.
            allSections.forEach { section ->
                if (retrieveScreens.contains(section.sectionType)) {
                    return true
                }
            }
        }
        return false
    }
}
