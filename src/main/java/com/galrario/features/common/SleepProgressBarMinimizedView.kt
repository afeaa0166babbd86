package com.galrario.features.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrario.R
import app.chart.FeatureFlags.Companion.ViewScope.resolveThemeAttribute
import androidx.databinding.DataBindingUtil
import app.databinding.LoadingOverlayBinding
import app.epoxy.StyleAttributeIds

class SleepProgressBarMinimizedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    lateinit var binding: LoadingOverlayBinding
    private var inFocus = false

    /**
     * Adds the Circular Progress Bar layout to the view and sets the progress bar properties
     *
     * @param context       the context of the calling activity
     * @param attributeSet  the attributes to add to the view
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.sleep_progress_bar_minimized, this, true)

        val typedArray = context.obtainStyledAttributes(attributeSet, StyleAttributeIds.attrIdsGroupF, 0, 0)
        // Index 0 is the only entry of attrIdsGroupF; defaults to out of focus when the
        // attribute is absent.
        inFocus = typedArray.getBoolean(0, false)
        typedArray.recycle()

        // A thinner stroke than the progress bar's default of 20px.
        binding.loadingIndicator.setProgressWidth(10)
        binding.loadingIndicator.setProgressBackgroundColor(context.resolveThemeAttribute(R.attr.loadingBackgroundColor))
        // Focus picks the progress color only here at construction time.
        if (inFocus) {
            binding.loadingIndicator.setProgressColor(context.resolveThemeAttribute(R.attr.loadingProgressColor))
        }
        else {
            binding.loadingIndicator.setProgressColor(context.resolveThemeAttribute(R.attr.chartLoadingProgressColor))
        }
    }

    /**
     * Changing focus later does not update the progress color, which was chosen once in init.
     */
    fun setInFocus(inFocus: Boolean) {
        this.inFocus = inFocus
    }
}
