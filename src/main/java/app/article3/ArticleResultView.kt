/*
 * Renders one article in the portrait layout, bound through an ArticleResultViewHolder. Epoxy sets
 * the attribute fields, and bind then copies them into the views, loads the thumbnail with Glide
 * and sets the click handler. A click reports a SectionClick with the article's type and id. This
 * model differs from the landscape model in its layout, its holder and its title style.
 */
package app.article3

import android.content.Context
import android.view.View
import app.article.ContentKind
import app.callbacks2.EventCallback
import app.callbacks2.SectionClick
import app.chart.ScreenId
import app.chart.data.ActionClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

@EpoxyModelClass(layout = R.layout.article_portrait)
abstract class ArticleResultView(private val context: Context) : EpoxyModelWithHolder<ArticleResultViewHolder>() {
    @EpoxyAttribute var onSectionClickListener: EventCallback? = null

    @EpoxyAttribute var articleId: String = ""

    @EpoxyAttribute var articleType: ContentKind = ContentKind.Article

    @EpoxyAttribute var title: String =""

    @EpoxyAttribute var thumbnailUrl: String = ""

    override fun bind(holder: ArticleResultViewHolder) {
        holder.title.text = title
        // INVISIBLE keeps the indicator's space, so the title and thumbnail sit in the same place
        // whether or not the item is a video.
        holder.videoIndicator.visibility = if (articleType == ContentKind.Video) View.VISIBLE else View.INVISIBLE
        // An empty URL goes straight to the placeholder; a URL that fails to load falls back to
        // the same image.
        val requestBuilder = Glide.with(context)
            .load(if (thumbnailUrl == "") R.drawable.img_article_thumbnail_placeholder else thumbnailUrl)
            . error(R.drawable.img_article_thumbnail_placeholder)
        requestBuilder
            .centerCrop()
            .into(holder.thumbnail)
        // The listener reads the property when clicked, so it uses the current callback
        // rather than the value at bind time.
        holder.grpContent.setOnClickListener(ActionClickListener({ onSectionClickListener?.onEvent(SectionClick(ScreenId.STDHorizontalScroll, articleType, articleId)) }, 7))
        // The style is set again on every bind, so a recycled view always gets this text
        // appearance back.
        holder.title.setTextAppearance(R.style.RobotoMediumRegular)
    }
}
