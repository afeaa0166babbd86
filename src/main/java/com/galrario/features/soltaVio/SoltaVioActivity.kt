/*
 * Hosts the signal check screen: it binds LoadingScreenBinding, wires the support link and renders
 * each result delivered to onResult as a SoltaVioUiItem. SoltaVioViewModel is registered as a
 * lifecycle observer in onCreate and removed in onDestroy, so the view model's own onResume
 * restarts signal collection on every resume. The two share isActivityResumed and pendingStatus.
 * The view model parks a status change in pendingStatus while the screen is not resumed, and this
 * activity's onResume tracks it and clears it.
 */
package com.galrario.features.soltaVio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.BaseActivity
import com.google.android.material.color.MaterialColors
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.databinding.LoadingScreenBinding
import app.soltavio.ActivityHost
import app.soltavio.SoltaVioUiItem
import app.soltavio.UnderlinedLinkSpan
import app.list.ObservableModel
import kotlin.reflect.KClass

/**
 * Implements ActivityHost so it can hand itself to the binding's setState in onResult.
 */
class SoltaVioActivity : BaseActivity(), ActivityHost {

    companion object {
        /**
         * Result code to return when the operation is canceled.
         */
        const val RESULT_CANCELED = Activity.RESULT_CANCELED
    }

    /**
     * Sets up the toolbar, the status bar color and the support link once the layout is bound.
     */
    override fun onContentBound() {
        // This cast, like every binding cast here and in onResult, throws ClassCastException if
        // the bound layout is anything other than LoadingScreenBinding.
        setSupportActionBar((binding as LoadingScreenBinding).toolbar)

        // Status bar takes the surface color, with white as fallback
        window.statusBarColor = MaterialColors.getColor(
                this,
                R.attr.colorSurfaceContainer,
                ContextCompat.getColor(this, R.color.color_white)
        )

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Handle the "Need Support?" text link
        (binding as LoadingScreenBinding).footerView.text = getString(R.string.need_support)
        // The number text serves both as the analytics label and as the substring to underline.
        val customerServiceNumberText = getString(R.string.solta_vio_activity_customer_service_number_text)
        // A click tracks the event, then opens the system dialer with ACTION_DIAL.
        val contactSupportAction = {
            (viewModel as SoltaVioViewModel).trackEvent("Action Button", "Need Support Link", getString(R.string.solta_vio_activity_customer_service_number_text), null)
            startActivity(Intent(Intent.ACTION_DIAL))
        }
        // Make the link part of the text underlined and the whole text clickable
        with((binding as LoadingScreenBinding).statusView) {
            // Built from statusView's text as the layout set it, not from footerView, which just
            // got its own text above.
            val spannable = SpannableString(text)
            val linkStart = text.indexOf(customerServiceNumberText)
            // Throws IllegalStateException when the number text is not found in statusView's text.
            check(linkStart != -1) { "link must be contained with text in makeUnderlinedLink." }
            // The span covers [linkStart, linkStart + length): a number found at index 20 with 12
            // characters underlines characters 20 to 31, and EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge outside the span.
            spannable.setSpan(
                    UnderlinedLinkSpan(),
                    linkStart,
                    linkStart + customerServiceNumberText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod lets link spans in the text react to touches; the text is then
            // reassigned so the view shows the spanned copy.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
            // A tap anywhere on statusView starts the support action, not only a tap on the
            // underlined part.
            setOnClickListener { contactSupportAction() }
        }
    }

    override val layoutResId: Int
        get() = R.layout.activity_signal_check

    override val viewModelClass: KClass<out BaseViewModel>
        get() = SoltaVioViewModel::class

    override val screenName: String
        get() = "connection_checker"

    override fun onCreate(savedInstanceState: Bundle?) {
        // As an observer, the view model receives this activity's lifecycle events, so its
        // onResume starts a fresh signal collection each time the screen resumes.
        super.onCreate(savedInstanceState)
        // Register the ViewModel as a lifecycle observer
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        // Pairs with onCreate, so the view model stops getting events from this destroyed
        // activity.
        super.onDestroy()
        // Unregister the ViewModel as a lifecycle observer
        lifecycle.removeObserver(viewModel)
    }

    override fun onResume() {
        // With the flag set, applySignalStatus tracks status changes at once instead of parking
        // them in pendingStatus.
        super.onResume()
        (viewModel as SoltaVioViewModel).apply {
            // Mark activity as resumed
            isActivityResumed = true
            // If a pending status update exists, log it now
            pendingStatus?.let {
                trackEvent(
                        "Information",
                        "Signal Status",
                        it,
                        null
                )
                // Cleared after tracking, so the same parked status is not tracked again on the
                // next resume.
                pendingStatus = null
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The canceled result is set before going back so the caller receives it; returning true
        // marks the up action as handled.
        setResult(RESULT_CANCELED)
        onBackPressed()
        return true
    }

    override fun onResult(result: ObservableModel) {
        // Results must be SoltaVioUiItem. Any other type throws a cast error.
        val soltaVioUiState = result as SoltaVioUiItem
        val screenBinding = binding as LoadingScreenBinding
        screenBinding.apply {
            // Items, host and view state go to the binding first, then the header and button views
            // are updated directly from the same state.
            setItems(soltaVioUiState.signals)
            setState(this@SoltaVioActivity)
            setViewState(soltaVioUiState)

            // Update the header icon
            val drawable = if (soltaVioUiState.showYoureAllSet) {
                ContextCompat.getDrawable(this@SoltaVioActivity, R.drawable.ic_rotate_complete)
            } else {
                ContextCompat.getDrawable(this@SoltaVioActivity, R.drawable.ic_mobile_device)
            }
            imageView.setImageDrawable(drawable)

            // Update the header text from the UI state
            subtitleView.text = soltaVioUiState.headerTitle

            val subtitle = soltaVioUiState.headerSubtitle
            // titleView shows headerSubtitle and is hidden when it is null; in that case its old
            // text is kept but not shown.
            titleView.isVisible = subtitle != null

            subtitle?.let {
                titleView.text = it
            }

            // Handle the continue button visibility with in/out animations
            val currentVisibility = actionButton.visibility
            // Animations run only on a real change: a button that is already visible isn't faded
            // in again, and INVISIBLE counts as not visible, so it fades in too.
            if (soltaVioUiState.showYoureAllSet && currentVisibility != View.VISIBLE) {
                val fadeAnim = AnimationUtils.loadAnimation(
                        this@SoltaVioActivity,
                        R.anim.clinician_fade_in_anim
                )
                actionButton.startAnimation(fadeAnim)
                actionButton.visibility = View.VISIBLE
            } else if (!soltaVioUiState.showYoureAllSet && currentVisibility == View.VISIBLE) {
                val fadeAnim = AnimationUtils.loadAnimation(
                        this@SoltaVioActivity,
                        R.anim.clinician_fade_out_anim
                )
                actionButton.startAnimation(fadeAnim)
                // Fading out ends in GONE, so the hidden button takes no layout space.
                actionButton.visibility = View.GONE
            }

            // Handle the support text visibility with in/out animations
            val statusVisibility = statusView.visibility
            // The same rule applies to the support text, driven by showCallSupport instead of
            // showYoureAllSet.
            if (soltaVioUiState.showCallSupport && statusVisibility != View.VISIBLE) {
                val fadeAnim = AnimationUtils.loadAnimation(
                        this@SoltaVioActivity,
                        R.anim.clinician_fade_in_anim
                )
                statusView.startAnimation(fadeAnim)
                statusView.visibility = View.VISIBLE
            } else if (!soltaVioUiState.showCallSupport && statusVisibility == View.VISIBLE) {
                val fadeAnim = AnimationUtils.loadAnimation(
                        this@SoltaVioActivity,
                        R.anim.clinician_fade_out_anim
                )
                statusView.startAnimation(fadeAnim)
                statusView.visibility = View.GONE
            }
        }
    }

    override fun onPostContentChanged() {
    }
}
