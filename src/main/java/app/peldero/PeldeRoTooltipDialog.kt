/*
 * Tooltip dialog for the guided tour that lets an anchor view show through at its current screen
 * position. The arrow size of 56 by 11.3 dp is converted to pixels once, at construction. The
 * companion builds full-width, horizontally centered layout params, and a configurer function
 * supplies their placement.
 */
package app.peldero

import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.galrario.features.sleep.peldeRo.PeldeRoActivity
import com.lanletix.tooltipdialog.TooltipDialog

internal class PeldeRoTooltipDialog(
  parentActivity: PeldeRoActivity,
  arrowAboveAnchor: Boolean
) : TooltipDialog(parentActivity) {
  val arrowAboveAnchor = arrowAboveAnchor
  var anchorView : View? = null
  /** The field a step's tooltip points at, when that step asks for typed input. */
  var editText : EditText? = null
  val arrowWidth : Int
  val arrowHeight : Int

  /**
   * toInt truncates, so at density 2.0 an arrow height of 11.3 dp is 22.6 px and becomes 22.
   */
  init {
     arrowWidth = TypedValue.applyDimension(
       TypedValue.COMPLEX_UNIT_DIP,
       56f,
       context.resources.displayMetrics
     ).toInt()
     arrowHeight = TypedValue.applyDimension(
       TypedValue.COMPLEX_UNIT_DIP,
       11.3f,
       context.resources.displayMetrics
     ).toInt()
  }

  override fun adjustContainerMargin(margin: Int) {
    // Always passes the side dimension, the same resource TooltipLayoutConfigurer uses for side
    // margins.
    adjustContainerMargin(margin, R.dimen.tooltip_layout_configurer_side)
  }

  override fun drawPeekingView() {
    // Screen coordinates are read at each draw, so the peek-through region follows the anchor.
    // With no anchor set, nothing is updated before the superclass draws.
    anchorView?.let {
      val viewXY = IntArray(2)
      it.getLocationOnScreen(viewXY)
      peekThroughView = it
      peekThroughViewXY = viewXY
    }
    super.drawPeekingView()
  }

  companion object {
    /**
     * Creates full-width, horizontally centered layout params configured by [function].
     */
    fun createLayoutParams(function: Function1<RelativeLayout.LayoutParams, Unit>): RelativeLayout.LayoutParams {
      val layoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
      ).apply(function)
      // The rule is added after the configurer runs, so the params are centered whatever the
      // configurer set.
      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
      return layoutParams
    }
  }
}
