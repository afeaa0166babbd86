/*
 * Shows snoring details for the day given by the `key_date` intent extra. The parsed date is
 * passed to `SnoringDetailsViewModel.loadSnoringData`, and each published `SnoringDetailsUiItem`
 * is bound as the summary model. Back and up both leave the screen and track a Back press outside
 * demo mode.
 */
package com.galrario.features.sleep.cyroren.snoring

import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.chart.FeatureFlags
import app.databinding.ActivitySnoringDetailsBinding
import app.factory.AppUtils
import app.list.ObservableModel
import app.util.DateTimeUtils
import com.galrario.R
import java.time.LocalDate
import kotlin.reflect.KClass
import snoring.ui.SnoringDetailsUiItem

class SnoringDetailsActivity : BaseActivity() {
    override val layoutResId: Int
        get() = R.layout.activity_snoring_details

    override val viewModelClass: KClass<out BaseViewModel>
        get() = SnoringDetailsViewModel::class

    override val screenName: String
        get() = "snoring_details"

    override fun onContentBound() {
        setSupportActionBar((binding as ActivitySnoringDetailsBinding).toolbar)
        supportActionBar?.let { AppUtils.configureActionBar(it, true, true, false) }

        // When the extra is absent, LocalDate.MIN is passed to the load.
        val date = intent.getStringExtra("key_date")
            ?.let { DateTimeUtils.parseDate(it) }
            ?: LocalDate.MIN

        (viewModel as SnoringDetailsViewModel).let {
            it.loadSnoringData(date)
        }
    }

    override fun onBackPressed() {
        // super runs first, so the screen is already finishing when the event is tracked.
        super.onBackPressed()
        (viewModel as SnoringDetailsViewModel).let {
            if (!FeatureFlags.demoMode) {
                it.trackEvent("Interaction", "Button Press", "Back", null)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Calls super.onBackPressed rather than this class's override, so the Back press is
        // tracked once here and not twice.
        super.onBackPressed()
        (viewModel as SnoringDetailsViewModel).let {
            if (!FeatureFlags.demoMode) {
                it.trackEvent("Interaction", "Button Press", "Back", null)
            }
        }
        return true
    }

    override fun onResult(result: ObservableModel) {
        // Any result other than a SnoringDetailsUiItem makes this cast throw.
        val uiItem = result as SnoringDetailsUiItem

        super.onResult(uiItem)

        val binding: ActivitySnoringDetailsBinding = binding as ActivitySnoringDetailsBinding
        binding.setSummaryModel(uiItem)
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
