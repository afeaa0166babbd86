/*
 * Shows a confirmation screen whose text comes from a consent prompt passed in the intent. Once
 * content is bound, the activity sets up the toolbar and status bar and resolves the prompt. It
 * then puts the view model into loading and publishes a SuccessResult with the title, message and
 * yes/no labels to viewState. onResult receives that content, hides contentGroup (made visible in
 * onViewReady) and binds the content and view model. Back presses go to the view model instead of
 * the default handling.
 */
package com.galrario.features.confirmation

import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.base.ShowResultRunnable
import app.consent.ConfirmationContent
import app.consent.ConsentPrompt
import app.consent.ConsentPromptSwitchMap
import app.databinding.ConfirmationBinding
import app.factory.AppUtils
import app.list.ObservableModel
import app.list.SuccessResult
import com.galrario.R

class ConfirmationActivity : BaseActivity() {

    override val screenName: String? get() = "consent_for_data_use_cancel"

    override fun onViewReady() {
        val bindings = super.binding as ConfirmationBinding
        bindings.contentGroup.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        (super.viewModel as ConfirmationViewModel).onGoBack()
    }

    override val layoutResId get() = R.layout.activity_confirmation

    override fun onContentBound() {
        val bindings = super.binding as ConfirmationBinding
        setSupportActionBar(bindings.toolbar)
        window.statusBarColor = ContextCompat.getColor(this, R.color.screen_background_color_default)
        supportActionBar?.let { actionBar -> AppUtils.configureActionBar(actionBar, true, true, false) }
        val viewModel = super.viewModel as ConfirmationViewModel
        // A missing extra falls back to the cancellation confirmation prompt, as does an extra
        // that is not a ConsentPrompt on older platforms.
        val payload = this.takeIf { intent.hasExtra("confirmation_config") }?.let {
            // The typed extra lookup is only available on newer platform versions
            if (app.ui.AppUtils.isAndroid13OrLater()) {
                intent.getSerializableExtra("confirmation_config", ConsentPrompt::class.java)
            } else {
                intent.getSerializableExtra("confirmation_config") as? ConsentPrompt
            }
        }
            ?: ConsentPrompt.ConsentForDataUseCancellationConfirmation
        viewModel.showLoading()
        // Only the prompt mapped to ordinal 1 has content; any other prompt, or one absent from
        // the map, throws here.
        when (ConsentPromptSwitchMap.consentPromptOrdinals[payload] ?: -1) {
            1 -> {
                val content = ConfirmationContent(viewModel.textResolver.getString(R.string.title_alert), viewModel.textResolver.getString(R.string.dialog_msg_confirmation_cancel), viewModel.textResolver.getString(R.string.button_yes), viewModel.textResolver.getString(R.string.button_no))
                val result = SuccessResult(content)
                // viewState is set directly when already on the main thread; otherwise the update
                // is posted through the main-thread executor.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.viewState.value = result
                } else {
                    viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, result))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onResult(result: ObservableModel) {
        // A result of any other type fails this cast with a ClassCastException.
        result as ConfirmationContent
        super.onResult(result)

        (super.binding as ConfirmationBinding).contentGroup.visibility = View.GONE
        (super.binding as ConfirmationBinding).setContent(result)
        (super.binding as ConfirmationBinding).setViewModel(super.viewModel as ConfirmationViewModel)
    }

    override val viewModelClass get() = ConfirmationViewModel::class
}
