/*
 * Watches a view's layout and, when the view would crowd a text view, hides it and re-anchors the
 * text in the constraint layout.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class OverlapHider(private val textView: TextView, private val layout: ConstraintLayout) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (v.visibility == View.VISIBLE) {
            // This is the right edge in the parent's coordinates, including translation. For
            // example, x 20 and width 50 give 70; with the text at x 200 the gap of 130 keeps the
            // view, and with the text at 150 the gap of 80 hides it.
            val bottomRight = v.let {
                it.x + it.width.toFloat()
            }

            // Keep the view only when it ends more than 100px before the text starts
            if (bottomRight < textView.x && textView.x - bottomRight > 100F) {
                return
            }

            // Once GONE, later layout changes skip the check, and nothing here makes the view
            // visible again. The text is then stretched from the button's end to the in_pod3
            // view's start.
            v.visibility = View.GONE
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            constraintSet.connect(R.id.text, ConstraintSet.START, R.id.button, ConstraintSet.END)
            constraintSet.connect(R.id.text, ConstraintSet.END, R.id.in_pod3, ConstraintSet.START)
            constraintSet.applyTo(layout)
        }
    }
}
