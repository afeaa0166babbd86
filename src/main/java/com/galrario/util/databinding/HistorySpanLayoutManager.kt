package com.galrario.util.databinding

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sleep.history.Interval

class HistorySpanLayoutManager(val columns: Int, val viewMode: Interval, context: Context): GridLayoutManager(context, columns) {
    /**
     * The grid rewrites each item's margins and width before it is used, so no item keeps its own
     * sizing; params the grid did not make (an item first laid out by the list's default layout
     * manager) are remade as the grid's.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.apply {
            // every item gets an equal share of the width, without margins
            marginStart = 0
            marginEnd = 0
            // Integer division drops the remainder; for a width of 1000 with 7 columns each item
            // is 142 wide and 6 pixels stay empty.
            width = this@HistorySpanLayoutManager.width / this@HistorySpanLayoutManager.columns
        }
        return super.checkLayoutParams(lp)
    }

    override fun canScrollVertically(): Boolean {
        // Only the week view scrolls vertically.
        return viewMode in listOf(Interval.Week)
    }

    override fun canScrollHorizontally(): Boolean {
        // Only the month view scrolls horizontally.
        return viewMode in listOf(Interval.Month)
    }
}
