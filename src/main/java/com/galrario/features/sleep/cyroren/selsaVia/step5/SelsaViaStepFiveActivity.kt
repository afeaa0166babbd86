/*
 * Hosts step five of the SelsaVia flow. It installs the binding's toolbar as the support action
 * bar and reads the intent extras once content is bound. Each posted state is bound into the
 * layout together with SelsaViaStepFiveViewModel, so layout handlers call that view model
 * directly.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step5

import app.databinding.SelsaViaStepFiveBinding
import app.factory.AppUtils
import app.list.ObservableModel
import com.galrario.R
import navigation.SelsaViaActivity
import r3.SelsaViaStepFiveUiItem
import kotlin.reflect.KClass

class SelsaViaStepFiveActivity : SelsaViaActivity() {
      
    companion object {
        const val DEFAULT_VALUE = 0
    }
    
    override val layoutResId: Int
        get() = R.layout.activity_cyroren_order_step_five

    override val viewModelClass: KClass<SelsaViaStepFiveViewModel>
        get() = SelsaViaStepFiveViewModel::class

    override val screenName: String?
        get() = null

    /**
     * The toolbar is installed before supportActionBar is read, so the null check only skips
     * configuration when no action bar exists. Intent extras are read after the binding is ready.
     */
    override fun onContentBound() {
        val binding = this.binding as SelsaViaStepFiveBinding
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
     * The toolbar's up arrow is routed through onBackPressed, so up does nothing, just like back.
     * Returning true reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The cast assumes the view model only ever posts a SelsaViaStepFiveUiItem; any other
     * result type throws.
     */
    override fun onResult(result: ObservableModel) {
        val state = result as SelsaViaStepFiveUiItem
        super.onResult(state)
        val binding = this.binding as SelsaViaStepFiveBinding
        // The posted item becomes the layout's state, and the same view model is re-bound on every
        // result.
        binding.setState(state)
        val model = this.viewModel as SelsaViaStepFiveViewModel
        binding.setViewModel(model)
    }
}
