/*
 * Hosts step six of the SelsaVia flow. It installs the toolbar as the support action bar, reads
 * intent extras after binding, and binds each posted SelsaViaStepSixUiItem as the layout's step
 * state alongside its view model.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step6

import app.databinding.SelsaViaStepSixBinding
import app.factory.AppUtils
import app.list.ObservableModel
import com.galrario.R
import navigation.SelsaViaActivity
import s3.SelsaViaStepSixUiItem
import kotlin.reflect.KClass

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

    /**
     * setSupportActionBar has to run before supportActionBar is read. The null check skips
     * configuration only when no action bar exists.
     */
    override fun onContentBound() {
        val binding = this.binding as SelsaViaStepSixBinding
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            AppUtils.configureActionBar(actionBar, false, false, false)
        }
        readIntentExtras()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this step
    }

    /**
     * Up is sent through onBackPressed, so both back and up are inert here. True marks the event
     * as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The cast assumes only a SelsaViaStepSixUiItem is posted as a result.
     */
    override fun onResult(result: ObservableModel) {
        val stepState = result as SelsaViaStepSixUiItem
        super.onResult(stepState)
        val binding = this.binding as SelsaViaStepSixBinding
        // The item and the view model are re-bound on every result, so the layout always reflects
        // the latest posted instance.
        binding.setStepState(stepState)
        val model = this.viewModel as SelsaViaStepSixViewModel
        binding.setViewModel(model)
    }
}
