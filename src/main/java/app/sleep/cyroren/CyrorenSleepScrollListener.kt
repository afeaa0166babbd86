/*
 * Waits for the sleep screen to scroll to the top, then stores the donut's screen position in the
 * view model and asks the fragment to show the tooltip. It then swaps itself for a ScrollListener,
 * so it acts only once.
 */
package app.sleep.cyroren

import android.view.View
import androidx.core.widget.NestedScrollView
import app.futured.donut.DonutProgressView

class CyrorenSleepScrollListener(
    val fragment: CyrorenSleepFragment,
    val donutView: DonutProgressView?,
    val scrollView: NestedScrollView
) :  View.OnScrollChangeListener {


    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Check if we've scrolled to the top
        if (scrollY == 0) {
            // The position stays [0, 0] when donutView is null.
            val xyPosition = IntArray(2)
            donutView?.getLocationOnScreen(xyPosition)
            val viewModel = fragment.createViewModel()
            viewModel.uiItem.sleepScore.set(xyPosition)
            fragment.showTooltip(donutView, fragment.createViewModel().buildTooltipParams())
            scrollView.setOnScrollChangeListener(ScrollListener())
        }
    }

}
