/*
 * Accepts an edit only while the resulting number lies between rangeMin and rangeMax, whichever is
 * larger.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned
import timber.log.Timber

class RangeInputFilter : InputFilter {
    var rangeMin : Int = 0
    var rangeMax : Int = 0
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // Appends source to the existing text, so dest "1" plus source "5" tests 15.
            val input = Integer.parseInt(dest.toString() + source.toString())
            if (rangeMax > rangeMin) {
                if (isInRange(rangeMin, rangeMax, input)) return null
            } else {
                if (isInRange(rangeMax, rangeMin, input)) return null
            }
        } catch (nfe : NumberFormatException) { Timber.d("Failed to apply InputFilter: $nfe") }
        // An empty result rejects the edit, including text that fails to parse.
        return ""
    }

    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        return if (b > a) c in a..b else c in b..a
    }
}
