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

/**
 * Lets the user choose a nightly sleep goal; it can be opened from the menu or from elsewhere.
 */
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
        val viewModel2 = this.viewModel as SleepGoalViewModel
        val booleanExtra = this.intent.getBooleanExtra("is_started_from_menu", false)
        val map = viewModel2.sleepGoalOptions
        // Labels must stay in the same order and count as the generated times; zip pairs them by
        // index and would silently drop unmatched entries.
        val time = listOf(
            "4h", "4h 30min", "5h", "5h 30min", "6h", "6h 30min", "7h",
            "7h 30min", "8h", "8h 30min", "9h", "9h 30min", "10h"
        )
        // Goal options from 4:00 to 10:00 in 30-minute steps, paired with the labels above
        val time2 = generateSequence(LocalTime.of(4, 0), { it.plusMinutes(30) })
            .takeWhile { !it.isAfter(LocalTime.of(10, 0)) }.toList()
        // Insertion order is kept by the LinkedHashMap, so options appear from shortest to
        // longest.
        map.putAll(time.zip(time2))
        val item = viewModel2.sleepGoalState
        // Screen behaviour and colour resource depend on whether it was opened from the menu.
        item.isEnabled = booleanExtra
        item.goalHour = if (booleanExtra) R.color.load_doctors_job_res_id else R.drawable.ic_sleep_goal_activity_goal_hour
        val executor = viewModel2.appExecutors()
        val runnable1 = SleepGoalRunnable(viewModel2, 0)
        // Loads the saved goal off the main thread while the current state is published.
        executor.diskIO.execute(runnable1)
        val result = SuccessResult(item)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewModel2.viewState.setValue(result)
        } else {
            viewModel2.appExecutors().mainThread.execute(ShowResultRunnable(viewModel2, result))
        }
    }

    override fun onResult(result: ObservableModel) {
        val item = result as SleepGoalState
        val binding2 = this.binding as SleepGoalBinding
        val viewModel2 = this.viewModel as SleepGoalViewModel
        binding2.setViewModel(viewModel2)
        binding2.setGoalState(item)
    }
}
