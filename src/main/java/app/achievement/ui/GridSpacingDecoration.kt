package app.achievement.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around the cards of the achievement grid: half the gap on each inner side, so
 * neighbouring cards are a whole gap apart, and the full gap at the grid's outer edges.
 */
class GridSpacingDecoration(private val spacingDp: Int = 8) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val spacing = (spacingDp * view.resources.displayMetrics.density).toInt()
        val column = position % spanCount
        outRect.left = if (column == 0) spacing else spacing / 2
        outRect.right = if (column == spanCount - 1) spacing else spacing / 2
        outRect.top = if (position < spanCount) spacing else spacing / 2
        outRect.bottom = spacing / 2
    }
}
