/*
 * Holds the sleep goal choice and decides what closing or saving does. selectedSleepTime is the
 * pending choice and savedSleepGoal the stored user record. Closing with a pending choice that
 * differs from the saved goal raises a confirm dialog wired to SleepGoalLeaveDialogAction;
 * otherwise closing navigates with SimpleNavigation(2). Saving tracks the choice as decimal hours,
 * then either closes when nothing is selected or runs SleepGoalRunnable with code 1 on the network
 * executor.
 */
package com.galrario.features.sleepGoal

import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.chart.FeatureFlags
import app.inject.UserRepository
import app.list.MessageDialogUiModel
import app.profile2.UserEntity
import app.navigation.SimpleNavigation
import sections.SectionRepository
import app.sleepgoal.SleepGoalLeaveDialogAction
import app.sleepgoal.SleepGoalRunnable
import app.sleepgoal.SleepGoalState
import java.time.LocalTime

class SleepGoalViewModel(
    val userRepository: UserRepository,
    val sectionsRepository: SectionRepository
) : BaseViewModel() {

    /**
     * SleepGoalActivity fills this map, and insertion order keeps the options running from 4h to
     * 10h.
     */
    val sleepGoalOptions: LinkedHashMap<String, LocalTime> = LinkedHashMap()

    /**
     * Null means no choice yet, and both close and save treat that as nothing to keep.
     */
    var selectedSleepTime: LocalTime? = null
    /**
     * When this is null, any non-null choice counts as a change.
     */
    var savedSleepGoal: UserEntity? = null
    val sleepGoalState: SleepGoalState = SleepGoalState("", R.color.load_doctors_job_res_id, true)

    fun onCloseRequested() {
        // The alert is tracked on every close request, including those that navigate straight
        // away.
        this.trackAlert("Alert - Changes won't be saved", "sleep_goal")

        val time = this.selectedSleepTime
        val savedGoal = this.savedSleepGoal
        // With a saved 08:00, choosing 08:00 navigates away and choosing 07:30 shows the dialog.
        // With nothing selected, it navigates regardless of the saved goal.
        val shouldSave = time != savedGoal?.sleepGoal && this.selectedSleepTime != null
        if (shouldSave) {
            val title = this.resourceProvider().getString(R.string.sleep_goal_view_model_title)
            val content = this.resourceProvider().getString(R.string.sleep_goal_view_model_content)
            val positiveText = this.resourceProvider().getString(R.string.sleep_goal_view_model_positive_text)
            val positiveRunnable = SleepGoalLeaveDialogAction(this, 0)
            val negativeText = this.resourceProvider().getString(R.string.sleep_goal_view_model_negative_text)
            val negativeRunnable = SleepGoalLeaveDialogAction(this, 1)
            val dialog = MessageDialogUiModel(
                title,
                content,
                positiveText,
                positiveRunnable,
                negativeText,
                negativeRunnable
            )
            this.uiEvents.setValue(dialog)
        } else {
            val navEvent = SimpleNavigation(2)
            this.navigate(navEvent)
        }
    }

    fun onSaveClicked() {
        val demoModeActive = FeatureFlags.demoMode
        // Demo mode closes without hiding the keyboard, loading or tracking.
        if (demoModeActive) {
            val navEvent = SimpleNavigation(2)
            this.navigate(navEvent)
            return
        }

        hideKeyboard()
        this.sleepGoalState.isLoading.set(true)

        val time = this.selectedSleepTime
        val hour = time?.hour ?: run { null }
        val minute = time?.minute ?: run { null }
        // The time becomes decimal hours for tracking: 07:30 gives 7 + 30/60 = 7.5. With no
        // selection, the metric is null.
        val metric = if (hour != null && minute != null) {
            var decimalMinutes = (minute / 60.0)
            hour.toFloat() + decimalMinutes.toFloat()
        } else {
            null
        }
        this.trackEvent("Interaction", "Button Press", "Save", metric)

        // Nothing selected means nothing to store, so the screen closes with the same navigation
        // code as an unchanged close.
        if (this.selectedSleepTime == null) {
            val navClose = SimpleNavigation(2)
            this.navigate(navClose)
        } else {
            val executor = this.appExecutors()
            val runnable = SleepGoalRunnable(this, 1)
            // This runs off the main thread on the network executor, after the loading flag is
            // set.
            executor.networkIO.execute(runnable)
        }
    }
}
