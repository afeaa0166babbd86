/*
 * Shows the sleep summary screen. After the layout is bound, it reads the Cyroren day item from
 * the intent and hands it to the view model's bindSummary. Each SleepSummaryUiItem result that
 * arrives is then bound to the layout together with the view model.
 */
package com.galrario.features.sleep.cyroren.sleepSummary

import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import app.databinding.SleepSummaryBinding2
import app.factory.AppUtils
import app.launch.IntentExtras
import app.list.ObservableModel
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.sleep3.SleepSummaryUiItem
import app.ui.AppUtils as UiAppUtils
import com.galrario.R

/**
 * Shows the sleep summary for the Cyroren day item passed in the intent.
 */
class SleepSummaryActivity : BaseActivity() {
    override val layoutResId: Int get() = R.layout.activity_sleep_summary

    override val viewModelClass: KClass<out BaseViewModel> get() = SleepSummaryViewModel::class

    override val screenName: String? get() = null

    override fun onContentBound() {
        setSupportActionBar((binding as SleepSummaryBinding2).toolbar)
        supportActionBar?.let { AppUtils.configureActionBar(it, true, true, false) }
        // From Android 13 on, the item is read through IntentExtras. On older versions the
        // serializable extra is cast with as?, so a missing or wrongly typed extra gives null, and
        // bindSummary then leaves the state untouched.
        val sleepCyroren: CyrorenSleepDateUiItem? = if (UiAppUtils.isAndroid13OrLater()) {
            IntentExtras.getCyrorenSleepDataUiItem(intent) as CyrorenSleepDateUiItem?
        } else {
            intent.getSerializableExtra("cyroren_sleep_data_ui_item") as? CyrorenSleepDateUiItem
        }
        (viewModel as SleepSummaryViewModel).bindSummary(cyroren = sleepCyroren)
        (binding as SleepSummaryBinding2).drawer.setStubListener((binding as SleepSummaryBinding2).scrollView)
    }

    override fun onResult(result: ObservableModel) {
        val uiState = result as SleepSummaryUiItem
        super.onResult(uiState)
        val summaryBinding = binding as SleepSummaryBinding2
        summaryBinding.setViewState(uiState)
        summaryBinding.setViewModel(viewModel as SleepSummaryViewModel)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation runs the normal back handling and then records a Back press, with no
        // demo-mode check.
        onBackPressed()
        (viewModel as SleepSummaryViewModel).trackEvent("Interaction", "Button Press", "Back", null)
        return true
    }

    companion object {
        const val defaultIndex = 0
    }
}
