/*
 * Draws the bar's marker icons once, on the first layout change it receives. It clears the root
 * layout, then adds one ImageView for each indicator and each overlay indicator. Each view takes
 * its icon from the marker and its position from the bar's helpers, chosen by the item's type.
 */
package app.evaluation.ui

import android.view.View
import android.widget.ImageView
import com.galrario.uiComponents.evaluationBar.EvaluationBar

class EvaluationBarLayoutListener(private val evaluationBar: EvaluationBar) : View.OnLayoutChangeListener {

	override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
		// The listener detaches itself so that later layouts don't add markers again, and the
		// clear drops any views added before.
		view.removeOnLayoutChangeListener(this)
		evaluationBar.binding.rootLayout.removeAllViews()

		val uiItem = evaluationBar.uiItem
		val allIndicators = uiItem.indicators + uiItem.overlayIndicators

		allIndicators.forEach { indicator ->
			val indicatorImageView = ImageView(evaluationBar.context)
			indicatorImageView.setBackgroundResource(indicator.indicator.iconRes)
			indicatorImageView.x = when (uiItem.type) {
				1 -> EvaluationBar.markerXForRange(evaluationBar, indicator)
				0 -> EvaluationBar.markerX(evaluationBar, indicator)
				else -> throw NotImplementedError()
			}
			indicatorImageView.y = evaluationBar.markerY(indicator)
			evaluationBar.binding.rootLayout.addView(indicatorImageView)
		}

	}
}
