package app.soltavio

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UnderlinedLinkSpan : ClickableSpan() {
    // The span only styles the text; clicking does nothing.
    override fun onClick(view: View) {
    }

    /**
     * Underlines the text and uses the paint's link color instead of the text color.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
        ds.color = ds.linkColor
    }
}
