/*
 * Holds the views of one landscape article row. Epoxy calls bindView on the inflated view, and
 * ArticleModel.bind then fills those views.
 */
package app.article3

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder

class ArticleViewHolder : EpoxyHolder() {
    lateinit var title: TextView
    lateinit var thumbnail: ImageView
    lateinit var videoIndicator: ImageView
    lateinit var grpContent: ViewGroup

    /**
     * The lateinit fields are set only here, so reading any of them earlier throws.
     */
    override fun bindView(itemView: View) {
        title = itemView.findViewById<TextView>(R.id.txt_article_title)
        thumbnail = itemView.findViewById<ImageView>(R.id.iv_article_thumbnail)
        videoIndicator = itemView.findViewById<ImageView>(R.id.iv_article_video_indicator)
        grpContent = itemView.findViewById<ViewGroup>(R.id.grp_content_base)
    }
}
