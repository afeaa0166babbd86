/*
 * Counts a screen as small below 716 dp tall; 1920 px at density 3.0 is 640 dp, so it is small.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics

class ScreenSizeChecker(val context: Context) {

	fun isSmallScreen(): Boolean {
		val displayMetrics: DisplayMetrics = context.resources.displayMetrics
		val heightInDp = (displayMetrics.heightPixels / displayMetrics.density).toInt()
		return heightInDp < 716
	}
}
