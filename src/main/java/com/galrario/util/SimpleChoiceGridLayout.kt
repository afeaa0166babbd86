package com.galrario.util

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid layout manager with vertical scrolling disabled
 */
class SimpleChoiceGridLayout(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /**
     * Disables vertical scrolling.
     */
    override fun canScrollVertically(): Boolean {
        // The grid is meant to sit inside a scrolling parent that handles scrolling itself.
        return false
    }
}
