/*
 * Holds the views of one FAQ row. bindView must run before AbstractFaqViewModel.bind reads the
 * lateinit fields, or that read throws.
 */
package app.article3

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyRecyclerView

class FaqViewHolder : EpoxyHolder() {

	lateinit var title: TextView
	lateinit var expandIcon: ImageView
	lateinit var recyclerView: EpoxyRecyclerView

	lateinit var nestedScrollView: NestedScrollView

	/**
	 * Each lookup uses a fixed id in item_faqs; a missing id leaves null in a non-null field.
	 */
	override fun bindView(itemView: View) {
		title = itemView.findViewById<TextView>(R.id.tv_faq_title)
		expandIcon = itemView.findViewById<ImageView>(R.id.iv_open_close)
		recyclerView = itemView.findViewById<EpoxyRecyclerView>(R.id.rv_faq_assets)
		nestedScrollView = itemView.findViewById<NestedScrollView>(R.id.nsv_assets)
	}


}
