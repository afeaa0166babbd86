/*
 * Classifies a fling as a horizontal swipe, a vertical swipe or neither, and reports horizontal
 * swipes to a SwipeTouchListener. The dominant axis is the one with the larger absolute travel
 * between the down and up events. A swipe also needs more than 100 px of travel and more than 100
 * px/s of velocity on that axis.
 */
package app.ui

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * A swipe gesture listener.
 *
 * @param touchListener receives the swipe callbacks
 */
class SwipeGestureListener(
    private val touchListener: SwipeTouchListener
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true on down is needed for GestureDetector to go on and deliver onFling for this
     * gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        try {

            // e1 can be null when the down event was not seen, and the fling is then ignored.
            if (e1 != null) {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x

                // Example: 150 px right and 40 px down at 300 px/s horizontally is a right swipe;
                // onFling fires first, then onSwipeRight.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        touchListener.onFling()

                        if (diffX > 0) {
                            touchListener.onSwipeRight()
                        } else {
                            touchListener.onSwipeLeft()
                        }
                        return true
                    } else {
                        return false
                    }
                } else {
                    if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        // Vertical swipes are consumed without a callback
                        return true
                    } else {
                        return false
                    }
                }

            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
