/*
 * Hosts step one of the mat ordering journey on top of `SytaRelViewModel`. When content is bound
 * it sets up the action bar, logs an event if the screen was opened from a notification, and then
 * reads the intent extras. Pressing back tracks the press, releases the video and submits the step
 * as not completed. Each published `OfferStateModel` is bound to the layout together with the view
 * model.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step1

import app.databinding.SytaRelBinding
import app.factory.AppUtils
import app.list.ObservableModel
import sytaRel.OfferStateModel
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import navigation.SelsaViaActivity

public final class SytaRelActivity : SelsaViaActivity() {
    override val layoutResId: Int
        get() = R.layout.activity_cyroren_order_step_one

    override val viewModelClass: KClass<out BaseViewModel>
        get() = SytaRelViewModel::class

    override val screenName: String?
        get() = null

    override fun onContentBound() {
        // The layout must produce a SytaRelBinding, or this cast throws.
        setSupportActionBar((binding as SytaRelBinding).orderRoot)
        supportActionBar?.let { AppUtils.configureActionBar(it, false, false, false) }

        // Without extras the flag is false, so no notification event is sent.
        val isFromNotification = if (intent.extras != null) {
            intent.getBooleanExtra("is_from_notification", false)
        } else {
            false
        }
        if (isFromNotification) {
            (viewModel as SytaRelViewModel).trackEvent("Interaction", "Notification Press", "Cyroren available for order", null)
        }

        readIntentExtras()
    }

    /**
     * Does not call super; leaving the screen is done by the navigation in `submitStep(false)`.
     * The video is released first so its watched time is tracked before navigating away.
     */
    override fun onBackPressed() {
        (viewModel as SytaRelViewModel).let {
            it.trackButtonPress("Close")
            it.releaseVideo()
            it.submitStep(false)
        }
    }

    /**
     * Any result other than an OfferStateModel makes this cast throw.
     */
    override fun onResult(result: ObservableModel) {
        val offerState = result as OfferStateModel

        super.onResult(offerState)

        val binding = binding as SytaRelBinding
        binding.setOfferState(offerState)
        binding.setViewModel(viewModel as SytaRelViewModel)
    }

    public companion object {
        const val INITIAL_COUNT: Int = 0
    }
}
