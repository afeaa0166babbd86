/*
 * Wraps a data-bound timeline layout in a LinearLayout and forwards the timeline item to it
 * through a single setter that ignores null.
 */
package com.galrario.uiComponents.cyroren.orderHistoryTimeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.galrario.R

import app.databinding.ChecklistBinding
import app.orderhistory.model.OrderHistoryTimelineUiItem

/**
 * Order history timeline view.
 */
class OrderHistoryTimeline @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflated and attached during construction, so the setter can use it right away.
     */
    private val binding: ChecklistBinding = DataBindingUtil
        .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.cyroren_order_history_timeline, this, true)

    fun setOrderHistoryUiItem(orderHistoryTimelineUiItem: OrderHistoryTimelineUiItem?) {
        // Passing null is a no-op, so the previously bound model stays on screen.
        if(orderHistoryTimelineUiItem != null) {
            binding.setModel(orderHistoryTimelineUiItem)
        }
    }
}
