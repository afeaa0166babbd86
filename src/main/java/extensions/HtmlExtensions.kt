package extensions

import android.text.Html
import android.text.Spanned

/**
 * The string read as HTML, for display in a text view.
 */
fun String.fromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
