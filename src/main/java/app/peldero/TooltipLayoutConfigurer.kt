/*
 * Function given to PeldeRoTooltipDialog.createLayoutParams that pins a tooltip to the top or
 * bottom of its parent. Mode 0 sets the top margin and both side margins. Mode 1 and every other
 * mode subtract the dialog's arrow height from the margin; for example, a margin of 100 px with a
 * 22 px arrow gives 78 px.
 */
package app.peldero

import android.widget.RelativeLayout

/**
 * Configures the layout params of a guided tour tooltip; [mode] selects the alignment.
 */
internal class TooltipLayoutConfigurer(private val margin: Int, private val tooltip: PeldeRoTooltipDialog, private val mode: Int) : Function1<RelativeLayout.LayoutParams, Unit> {

  /**
   * Swaps the argument order and always selects mode 0.
   */
  constructor(tooltip: PeldeRoTooltipDialog, margin: Int) : this(margin, tooltip, 0)

  override fun invoke(layoutParams: RelativeLayout.LayoutParams) {
      when (mode) {
        0 -> {
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
          val side = tooltip.context.resources.getDimensionPixelSize(R.dimen.tooltip_layout_configurer_side)
          layoutParams.topMargin = margin
          layoutParams.marginStart = side
          layoutParams.marginEnd = side
        }
        1 -> {
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
          val horizontalLine = tooltip.arrowHeight
          layoutParams.bottomMargin = margin - horizontalLine
        }
        else -> {
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
          val remainingSpace = tooltip.arrowHeight
          layoutParams.topMargin = margin - remainingSpace
        }
      }
  }
}
