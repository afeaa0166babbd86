package com.galrario.features.sleep.cyroren.selsaVia.step6

import app.databinding.SelsaViaStepSixBinding
import app.factory.AppUtils
import app.list.ObservableModel
import com.galrario.R
import navigation.SelsaViaActivity
import s3.SelsaViaStepSixUiItem
import kotlin.reflect.KClass

/**
 * Step six of the order flow; back press and the toolbar up arrow are both disabled.
 */
class SelsaViaStepSixActivity : SelsaViaActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val layoutResId: Int
        get() = R.layout.activity_cyroren_order_step_six

    override val viewModelClass: KClass<SelsaViaStepSixViewModel>
        get() = SelsaViaStepSixViewModel::class

    override val screenName: String?
        get() = null

    override fun onContentBound() {
        val binding2 = this.binding as SelsaViaStepSixBinding
        val toolbar = binding2.toolbar
        setSupportActionBar(toolbar)
        val supportActionBar2 = this.supportActionBar
        if (supportActionBar2 != null) {
            AppUtils.configureActionBar(supportActionBar2, false, false, false)
        }
        readIntentExtras()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this step
    }

    /**
     * Delegates to the empty back handler, so the up arrow does nothing but is reported as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The cast assumes only a SelsaViaStepSixUiItem is posted as a result.
     */
    override fun onResult(result: ObservableModel) {
        val item2 = result as SelsaViaStepSixUiItem
        super.onResult(item2)
        val binding2 = this.binding as SelsaViaStepSixBinding
        binding2.setStepState(item2)
        val viewModel2 = this.viewModel as SelsaViaStepSixViewModel
        binding2.setViewModel(viewModel2)
    }
}
