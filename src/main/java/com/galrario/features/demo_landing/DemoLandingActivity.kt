/*
 * Hosts the demo landing screen on the four-button layout. onResult wires the second button to the
 * delivered FlagState and the first button to the view model as ChoiceListener. onResume stops the
 * view model's session timer worker while demo mode is on.
 */
package com.galrario.features.demo_landing

import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.chart.Config
import app.databinding.FourButtonsBinding
import app.demo.landing.ChoiceListener
import app.demo.landing.FlagState
import app.list.ObservableModel
import com.galrario.R
import kotlin.reflect.KClass

class DemoLandingActivity : BaseActivity() {

    override val layoutResId: Int
        get() = R.layout.activity_demo_landing

    override val viewModelClass: KClass<out BaseViewModel>
        get() = DemoLandingViewModel::class

    override fun onResume() {
        super.onResume()
        (viewModel as DemoLandingViewModel).run {
            if (Config.demoMode) {
                // In demo mode the session timer worker is cancelled each time the screen comes
                // back to the foreground.
                sessionTimer.worker.cancel()
            }
        }

    }

    /**
     * The view model is bound as the button listener, so it must implement ChoiceListener or
     * the cast fails.
     */
    override fun onResult(result: ObservableModel) {
        val flagState = result as FlagState
        (binding as FourButtonsBinding).setSecondListener(flagState)
        (binding as FourButtonsBinding).setFirstListener(viewModel as ChoiceListener)
    }

    override val screenName: String?
        get() = null
}
