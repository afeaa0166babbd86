/*
 * Hosts the sleep consistency details screen. Once the layout is bound, it loads details for the
 * date in the intent through the view model. Each result that arrives is cast to
 * SleepConsistencyUiState and bound to the layout together with the view model. The system back
 * button and the toolbar's up arrow both record a "Back" press unless demo mode is on.
 */
package com.galrario.features.sleep.cyroren.sleepConsistency

import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import app.chart.Config
import app.databinding.AbstractSleepConsistencyBinding
import app.enummap3.SleepConsistencyUiState
import app.factory.AppUtils
import app.list.ObservableModel
import app.util.DateTimeUtils
import com.galrario.R
import java.time.LocalDate

class SleepConsistencyActivity : BaseActivity() {
    override val layoutResId: Int get() = R.layout.activity_sleep_consistency

    override val viewModelClass: KClass<out BaseViewModel> get() = SleepConsistencyViewModel::class

    override val screenName: String? get() = "sleep_consistency_details"

    /**
     * A missing "key_date" extra falls back to LocalDate.MIN, so loadDetails is still called with
     * a date.
     */
    override fun onContentBound() {
        setSupportActionBar((binding as AbstractSleepConsistencyBinding).toolbar)
        supportActionBar?.let { AppUtils.configureActionBar(it, true, true, false) }
        (viewModel as SleepConsistencyViewModel).loadDetails(intent.getStringExtra("key_date")?.let { DateTimeUtils.parseIsoDate(it) } ?: LocalDate.MIN)
        (binding as AbstractSleepConsistencyBinding).drawerView.setStubListener((binding as AbstractSleepConsistencyBinding).scrollView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val model = viewModel as SleepConsistencyViewModel
        if (!Config.FeatureFlags.demoMode) model.trackEvent("Interaction", "Button Press", "Back", null)
    }

    override fun onResult(result: ObservableModel) {
        val uiState = result as SleepConsistencyUiState
        super.onResult(uiState)
        (binding as AbstractSleepConsistencyBinding).setSleepItem(uiState)
        (binding as AbstractSleepConsistencyBinding).setViewModel(viewModel as SleepConsistencyViewModel)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Calls the superclass back handling rather than this class's onBackPressed, which would
        // record the Back event a second time.
        super.onBackPressed()
        val model = viewModel as SleepConsistencyViewModel
        if (!Config.FeatureFlags.demoMode) model.trackEvent("Interaction", "Button Press", "Back", null)
        return true
    }

    companion object {
        const val defaultIndex = 0
    }
}
