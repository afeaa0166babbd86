/*
 * A base touch listener that feeds every touch event into a GestureDetector backed by
 * SwipeGestureListener. Subclasses implement onSwipeRight and onSwipeLeft and may override
 * onFling, which runs before either.
 */
package app.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

abstract class SwipeTouchListener(context: Context) :
    View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, SwipeGestureListener(this))

    final override fun onTouch(v: View, event: MotionEvent): Boolean {
        var result: Boolean

        result = try {
            gestureDetector.onTouchEvent(event)
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            false
        }

        return result
    }

    abstract fun onSwipeRight()
    abstract fun onSwipeLeft()
    open fun onFling() {}

}
