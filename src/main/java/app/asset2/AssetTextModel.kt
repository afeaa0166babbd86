/*
 * Renders an article body in a row. The raw text is patched, parsed as HTML only when mimeType is
 * TextHtml, and styled; then each URLSpan in the result gets a HyperlinkSpan over the same range,
 * carrying the context and the optional linkHandler.
 */
package app.asset2

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import app.R
import app.binding.component.AnalyticsTracker
import extensions.fromHtml
import app.model2.MediaType
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import html.spans.HyperlinkSpan

@EpoxyModelClass(layout = R.layout.model_asset_text)
abstract class AssetTextModel(
    private val context: Context,
    private val linkHandler: AnalyticsTracker?,
) : EpoxyModelWithHolder<AssetTextHolder>() {

    @EpoxyAttribute open var articleText: String = ""

    @EpoxyAttribute open var mimeType: MediaType = MediaType.TextPlain

    override fun bind(holder: AssetTextHolder) {
        bindText(holder)
    }

    private fun bindText(holder: AssetTextHolder) {
        val cleaned = cleanBadlyEndedPortions(articleText)
        holder.articleTextView.apply {
            // Other media types set the patched string as is, so any markup shows as literal
            // characters.
            text = when (mimeType) {
                MediaType.TextHtml -> cleaned.fromHtml()
                else -> cleaned
            }

            setTextAppearance(R.style.ContentBodyText)

            // Read back from the view, since only a Spannable result carries URLSpan ranges to
            // copy; plain text skips the link step.
            val spanUpdatedString = text

            if (spanUpdatedString is Spannable) {
                val hyperlinkSpanLocations = spanUpdatedString.getSpans(0, spanUpdatedString.length, URLSpan::class.java)
                val sb = SpannableStringBuilder(spanUpdatedString)

                hyperlinkSpanLocations.forEach {
                    val url: String = it.url
                    val hyperlinkSpan = HyperlinkSpan(url = url, context = context, linkHandler = linkHandler)
                    val start: Int = spanUpdatedString.getSpanStart(it)
                    val end: Int = spanUpdatedString.getSpanEnd(it)
                    // Example: a URLSpan covering 5 to 12 gets a HyperlinkSpan covering the same 5
                    // to 12, while the copied URLSpan stays in the builder beside it.
                    sb.setSpan(hyperlinkSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                holder.articleTextView.text = sb
            }
        }
    }

}

/**
 * Every "/</a>" becomes "/ </a>", for example "x/</a>" turns into "x/ </a>"; input without a match
 * comes back unchanged.
 */
private fun cleanBadlyEndedPortions(rawInput: String): String =
    rawInput.replace(oldValue = "/</a>", newValue = "/ </a>")
