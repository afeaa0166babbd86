/*
 * Looks up the title and nested article list of an inflated section once, in bindView; reading
 * either field before that throws, as both are lateinit.
 */
package app.sections2

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyRecyclerView

/** Section for a list of articles. */
class ArticleSectionHolder : EpoxyHolder() {
  lateinit var title: TextView
  lateinit var recyclerView: EpoxyRecyclerView

  override fun bindView(itemView: View) {
    title = itemView.findViewById(R.id.tv_article_section_title)
    recyclerView = itemView.findViewById(R.id.rv_articles)
  }
}
