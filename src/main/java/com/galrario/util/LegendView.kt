/*
 * Shows legend entries as chips in a ChipGroup, each made of a row of icons followed by a one-line
 * white label. Assigning legendItems clears every child, sorts the entries by title and builds one
 * horizontal LinearLayout per entry. Chip spacing comes from dimension resources set at
 * construction.
 */
package com.galrario.util

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.chip.ChipGroup
import com.galrario.R

import app.ui.binding.ConnectionViewBindings
import app.chart.FeatureFlags.Companion.ViewScope.dpToPixels
import app.ui.LegendItem
import app.ui.TextAppearance

/**
 * A view that shows legend items, each as its icons followed by a label
 */
class LegendView(context: Context, attrs: AttributeSet?) : ChipGroup(context, attrs) {
    init {
        // Spacing is applied once here; later entries reuse it because the group is only emptied
        // and refilled, never recreated.
        setChipSpacingHorizontalResource(R.dimen.chart_legend_chip_horizontal_spacing)
        setChipSpacingVerticalResource(R.dimen.chart_legend_chip_vertical_spacing)
    }

    var legendItems: ArrayList<LegendItem> = ArrayList()
        set(value) {
            field = value
            // Every assignment rebuilds all entries from scratch, so appending to the list without
            // reassigning it changes nothing on screen.
            removeAllViews()
            if (field.size > 1) {
                // Sorts the assigned list itself, since field is the same ArrayList the caller
                // passed in, so the caller's list is reordered as well.
                field.sortWith(compareBy<LegendItem> { (_, title) -> title })
            }
            // Destructuring takes the icon resource ids as the first component and the title as
            // the second.
            for ((images, title) in field) {
                val chipContainer = LinearLayout(context)
                chipContainer.orientation = LinearLayout.HORIZONTAL
                for (imageItem in images) {
                    val imageView = ImageView(context)
                    imageView.setImageResource(imageItem)
                    // Each icon fills the row's height and keeps its own width.
                    val imageParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT
                    )
                    imageView.layoutParams = imageParams
                    chipContainer.addView(imageView)
                }
                val text = TextView(context)
                val textParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // A 4 dp left margin separates the label from the icons before it.
                textParams.setMargins(dpToPixels(4).toInt(), 0, 0, 0)
                text.layoutParams = textParams
                ConnectionViewBindings.applyTextAppearance(text, TextAppearance.ParagraphSmall)
                text.gravity = Gravity.CENTER
                text.textAlignment = TEXT_ALIGNMENT_CENTER
                text.includeFontPadding = false
                text.setTextColor(Color.WHITE)
                text.setText(title)
                text.isAllCaps = false
                // Setting both maxLines and lines fixes the label at exactly one line.
                text.maxLines = 1
                text.setLines(1)
                chipContainer.addView(text)
                addView(chipContainer)
            }
        }
}
