/*
 * Draws a horizontal evaluation bar. It is a progress bar with a row of text labels chained across
 * it, marker icons placed over it for each indicator value, and a legend row below. setup is the
 * single entry point: it stores the EvaluationUiItem, rebuilds the label views and records their
 * ids in labelViewIds, and chains them with a ConstraintSet. It then places markers by linear
 * interpolation between label positions, using the companion functions. Marker placement reads
 * view x and width, so it runs only once the root has been laid out; otherwise it is handed to
 * EvaluationBarLayoutListener. Subclasses change vertical marker offsets and the progress drawable
 * through the open markerY and applyProgressDrawable.
 */
package com.galrario.uiComponents.evaluationBar

import com.galrario.uiComponents.R
import app.databinding.LoadingLayoutBindingBase
import androidx.databinding.DataBindingUtil
import app.evaluation.ui.EvaluationBarLayoutListener
import app.evaluation.ui.EvaluationUiItem
import app.evaluation.ui.Indicator
import app.chart.FeatureFlags.Companion.ViewScope.dpToPixels

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import kotlin.math.min

open class EvaluationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setup; reading it earlier, including from applyProgressDrawable or the companion
     * functions, throws UninitializedPropertyAccessException.
     */
    lateinit var uiItem: EvaluationUiItem

    /**
     * Ids of the label TextViews in display order; the companion functions map a range index to
     * the label at that index, so this order must follow the range order.
     */
    private val labelViewIds = mutableListOf<Int>()
    /**
     * Inflated into this view at construction with attachToParent true, so the layout's views
     * exist before setup is called.
     */
    val binding: LoadingLayoutBindingBase = DataBindingUtil.inflate<LoadingLayoutBindingBase>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.evaluation_bar,
        this,
        true
    )
    private fun setConstraintsToLabelViews(labels: List<String>) {
        val constraintSet = ConstraintSet()
        val constraintLayout: ConstraintLayout = binding.contentLayout
        // Cloning copies the current constraints of contentLayout, so applying the set changes
        // only the connections made below.
        constraintSet.clone(constraintLayout)
        // ViewGroup.getChildAt returns null for an out-of-range index, so at i = 0 previousView is
        // null rather than an exception.
        labels.indices.forEach { i ->
            val previousView =
                constraintLayout.getChildAt(i - 1) as TextView?
            val view = constraintLayout.getChildAt(i) as TextView?
            when (i) {
                // The first label is pinned to the parent's left edge (id 0 is
                // ConstraintSet.PARENT_ID).
                0 -> {
                    if (view != null)
                        constraintSet.connect(
                            view.id,
                            ConstraintSet.LEFT,
                            0,
                            ConstraintSet.LEFT
                        )
                }
                // With a single label, i = 0 matches the first branch, so that label gets no right
                // constraint.
                labels.size - 1 -> {
                    if (view != null)
                        constraintSet.connect(view.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
                }
                else -> {
                    // Middle labels sit to the right of their predecessor.
                    if (view != null && previousView != null) {
                        constraintSet.connect(
                            view.id,
                            ConstraintSet.LEFT,
                            previousView.id,
                            ConstraintSet.RIGHT
                        )
                    }
                }
            }
        }
        // uiItem.type doubles as the chain style: 0 is ConstraintSet.CHAIN_SPREAD and 1 is
        // CHAIN_SPREAD_INSIDE, which pushes the end labels to the edges. No weights are given.
        constraintSet.createHorizontalChain(
            0,
            ConstraintSet.LEFT,
            0,
            ConstraintSet.RIGHT,
            labelViewIds.toIntArray(),
            null,
            uiItem.type
        )
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Returns the marker's top y from the progress bar's current y. TOP puts the icon's bottom
     * level with the bar's bottom edge. The two OVER types sit 2dp above the bar top. Every other
     * type puts the icon entirely above the bar with a 4dp gap. A missing drawable counts as zero
     * height; for example, with bar y 40, height 8 and an icon 16 tall, TOP gives 32.
     */
    open fun markerY(indicator: Indicator): Float {
        return when (indicator.type) {
            Indicator.IndicatorType.TOP -> {
                val drawable = ContextCompat.getDrawable(context, indicator.indicator.iconRes)
                binding.progressBar.y + binding.progressBar.height -
                        (drawable?.intrinsicHeight?.toFloat() ?: 0f)
            }

            Indicator.IndicatorType.TOP_OVER -> {
                binding.progressBar.y - dpToPixels(2)
            }
            Indicator.IndicatorType.BOTTOM_OVER -> {
                binding.progressBar.y - dpToPixels(2)
            }
            else -> {
                val drawable = ContextCompat.getDrawable(context, indicator.indicator.iconRes)
                binding.progressBar.y -
                        (drawable?.intrinsicHeight?.toFloat() ?: 0f) - dpToPixels(4)
            }
        }
    }

    /**
     * Rebuilds everything from uiItem and may be called again; each container is emptied before it
     * is refilled, so views do not pile up.
     */
    fun setup(uiItem: EvaluationUiItem) {
        this.uiItem = uiItem
        // One TextView is created per formatted string.
        val textLabels = uiItem.formatLabels(context)
        binding.contentLayout.removeAllViews()
        labelViewIds.clear()
        textLabels.forEach { textLabel ->
            val textView = TextView(context, null, R.style.bmv_evaluationBarStyle)
            // ConstraintSet connects views by id, so each label needs its own id.
            textView.id = ViewCompat.generateViewId()
            textView.text = textLabel
            textView.setTextAppearance(uiItem.labelsTypography.styleResId)
            textView.layoutParams = TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            labelViewIds.add(textView.id)
            binding.contentLayout.addView(textView)
        }
        // Only the size of uiItem.labels is used there, to index the children just added.
        setConstraintsToLabelViews(uiItem.labels)
        val view = binding.root
        // markerX and markerXForRange read label x and width, which are not settled until layout,
        // so placement is deferred while a layout is pending.
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(EvaluationBarLayoutListener(this))
        } else {
            // Clears markers left by a previous setup.
            binding.rootLayout.removeAllViews()
            (uiItem.indicators + uiItem.overlayIndicators).forEach {
                val indicatorView = ImageView(context)
                indicatorView.setBackgroundResource(it.indicator.iconRes)
                // 0 places markers by point, 1 by range
                indicatorView.x = when (uiItem.type) {
                    0 -> {
                        markerX(this, it)
                    }
                    1 -> {
                        markerXForRange(this, it)
                    }
                    else -> TODO()
                }
                // y comes from the overridable markerY, so subclasses can shift markers
                // vertically.
                indicatorView.y = markerY(it)
                binding.rootLayout.addView(indicatorView)
            }
        }
        applyProgressDrawable()
        val buttonLayout = binding.buttonLayout
        buttonLayout.removeAllViews()
        // Each legend entry becomes a single-line TextView with its icon before the title,
        // ellipsized at the end.
        uiItem.legend.forEachIndexed { index, legendButton ->
            val itemView = TextView(context)
            itemView.text = itemView.context.getString(legendButton.titleRes)
            itemView.compoundDrawablePadding =
                itemView.resources.getDimensionPixelSize(R.dimen.bpmonitoringUI_indicator_icon_padding)
            itemView.setCompoundDrawablesWithIntrinsicBounds(legendButton.iconRes, 0, 0, 0)
            itemView.ellipsize = TextUtils.TruncateAt.END
            itemView.maxLines = 1
            itemView.setLines(1)
            itemView.setTextAppearance(uiItem.legendTypography.styleResId)
            itemView.setTextColor(itemView.context.getColor(R.color.icColorTextDark))
            // Entries after the first get left padding to space them from the one before.
            if (index > 0) {
                itemView.setPadding(
                    itemView.resources.getDimensionPixelSize(R.dimen.paddingH900), 0, 0, 0
                )
            }
            buttonLayout.addView(itemView)
        }
    }

    open fun applyProgressDrawable() {
        // Falls back to the default horizontal progress drawable when the item gives no icon.
        val progressRes = uiItem.iconRes ?: R.drawable.under_progress_status_progress_horizontal
        binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, progressRes)
    }

    companion object {

        // Interpolates within the range between the label views that bound it.
        @JvmStatic
        fun markerXForRange(bloodPressureBar: EvaluationBar, indicator: Indicator): Float {
            // Expects one more label than ranges: range i runs from label i to label i+1. The
            // first range starts at its start label's left edge and the last ends at its end
            // label's right edge; every other end sits at a label centre.
            val drawable = ContextCompat.getDrawable(bloodPressureBar.context, indicator.indicator.iconRes)

            val indicatorBpm = indicator.value.toInt()
            // The loop below stops at this same first match, so index and range agree.
            val index = bloodPressureBar.uiItem.ranges.indexOfFirst { it.contains(indicatorBpm) }

            bloodPressureBar.uiItem.ranges.forEach { range ->
                if (range.contains(indicatorBpm)) {
                    val isFirst = (index == 0)
                    val isLast = (index == bloodPressureBar.uiItem.ranges.size - 1)

                    val binding = bloodPressureBar.binding
                    val startView = binding.contentLayout.findViewById<View>(bloodPressureBar.labelViewIds[index])
                    val endView = binding.contentLayout.findViewById<View>(bloodPressureBar.labelViewIds[index + 1])

                    val startPos = if (isFirst) 0L else startView.width.toLong() / 2
                    val endPos = if (isLast) endView.width.toLong() else endView.width.toLong() / 2

                    // Example: start label at x 0 in the first range, end label at x 180 and width
                    // 40, not last, so endX is 200. Range 60..100 with value 80 gives 200*20/40 =
                    // 100; with a 24px icon, subtracting 12 gives 88.
                    val startX = startView.x.toLong() + startPos
                    val endX = endView.x.toLong() + endPos

                    val offset = drawable?.intrinsicWidth?.div(2f) ?: 0f

                    // The Long division truncates before the Float offset is subtracted.
                    return (endX - startX) * (indicatorBpm - range.first.toLong()) / (range.last - range.first.toLong()) + startX - offset
                }
            }
            // Reached when no range contains the value.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }

        // Interpolates between the centres of the labels around the range; without a next label the bar's end is used.
        @JvmStatic
        fun markerX(bloodPressureBar: EvaluationBar, indicator: Indicator): Float {
            // Here label i is the upper bound of range i and label i-1 its lower bound.
            val labelIds = bloodPressureBar.labelViewIds
            val drawable = ContextCompat.getDrawable(bloodPressureBar.context, indicator.indicator.iconRes)

            val indicatorBpm = indicator.value.toInt()
            // -1 when no range contains the value; currentRange then falls back to the last range.
            val index = bloodPressureBar.uiItem.ranges.indexOfFirst { it.contains(indicatorBpm) }

            val currentRange = bloodPressureBar.uiItem.ranges.find { it.contains(indicatorBpm) }
                ?: bloodPressureBar.uiItem.ranges.last()

            // An out-of-range label index throws, and the throw is caught as null. At index 0
            // there is no start label, so startX is 0. At index -1 there is neither label, so the
            // whole span from 0 to the progress bar's end is used.
            val startView = try {
                bloodPressureBar.findViewById<View>(labelIds[index - 1])
            } catch (_: Exception) {
                null
            }
            val endView = try {
                bloodPressureBar.findViewById<View>(labelIds[index])
            } catch (_: Exception) {
                null
            }

            val startX = startView?.let { it.x + it.width / 2f } ?: 0f
            val endX = endView?.let { it.x + it.width / 2f }
                ?: (bloodPressureBar.binding.progressBar.x + bloodPressureBar.binding.progressBar.width)

            // Clamps the value to the range's upper end, so a value above the last range lands no
            // further than endX.
            val fHeaderVal = min(indicator.value, currentRange.last).toLong()
            val min = currentRange.first.toLong()
            val max = currentRange.last.toLong()
            val sXStart = startX.toLong()
            val sXEnd = endX.toLong()
            // Example: label centres at 50 and 150, range 60..100, value 80 gives 100*20/40 + 50 =
            // 100, minus half the icon width.
            return (sXEnd - sXStart) * (fHeaderVal - min) / (max - min) + sXStart - (drawable?.intrinsicWidth?.div(2f) ?: 0f)
        }

    }

}
