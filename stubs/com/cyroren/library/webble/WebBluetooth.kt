// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): the library's settings: the optional logger and the WUP feature switch.
package com.cyroren.library.webble

import android.content.Context

object WebBluetooth {

    interface Logger {
        fun debug(tag: String, message: String)
        fun error(tag: String, message: String, throwable: Throwable)
    }

    /** Null means nothing is logged. */
    @JvmStatic
    var logger: Logger? = null

    private const val PREFERENCES = "com.cyroren.library.webble.SETTINGS"
    private const val KEY_WUP_FEATURE = "wup_feature_enabled"

    @JvmStatic
    fun isWupFeatureEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_WUP_FEATURE, false)

    @JvmStatic
    fun setWupFeatureEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_WUP_FEATURE, enabled).apply()
    }
}
