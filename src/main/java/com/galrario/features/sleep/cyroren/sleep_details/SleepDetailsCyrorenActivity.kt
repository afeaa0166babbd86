/*
 * Shows a details screen in one of two variants, chosen by the `is_inspire_use` intent extra:
 * inspire use, or time asleep in bed. When content is bound it writes the variant's title,
 * subtitle, status and message string resources into the view model's `uiState` and publishes that
 * state as a result. `onResult` then binds the state and the view model to the layout.
 */
package com.galrario.features.sleep.cyroren.sleep_details

import android.os.Looper
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.base.ShowResultRunnable
import app.connection.viewmodel.ConnectionStateViewModel
import app.databinding.SleepDetailsCyrorenBinding
import app.evaluation.ui.GoalUiItem
import app.factory.AppUtils
import app.list.ObservableModel
import app.list.SuccessResult
import com.galrario.R
import kotlin.reflect.KClass

class SleepDetailsCyrorenActivity : BaseActivity() {
    override val layoutResId: Int
        get() = R.layout.activity_sleep_details_cyroren

    override val viewModelClass: KClass<out BaseViewModel>
        get() = SleepDetailsCyrorenViewModel::class

    /**
     * Recomputed from the intent on each read, so it follows the same extra as the content.
     */
    override val screenName: String
        get() = run {
            if (intent.getBooleanExtra("is_inspire_use", false)) {
                "inspire_use_details"
            } else {
                "asleep_in_bed_details"
            }
        }

    override fun onContentBound() {
        setSupportActionBar((binding as SleepDetailsCyrorenBinding).toolbar)
        supportActionBar?.let { AppUtils.configureActionBar(it, true, true, false) }

        val isInspireUse = intent.getBooleanExtra("is_inspire_use", false)

        val viewModel = viewModel as SleepDetailsCyrorenViewModel
        with(viewModel.uiState) {
            // Only the inspire-use variant starts with loading set.
            loading = isInspireUse
            titleField.set(if (isInspireUse) R.string.title_details_sleep else R.string.title_details_in_bed)
            subtitleField.set(if (isInspireUse) R.string.subtitle_inspire_use else R.string.subtitle_details_in_bed)
            statusField.set(if (isInspireUse) R.string.message_inspire_use else R.string.message_details_in_bed)
            messageField.set(if (isInspireUse) R.string.action_chart_inspire_use else R.string.action_chart_details_in_bed)

            // Replaces the handler created in the view model's init with a new GoalUiItem.
            actionHandler = GoalUiItem()
        }

        // Publish directly on the main thread, otherwise hand off to the main-thread executor
        val result = SuccessResult(viewModel.uiState)
        // Published after all fields are set, so the bound state already has the variant's texts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewModel.resultData.value = result
        } else {
            viewModel.appExecutors().mainThread.execute(ShowResultRunnable(viewModel, result))
        }
    }

    /**
     * Back handling runs first, then the Back press is tracked, here without a demo-mode check.
     * Returning true marks up navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        (viewModel as SleepDetailsCyrorenViewModel).trackEvent("Interaction", "Button Press", "Back", null)
        return true
    }

    override fun onResult(result: ObservableModel) {
        // Any result other than a ConnectionStateViewModel makes this cast throw.
        val uiState = result as ConnectionStateViewModel

        super.onResult(uiState)

        val binding = binding as SleepDetailsCyrorenBinding
        binding.setUiState(uiState)
        binding.setViewModel(viewModel as SleepDetailsCyrorenViewModel)
    }

}
