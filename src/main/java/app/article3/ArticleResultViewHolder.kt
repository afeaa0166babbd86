/*
 * Holds the views of one portrait article row. Epoxy calls bindView on the inflated item view, and
 * ArticleResultView.bind then writes into the fields it found.
 */
package app.article3

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder

class ArticleResultViewHolder : EpoxyHolder() {

    lateinit var title: TextView
    lateinit var thumbnail: ImageView
    lateinit var videoIndicator: ImageView
    lateinit var grpContent: ViewGroup

    /**
     * Every lateinit field is set here, so reading one before this runs throws.
     */
    override fun bindView(itemView: View) {
        title = itemView.findViewById<TextView>(R.id.txt_article_result_title)
        thumbnail = itemView.findViewById<ImageView>(R.id.iv_article_result_thumbnail)
        videoIndicator = itemView.findViewById<ImageView>(R.id.iv_article_result_video_indicator)
        grpContent = itemView.findViewById<ViewGroup>(R.id.grp_content_base)
    }
}
