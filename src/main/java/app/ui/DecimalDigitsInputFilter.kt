package app.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the resulting text is a number of at most [maxValue] with at most one
 * digit after the decimal point; returning null keeps the edit and "" rejects it.
 */
class DecimalDigitsInputFilter(private val maxValue: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        // An empty field or a lone point is allowed while typing.
        if (result.isEmpty() || result == ".") return null
        if (!Regex("\\d*(\\.\\d?)?").matches(result)) return ""
        return if ((result.toDoubleOrNull() ?: 0.0) <= maxValue) null else ""
    }
}
