/*
 * Shows a single-line text badge whose whole look is rebuilt in the uiItem setter. The text comes
 * from a format resource with arguments, or else from a text resource, custom text or the badge
 * type's title. The colour of the ScoreLevel found from the item tints both the text and the
 * border. NoData drops the border in favour of a trailing info icon, and other levels use the
 * bordered background with padding and the Label1 appearance.
 */
package com.galrario.uiComponents.badge

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textview.MaterialTextView
import com.galrario.R
import app.chart.FeatureFlags
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import app.ui.binding.ConnectionViewBindings
import app.ui.TextAppearance
import kotlin.math.roundToInt

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialTextView(context, attrs) {

    /**
     * mutate gives this view its own drawable state, so the stroke set below does not change other
     * users of the same resource.
     */
    val badgeBackground: Drawable? =
        ResourcesCompat.getDrawable(resources, R.drawable.badge_view_border, null)?.mutate()

    /**
     * The initial item does not run the setter, so a new view shows no badge text until uiItem is
     * assigned.
     */
    var uiItem: BadgeUiItem = BadgeUiItem(3)
        set(value) {
            field = value

            // Formatting is used only when both formatArgs and formattingRes are set. For example,
            // a pattern with one %s and args listOf("5") shows the pattern with "5" in place of
            // %s.
            val text = if (value.formatArgs == null || value.formattingRes == null) {
                value.textRes?.let { res ->
                    resources.getString(res)
                } ?: value.customText ?: resources.getString(
                    uiItem.findBadgeType().titleRes
                )
            } else {
                val pattern = context.getString(value.formattingRes!!)
                String.format(pattern, *value.formatArgs!!.toTypedArray())
            }
            setText(text)
            val level = uiItem.findBadgeType()

            val color = ContextCompat.getColor(context, level.colorRes)
            setTextColor(color)

            // tint the border with the badge colour
            (badgeBackground as? GradientDrawable)?.setStroke(
                FeatureFlags.Companion.ViewScope.dpToPixels(2).roundToInt(),
                color
            )

            textAlignment = View.TEXT_ALIGNMENT_CENTER
            maxLines = 1
            isAllCaps = true
            includeFontPadding = false
            setLines(1)

            // Both branches set the background, padding, gravity and compound drawables, so
            // switching levels leaves none of these from the previous item.
            if (level == ScoreLevel.NoData) {
                background = null
                compoundDrawablePadding = FeatureFlags.Companion.ViewScope.dpToPixels(4).roundToInt()
                setPadding(0, 0, 0, 0)
                gravity = Gravity.END or Gravity.CENTER_VERTICAL

                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_info,
                    0
                )
            } else {
                val horizontalPadding =
                    resources.getDimension(R.dimen.badge_view_padding_horizontal).toInt()
                val verticalPadding =
                    resources.getDimension(R.dimen.badge_view_padding_vertical).toInt()

                background = badgeBackground
                gravity = Gravity.CENTER
                setPadding(
                    horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
                )
                setCompoundDrawables(null, null, null, null)

                ConnectionViewBindings.applyTextAppearance(this, TextAppearance.Label1)
            }
        }
}
