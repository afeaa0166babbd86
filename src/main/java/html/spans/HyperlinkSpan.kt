package html.spans

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import app.binding.component.AnalyticsTracker

/**
 * Link in article text: a tap is tracked as an opened hyperlink and the URL is opened in the
 * browser.
 */
class HyperlinkSpan(
    private val url: String,
    private val context: Context,
    private val linkHandler: AnalyticsTracker?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        linkHandler?.trackEvent("Interaction", "Open Hyperlink", url, null)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
