/*
 * Drives a step-by-step sleep tour over a PeldeRoUiItem filled with preset values. The key order
 * of the workflow's step map decides the sequence. startTour resets to the first step and loads
 * user status. Each positive press moves to the next key, rebuilds the step item, adjusts the
 * screen for that step and publishes it through showSuccess. On the last step, or on any negative
 * press, it loads the tracker mode and leaves for the focus sleep screen; with notifications off,
 * the last step instead posts a dialog event or navigates elsewhere, depending on the Android
 * version.
 */
package com.galrario.features.sleep.peldeRo

import app.account.coroutine.LoadSelectedSourceForUserAction
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.callbacks2.SectionClick
import app.chart.data.HeaderUiItem
import app.chart.data.ScreenListener
import app.chart.data.SingleLineUiItem
import com.galrario.R
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.features.base.BaseViewModel
import com.lanletix.tooltipdialog.CyrorenData
import app.launch.ModelFactory
import app.chart.Config
import app.peldero.LoadUserStatusAction
import app.peldero.LoadWorkflowAction
import app.peldero.NavigationMode
import app.peldero.PeldeRoStepFactory
import app.peldero.PeldeRoStepType
import app.peldero.PeldeRoUiItem
import app.peldero.TourWorkflow
import app.data.healthtracker.TrackerModeResolver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.message.EdgeMode
import app.list.ValueOutcome
import app.navigation.MainOrDevicesNavigation
import app.navigation.SimpleNavigation
import sleep.BadgeSectionUiData
import sleep.FeelingSectionUiData
import sleep.SleepFeature
import sleep.SleepUseCardUiItem
import app.sleepgoal.SleepGoalState
import app.ui.AppUtils
import app.ui.FocusTarget
import app.sleep.cyroren.AlertType
import app.sleep.cyroren.Direction
import app.sleep.cyroren.TooltipView
import app.sleep.cyroren.WeekSleepState
import app.sleep.cyroren.CyrorenSleepDateUiItem

class PeldeRoViewModel(
    val workflowAction: TrackerModeResolver,
    val loadUserAction: LoadSelectedSourceForUserAction
) : BaseViewModel(), TooltipView, ScreenListener {

    val cyrorenRepository = ModelFactory(11)

    /**
     * step and uiState are derived from this value at construction, so after changing it
     * resetUiState must run for step to belong to the new map.
     */
    var workflow = TourWorkflow.INSPIRE_ONLY

    /** The user's enabled integrations, as an edge mode; NO_DATA until the user is loaded. */
    val integrationTypeState = MutableStateFlow(EdgeMode.NO_DATA)

    /**
     * Steps follow the key order of stepMap, and the first key is the start.
     */
    var step = workflow.stepMap().keys.first()

    /**
     * Preset values shown during the tour; later steps overwrite parts of this state in place.
     */
    val uiState = PeldeRoUiItem(
        step = ObservableField(step),
        peldeRoStepUiItem = PeldeRoStepFactory.createStepItem(step, workflow),
        feelingSection = FeelingSectionUiData(
            R.string.sleep_screen_how_slept_last_night_title,
            R.drawable.slide_left_neg_1,
            0,
            R.string.scale_title1
        ),
        sleepGoalUiItem = SleepGoalState(
            sleepGoal = "6h",
            goalHour = R.drawable.sleep_goal_temp,
            isEnabled = false
        ),
        drawerUiItem = ModelFactory.createDefaultTrackerModel(),
        sleepCardItem = SleepUseCardUiItem(
            titleRes = R.string.focus_sleep_current_sleep_goal_title,
            subTitleRes = R.string.focus_sleep_current_sleep_goal_description,
            sleepCardType = SleepFeature.SleepGoal,
            badgeSectionUiData = BadgeSectionUiData(
                descriptionStreakResourceId = R.string.sleep_goal_consistency_badge_title,
                imageStreakResourceId = R.drawable.ic_badge_locked,
                progressStreakCount = "18",
                completedPercentage = 75,
                percentageToNextBadge = 25,
                type = PersonalBestType.SleepGoal,
                isStreakCompleted = false,
                achievementId = null
            ),
            priority = 2
        )
    )

    /**
     * Resetting first means a repeated start begins at step one before the user status load runs.
     */
    fun startTour() {
        resetUiState()
        viewModelScope.launch {
            LoadUserStatusAction(this@PeldeRoViewModel)()
        }
    }

    /** Puts the tour back on the workflow's first step. */
    fun resetUiState() {
        step = workflow.stepMap().keys.first()
        uiState.step.set(step)
        uiState.peldeRoStepUiItem = PeldeRoStepFactory.createStepItem(step, workflow)
    }

    /**
     * These listener callbacks are left empty, so the tour does not react to them.
     */
    override fun onBack() {}
    override fun onDirection(swipeDirection: Direction) {}
    override fun onEvent(sectionClick: SectionClick) {}
    override fun onFeatureSelected(sleepUseCardType: SleepFeature) {}
    override fun onSelect(cyrorenSleepDateUiItem: CyrorenSleepDateUiItem) {}

    override fun onPositiveButtonClicked() {
        // The tracked label mirrors the button text for the step: on the notification step it
        // reads Done when notifications are already on, else Allow.
        trackInteraction("Interaction", "Button Press", when(step) {
            PeldeRoStepType.Welcome -> "Get Started"
            PeldeRoStepType.SleepFocusAutomatic -> if (areNotificationsEnabled()) "Done" else "Allow"
            else -> "Next"
        }, null)

        // On the last step the tour finishes instead of advancing.
        if (workflow.stepMap().keys.last() == step) {
            // Demo mode skips loading the tracker mode, and the navigation below happens either
            // way.
            if (!Config.demoMode) {
                viewModelScope.launch {
                    workflowAction.loadTrackerMode()
                }
            }

            when {
                areNotificationsEnabled() -> {
                    navigateToFocusSleep()
                    return
                }

                // From Android 13 a dialog event is posted and no navigation happens here, while
                // older versions navigate directly.
                !areNotificationsEnabled() && AppUtils.isAndroid13OrLater() -> {
                    dialogEvents.postValue(ValueOutcome(711))
                    return
                }

                !areNotificationsEnabled() && !AppUtils.isAndroid13OrLater() -> navigate(SimpleNavigation(22))
            }
            return
        }

        // Moves to the next key; a step not found in the map gives index -1, so the tour would
        // restart at the first key.
        step = workflow.stepMap().keys.toList().let {
            it.get(it.indexOf(step) + 1)
        }

        uiState.peldeRoStepUiItem = PeldeRoStepFactory.createStepItem(step, workflow)
        // Alpha is this step's map value (0 when absent), and the offset is the largest value in
        // the map; with values 0, 40 and 80, moving to the second step gives alpha 40 and offset
        // 80.
        uiState.peldeRoStepUiItem.highlightAlpha = workflow.stepMap().get(step) ?: 0
        uiState.peldeRoStepUiItem.highlightOffset = Collections.max(workflow.stepMap().values).toInt()
        when(step) {
            PeldeRoStepType.CurrentSleep -> {
                // Only INSPIRE_ONLY and INSPIRE_AND_CYROREN map to a tracker type, and any other
                // workflow throws.
                val cyrorenData = ModelFactory.createWeeklyTrackerItems(
                    when(workflow) {
                        TourWorkflow.INSPIRE_ONLY -> HealthTrackerType.InspireRemote2580
                        TourWorkflow.INSPIRE_AND_CYROREN -> HealthTrackerType.Both
                        else -> throw IllegalArgumentException("Unsupported workflow")
                    },
                    true
                )
                // Today's item is found by its ISO date id and expanded; when it is absent, the
                // today field is null and the tooltip text falls back to empty strings.
                val nextSleepItem = cyrorenData.find { it -> it.id == LocalDate.now().toString() }?.also {
                    it.expanded.set(true)
                }
                uiState.sleepHistoryField.set(
                    WeekSleepState(ObservableArrayList<CyrorenSleepDateUiItem>().apply { addAll(cyrorenData) })
                )
                uiState.todaySleepField.set(nextSleepItem)
                uiState.loadingField.set(false)
                uiState.cyrorenData = CyrorenData(
                    inspireUse = nextSleepItem?.title ?: "",
                    sleepTime = nextSleepItem?.title ?: "",
                    inspireUseTitle =  stringResolver.getString(R.string.sleep_inspire_demo_time_asleep_description2),
                    sleepTimeTitle =  stringResolver.getString(R.string.sleep_inspire_demo_time_asleep_description1)
                )
            }

            PeldeRoStepType.Automatic -> {
                // The drawer header collapses on Automatic and expands on SleepQuality, and a null
                // header is skipped.
                with(uiState.drawerUiItem.headerUiItem.get()) {
                    this?.isExpanded?.set(false)
                }
            }

            PeldeRoStepType.SleepQuality -> {
                with(uiState.drawerUiItem.headerUiItem.get()) {
                    this?.isExpanded?.set(true)
                }
            }

            PeldeRoStepType.SleepFocusAutomatic -> {
                // With notifications already on, this step becomes a finish step with the done
                // title and button, and 0 clears the secondary button text resource.
                if (areNotificationsEnabled()) {
                    uiState.peldeRoStepUiItem.titleResId = R.string.sleep_onboarding_done_title
                    uiState.peldeRoStepUiItem.secondaryButtonResId = 0
                    uiState.peldeRoStepUiItem.buttonTextResId = R.string.sleep_onboarding_done_button
                }
            }

            else -> {
            }
        }

        uiState.step.set(step)
        // The header shows a fixed title on the report step and the tour-title steps, and
        // otherwise the current month as an abbreviated month name and year.
        uiState.userNameField.set(
            when(step) {
                PeldeRoStepType.SleepReport -> stringResolver.getString(R.string.focus_sleep_sleep_header_title)
                PeldeRoStepType.SleepFocusInspire, PeldeRoStepType.SleepFocusAutomatic -> stringResolver.getString(R.string.sleep_onboarding_title)
                else -> LocalDate.now().format(DateTimeFormatter.ofPattern("MMM yyyy"))
            }
        )

        // The feeling section is reset to its initial values on every advance.
        uiState.feelingSection = FeelingSectionUiData(
            R.string.sleep_screen_how_slept_last_night_title,
            R.drawable.slide_left_neg_1,
            0,
            R.string.scale_title1
        )

        // Publishes the updated state for the new step.
        showSuccess(uiState)
    }

    /**
     * Unlike the last-step path, this loads the tracker mode even in demo mode and never checks
     * notifications; steps other than Welcome and SleepFocusAutomatic track a null label.
     */
    override fun onNegativeButtonClicked() {
        viewModelScope.launch {
            workflowAction.loadTrackerMode()
        }
        trackInteraction("Interaction", "Button Press", when(step) {
            PeldeRoStepType.Welcome -> "No, thanks"
            PeldeRoStepType.SleepFocusAutomatic -> "Skip"
            else -> null
        }, null)
        navigateToFocusSleep()
    }

    override fun onDismiss() {}
    override fun onSwipe(direction: Direction) {}
    override fun onError(badge: BadgeSectionUiData) {}
    override fun onShow() {}

    override fun onViewAttached(contentView: View) {}
    override fun onViewClicked(view: View) {}

    override fun showResult(alertType: AlertType?) {}

    override fun attachListener(item: SingleLineUiItem) {}
    override fun onClose() {}
    override fun onRetry() {}
    override fun refresh() {}
    override fun setCallback(callback: HeaderUiItem?) {}

    override fun onSleepSummaryClicked() {}

    /**
     * The common exit used by the last step, a negative press and the permission result.
     */
    fun navigateToFocusSleep() = navigate(MainOrDevicesNavigation(FocusTarget.FOCUS_SLEEP))

    /** Loads the tour workflow for the screen's entry point and publishes the first step. */
    suspend fun loadWorkflow(entryPoint: NavigationMode) = LoadWorkflowAction(this, entryPoint)()

    /** The notification step ends once the permission request returns, whatever the answer. */
    fun onNotificationPermissionResult() = navigateToFocusSleep()
}
