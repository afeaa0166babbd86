/*
 * Turns a stored section record into the section or screen item that shows it. First it collects
 * the MenuSection entries whose flag bits overlap the record's sectionGroup bitmask. Then it picks
 * a concrete class from the ordinal of sectionType and passes on the id, title, priority and those
 * entries. Screen classes also get a fixed ScreenId, except the resources case, which keeps the
 * record's own type. Its input is the SectionRecord type that SectionResponseMapper produces.
 */
package app.polling

import app.screen.ConnectedScreen
import app.screen.LearnMoreScreen
import app.screen.FaqScreen
import app.screen.FindADrSection
import app.screen.HorizontalScrollSection
import app.screen.InspireDeviceScreen
import app.screen.InspireIntent
import app.screen.InspireIntentScreen
import app.screen.MenuSection
import app.screen.MyDranoNorSection
import app.screen.ReminderScreen
import app.screen.ResourcesScreen
import app.screen.SectionItem
import app.screen.VelteNiaScreen
import app.screen.UpdateSleepGoalSection
import base.Mapper
import app.chart.ScreenId
import app.chart.SectionRecord
import kotlin.NoWhenBranchMatchedException
import java.time.LocalDateTime

class SectionModelMapper : Mapper<SectionRecord, SectionItem>() {
    /**
     * Dispatch uses the ordinal, so reordering or inserting constants in the section type enum
     * changes which class each record becomes.
     */
    override fun map(value: SectionRecord): SectionItem {
        // An entry is kept when its flag shares a set bit with sectionGroup: flag 4 with group 6
        // gives 4 and is kept, while flag 1 with group 6 gives 0 and is dropped; a group of 0
        // yields an empty list.
        val eligibleSignInFailures =
            MenuSection.values().filter { eventFailure ->
                (eventFailure.flag and value.sectionGroup) > 0
            }.toList()

        // Dispatches on the declaration position of the section type
        val section = when (value.sectionType.ordinal) {
            // Section classes take priority before title, while the screen classes below take
            // title before priority, so keep each constructor's argument order when editing a
            // branch.
            1 -> {
                HorizontalScrollSection(
                    value.id,
                    value.priority,
                    value.title,
                    eligibleSignInFailures
                )
            }
            2 -> {
                FindADrSection(
                    value.id,
                    value.priority,
                    value.title,
                    eligibleSignInFailures
                )
            }
            // Position 9 builds an update-goal section from id, priority, title and failures.
            9 -> {
                UpdateSleepGoalSection(
                    value.id,
                    value.priority,
                    value.title,
                    eligibleSignInFailures
                )
            }
            // The intent is assigned after construction, because the constructor call does not
            // take it.
            3 -> {
                InspireIntentScreen(
                    value.id,
                    value.title,
                    value.priority,
                    ScreenId.InspireJourneyLocation,
                    eligibleSignInFailures
                ).apply {
                    intent = InspireIntent.IWantToLearnAboutInspire
                }
            }
            5 -> {
                FaqScreen(
                    value.id,
                    value.title,
                    value.priority,
                    ScreenId.Faq,
                    eligibleSignInFailures
                )
            }
            6 -> {
                InspireDeviceScreen(
                    value.id,
                    value.title,
                    value.priority,
                    ScreenId.CreateAnAccount,
                    eligibleSignInFailures
                )
            }
            7 -> {
                VelteNiaScreen(
                    value.id,
                    value.title,
                    value.priority,
                    ScreenId.VirtualCheckIn,
                    eligibleSignInFailures
                ).apply {
                    // Start and end are both set to the earliest LocalDateTime, so the window has
                    // zero length.
                    startTime = LocalDateTime.MIN
                    endTime = LocalDateTime.MIN
                }
            }
            8 -> {
                ConnectedScreen(
                    value.id,
                    value.title,
                    value.priority,
                    ScreenId.ConnectRemote,
                    eligibleSignInFailures
                )
            }
            // Types with no section class of their own keep the record's type.
            0, 4, 14 -> {
                ResourcesScreen(
                    value.id,
                    value.title,
                    value.priority,
                    value.sectionType,
                    eligibleSignInFailures
                )
            }
            10 -> {
                LearnMoreScreen(
                    value.id,
                    value.title,
                    value.priority,
                    ScreenId.EpworthSleepinessScale,
                    eligibleSignInFailures
                )
            }
            11 -> {
                MyDranoNorSection(
                    value.id,
                    value.title,
                    value.priority,
                    ScreenId.MyDranoNor,
                    eligibleSignInFailures
                )
            }
            // Positions 12 and 13 build the same class and differ only in the ScreenId they pass.
            12 -> {
                ReminderScreen(
                    value.id,
                    value.title,
                    value.priority,
                    ScreenId.CompleteAccountCreation,
                    eligibleSignInFailures
                )
            }
            13 -> {
                ReminderScreen(
                    value.id,
                    value.title,
                    value.priority,
                    ScreenId.CyrorenMatCard,
                    eligibleSignInFailures
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Ordinals not listed, such as 15 or higher, throw NoWhenBranchMatchedException before
        // this return, so callers never get a fallback item.
        return section
    }
}
