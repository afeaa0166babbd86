/*
 * Shows heart-rate details for the date passed in the "key_date" extra. Once content is bound, it
 * sets up the toolbar, parses the date and asks the view model to load. Each result is cast to
 * HeartRateDetailsState and bound to the layout. The back button and toolbar up both leave the
 * screen and log one back event, except in demo mode.
 */
package com.galrario.features.sleep.cyroren.heartRate

import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.databinding.HeartRateBinding
import com.galrario.R
import app.chart.Config
import app.util.parseIsoDate
import app.enummap.HeartRateDetailsState
import kotlin.reflect.KClass
import app.list.ObservableModel
import app.factory.AppUtils

class HeartRateDetailsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onContentBound() {
        // The binding must be a HeartRateBinding, or this cast throws.
        setSupportActionBar((binding as HeartRateBinding).toolbar)
        supportActionBar?.apply {
            AppUtils.configureActionBar(this, true, true, false)
        }
        // A missing date extra yields null and an unparsable one LocalDate.MIN, which lead the view
        // model to show its empty state.
        val date = intent.getStringExtra("key_date")?.parseIsoDate()
        (viewModel as HeartRateDetailsViewModel).loadHeartRateDetails(date)
    }

    override val screenName: String? get() = "heart_rate_details"

    override val layoutResId: Int get() = R.layout.activity_heart_rate_details

    override val viewModelClass: KClass<out BaseViewModel> get() = HeartRateDetailsViewModel::class

    override fun onResult(result: ObservableModel) {
        // The result is cast to HeartRateDetailsState, so any other model type makes this throw.
        with(result as HeartRateDetailsState) {
            // The base class handles the result before the layout gets the new model.
            super.onResult(this)
            (binding as HeartRateBinding).setModel(result)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (!Config.demoMode) {
            (viewModel as HeartRateDetailsViewModel).logEvent("Interaction", "Button Press", "Back", null)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // This calls the superclass handler directly, not this class's onBackPressed, so a tap on
        // up logs the back event only once.
        super.onBackPressed()
        if (!Config.demoMode) {
            (viewModel as HeartRateDetailsViewModel).logEvent("Interaction", "Button Press", "Back", null)
        }
        // Returning true tells the framework the up navigation was handled.
        return true
    }
}
