/*
 * Turns swipes on RecyclerView rows into Direction events for a SelectionCallback while disabling
 * drag: there are no drag directions, onMove refuses, and long-press drag is off. Swipes LEFT,
 * RIGHT, UP or DOWN are forwarded; other values and a null listener do nothing.
 */
package app.ui

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.sleep.cyroren.Direction

class SwipeCallback(
	swipeDirs: Int,
	val listener: SelectionCallback?
) : ItemTouchHelper.SimpleCallback(0, swipeDirs) {

	override fun onMove(
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		target: RecyclerView.ViewHolder
	) = false

	override fun onSwiped(
		viewHolder: RecyclerView.ViewHolder,
		direction: Int
	) {
		// Forward the swipe direction to the listener
		when (direction) {
			ItemTouchHelper.LEFT -> listener?.onSwipe(Direction.LEFT)
			ItemTouchHelper.RIGHT -> listener?.onSwipe(Direction.RIGHT)
			ItemTouchHelper.UP -> listener?.onSwipe(Direction.UP)
			ItemTouchHelper.DOWN -> listener?.onSwipe(Direction.DOWN)
		}
	}

	override fun getAnimationDuration(
		recyclerView: RecyclerView,
		animationType: Int,
		animateDx: Float,
		animateDy: Float
	): Long = 0

	/**
	 * Because super is not called, the row never moves by dX or dY; it stays opaque at a fixed
	 * one-pixel offset.
	 */
	override fun onChildDraw(
		c: Canvas,
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		dX: Float,
		dY: Float,
		actionState: Int,
		isCurrentlyActive: Boolean
	) {
		viewHolder.itemView.alpha = 1f
		viewHolder.itemView.translationX = 1f
		viewHolder.itemView.translationY = 1f
	}

	override fun isLongPressDragEnabled() = false
}
