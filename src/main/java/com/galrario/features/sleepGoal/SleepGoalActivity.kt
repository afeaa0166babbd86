/*
 * Sets up the sleep goal screen. It fills the view model's option map with thirteen labelled times
 * and enables the goal state only when the screen was opened from the menu. It then starts
 * SleepGoalRunnable with code 0 on the disk executor and publishes the state as a success result.
 * Each result is bound back into the layout together with the view model.
 */
package com.galrario.features.sleepGoal

import android.os.Looper
import app.base.BaseActivity
import app.base.ShowResultRunnable
import app.databinding.SleepGoalBinding
import app.list.ObservableModel
import app.list.SuccessResult
import app.sleepgoal.SleepGoalRunnable
import app.sleepgoal.SleepGoalState
import com.galrario.R
import java.time.LocalTime
import kotlin.reflect.KClass

open class SleepGoalActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val layoutResId: Int
        get() = R.layout.activity_sleep_goal

    override val viewModelClass: KClass<SleepGoalViewModel>
        get() = SleepGoalViewModel::class

    override val screenName: String?
        get() = "sleep_goal"

    override fun onContentBound() {
        val model = this.viewModel as SleepGoalViewModel
        // This defaults to false when the extra is absent, which leaves the goal state disabled.
        val startedFromMenu = this.intent.getBooleanExtra("is_started_from_menu", false)
        val map = model.sleepGoalOptions
        val labels = listOf(
            "4h", "4h 30min", "5h", "5h 30min", "6h", "6h 30min", "7h",
            "7h 30min", "8h", "8h 30min", "9h", "9h 30min", "10h"
        )
        // Goal options from 4:00 to 10:00 in 30-minute steps, paired with the labels above
        val times = generateSequence(LocalTime.of(4, 0), { it.plusMinutes(30) })
            .takeWhile { !it.isAfter(LocalTime.of(10, 0)) }.toList()
        // zip pairs by position and stops at the shorter list, so labels and times must stay the
        // same length. For example, the ninth label "8h" maps to 08:00, and !isAfter keeps 10:00
        // itself as the last entry. Repeated calls overwrite the same keys rather than adding new
        // ones.
        map.putAll(labels.zip(times))
        val item = model.sleepGoalState
        item.isEnabled = startedFromMenu
        item.goalHour = if (startedFromMenu) R.color.load_doctors_job_res_id else R.drawable.ic_sleep_goal_activity_goal_hour
        val executor = model.appExecutors()
        val loadSavedGoal = SleepGoalRunnable(model, 0)
        // This runs off the main thread on the disk executor and is started before the state is
        // published.
        executor.diskIO.execute(loadSavedGoal)
        val result = SuccessResult(item)
        // setValue is only used on the main thread. Elsewhere the result goes through the
        // main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            model.viewState.setValue(result)
        } else {
            model.appExecutors().mainThread.execute(ShowResultRunnable(model, result))
        }
    }

    override fun onResult(result: ObservableModel) {
        // The cast assumes only a SleepGoalState is posted. Both state and view model are re-bound
        // on every result.
        val item = result as SleepGoalState
        val binding = this.binding as SleepGoalBinding
        val model = this.viewModel as SleepGoalViewModel
        binding.setViewModel(model)
        binding.setGoalState(item)
    }
}
