// Fills a gap in the tooltip dialog library (com.lanletix.tooltipdialog, not served; the rest of it is in
// src/main/java): the screen measures the dialog and the dot progress bar read.
package com.lanletix.tooltipdialog

import android.content.Context
import android.util.TypedValue

object ScreenUtils {

    /** dp to whole pixels on this screen. */
    @JvmStatic
    fun getPixels(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** The system status bar's height in pixels, 0 where the system doesn't define it. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
