/*
 * Html.fromHtml calls handleTag at each tag's open and close. An opening item tag leaves a
 * zero-width ItemStart mark at the end of the text. The closing tag takes the latest mark, removes
 * it, ends the line and spans from the mark to the end with a bullet, plus a left margin for
 * nested items.
 */
package html.spans

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader

/**
 * Draws the custom list tags written by toBulletedSpanned: each list-item gets a bullet, each
 * nested-list-item an indented bullet, and every item starts on its own line.
 */
class BulletTagHandler : Html.TagHandler {

    private class ItemStart(val nested: Boolean)

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val nested = when (tag) {
            "list-item" -> false
            "nested-list-item" -> true
            else -> return
        }
        if (opening) {
            // Starts the item on its own line unless the text is empty or already ends with a
            // newline, so no blank line is added.
            if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
            output.setSpan(ItemStart(nested), output.length, output.length, Spanned.SPAN_MARK_MARK)
        } else {
            // A closing tag with no mark left is skipped.
            val mark = output.getSpans(0, output.length, ItemStart::class.java).lastOrNull() ?: return
            val start = output.getSpanStart(mark)
            output.removeSpan(mark)
            output.append('\n')
            if (mark.nested) {
                output.setSpan(LeadingMarginSpan.Standard(NESTED_INDENT_PX), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            output.setSpan(BulletSpan(BULLET_GAP_PX), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private companion object {
        const val BULLET_GAP_PX = 20
        const val NESTED_INDENT_PX = 40
    }
}
