/*
 * Resolves string resources through the held Context. The vararg helpers spread their arguments
 * into the resource's format placeholders; one takes any values and the other only strings.
 */
package app.ui

import android.content.Context
import androidx.annotation.StringRes

class StringResolver(val context: Context) {
	fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)

	fun getFormattedString(@StringRes stringRes: Int, vararg params: Any): String {
		return context.getString(stringRes, *params)
	}

	fun getFormattedStringArgs(@StringRes stringRes: Int, vararg params: String): String {
		return context.getString(stringRes, *params)
	}
}
