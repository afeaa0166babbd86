/*
 * Inflates the highlights card layout into this ConstraintLayout and hands a HighlightsCardUiItem
 * to the binding as its view model. The layout's own bindings handle the display.
 */
package com.galrario.uiComponents.highlightsCard

import androidx.databinding.DataBindingUtil
import com.galrario.R
import app.highlights.HighlightsCardUiItem

import app.databinding.EvaluationSummaryBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class HighlightsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: EvaluationSummaryBinding = DataBindingUtil.inflate<EvaluationSummaryBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.item_highlights_card,
        this,
        true,
    )

    /**
     * Takes a non-null item, so each call rebinds the layout.
     */
    fun setHighlightsCardData(highlightsCardUiItem: HighlightsCardUiItem) {
        binding.setViewModel(highlightsCardUiItem)
    }
}
