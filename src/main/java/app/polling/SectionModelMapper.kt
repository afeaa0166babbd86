package app.polling

import app.screen.ConnectedScreen
import app.screen.EpworthSleepinessScreenPlaceholder
import app.screen.FaqScreen
import app.screen.FindADrSection
import app.screen.HorizontalScrollSection
import app.screen.InspireDeviceScreen
import app.screen.InspireIntent
import app.screen.InspireIntentScreen
import app.screen.MenuSection
import app.screen.ReminderScreen
import app.screen.ResourcesScreen
import app.screen.SectionItem
import app.screen.SignInFailure
import app.screen.VelteNiaScreen
import app.screen.UpdateSleepGoalSection
import app.chart.FeatureFlags
import app.chart.ScreenId
import app.chart.SectionRecord
import kotlin.NoWhenBranchMatchedException
import java.time.LocalDateTime

class SectionModelMapper : FeatureFlags<SectionRecord, SectionItem>() {
    /**
     * Argument order differs by type: some take priority before title, others title before
     * priority.
     */
    override fun map(value: SectionRecord): SectionItem {
        // A failure applies when its flag shares at least one bit with sectionGroup; zero matches
        // none.
        val eligibleSignInFailures =
            SignInFailure.values().filter { eventFailure ->
                (eventFailure.flag and value.sectionGroup) > 0
            }.toList()

        // Dispatches on the declaration position of the section type
        val section = when (value.sectionType.ordinal) {
            // These three positions all yield the same empty horizontal scroll and ignore the
            // record's id, title and failures.
            0, 4, 14 -> {
                HorizontalScrollSection(
                    "",
                    "",
                    0,
                    ScreenId.STDHorizontalScroll,
                    emptyList()
                )
            }
            1 -> {
                FindADrSection(
                    value.sectionId,
                    value.priority,
                    value.title,
                    eligibleSignInFailures
                )
            }
            // Position 2 builds an update-goal section from id, priority, title and failures.
            2 -> {
                UpdateSleepGoalSection(
                    value.sectionId,
                    value.priority,
                    value.title,
                    eligibleSignInFailures
                )
            }
            // Only this branch also sets an intent after construction.
            3 -> {
                InspireIntentScreen(
                    value.sectionId,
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
                    value.sectionId,
                    value.title,
                    value.priority,
                    ScreenId.Faq,
                    eligibleSignInFailures
                )
            }
            6 -> {
                InspireDeviceScreen(
                    value.sectionId,
                    value.title,
                    value.priority,
                    ScreenId.CreateAnAccount,
                    eligibleSignInFailures
                )
            }
            // Both dates are set to the earliest representable time after construction.
            7 -> {
                VelteNiaScreen(
                    value.sectionId,
                    value.title,
                    value.priority,
                    ScreenId.VirtualCheckIn,
                    eligibleSignInFailures
                ).apply {
                    effectiveDate = LocalDateTime.MIN
                    expirationDate = LocalDateTime.MIN
                }
            }
            8 -> {
                ConnectedScreen(
                    value.sectionId,
                    value.title,
                    value.priority,
                    ScreenId.ConnectRemote,
                    eligibleSignInFailures
                )
            }
            9 -> {
                ResourcesScreen(
                    value.sectionId,
                    value.priority,
                    value.title,
                    eligibleSignInFailures
                )
            }
            10 -> {
                EpworthSleepinessScreenPlaceholder(
                    value.sectionId,
                    value.title,
                    value.priority,
                    ScreenId.EpworthSleepinessScale,
                    eligibleSignInFailures
                )
            }
            11 -> {
                MenuSection(
                    value.sectionId,
                    value.title,
                    value.priority,
                    ScreenId.MyDranoNor,
                    eligibleSignInFailures
                )
            }
            // Positions 12 and 13 build the same type and differ only in target screen.
            12 -> {
                ReminderScreen(
                    value.sectionId,
                    value.title,
                    value.priority,
                    ScreenId.CompleteAccountCreation,
                    eligibleSignInFailures
                )
            }
            13 -> {
                ReminderScreen(
                    value.sectionId,
                    value.title,
                    value.priority,
                    ScreenId.CyrorenMatCard,
                    eligibleSignInFailures
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Any position above 14 throws NoWhenBranchMatchedException rather than being skipped.
        return section
    }
}
