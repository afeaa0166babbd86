/*
 * Renders one FAQ entry whose title opens or closes a nested list of assets. bind reads only the
 * Epoxy attributes: it shows the title as HTML and reports clicks with the article kind, id and
 * expanded flag. When itemExpanded is true, it builds an AssetController, feeds it an entity built
 * from the asset list and shows the list. When itemExpanded is false, a visible list is hidden.
 * Expansion is driven from outside through the click listener and a new model, since bind never
 * changes itemExpanded itself.
 */
package app.article3

import android.content.Context
import android.text.Html
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.galrario.features.common.modelControllers.AssetController

import app.callbacks2.EventCallback
import app.callbacks2.ResultCallback
import app.callbacks2.FaqArticleClick
import app.asset.Asset
import app.article.ArticleEntity
import app.article.ContentKind

import java.time.LocalDateTime

public abstract class AbstractFaqViewModel(val context: Context)
	: EpoxyModelWithHolder<FaqViewHolder>() {

	@EpoxyAttribute
	var articleId: String = ""
	@EpoxyAttribute
	var articleType: ContentKind = ContentKind.Article
	@EpoxyAttribute
	var title: String = ""
	@EpoxyAttribute
	var onSectionClickListener: EventCallback? = null
	@EpoxyAttribute
	var onFaqArticleClickListener: ResultCallback? = null

	/**
	 * Not an Epoxy attribute, so it takes no part in model equality; bind overwrites it every
	 * time.
	 */
	var assetController: AssetController? = null
	@EpoxyAttribute
	var assetList: List<Asset>? = ArrayList()
	@EpoxyAttribute
	var itemExpanded: Boolean? = null


	override fun bind(holder: FaqViewHolder) {

		// A fresh controller is made on every bind. It drops duplicates and gets a callback that
		// ignores status events.
		this.apply { assetController = AssetController(context, onSectionClickListener, NoOpAssetCallback(), null); assetController?.setFilterDuplicates(true) }

		holder.title.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
		// The flag sent is the value at bind time, so the receiver sees the state before the
		// toggle.
		holder.title.setOnClickListener { onFaqArticleClickListener?.onResult(FaqArticleClick(articleType, articleId, itemExpanded)) }


		// An expanded view is always refilled; a view that is already visible is not
		// animated again.
		if (itemExpanded == true) {
			if (holder.recyclerView.visibility == View.GONE) TransitionManager.beginDelayedTransition(
				holder.nestedScrollView, AutoTransition())
			assetController?.let {
				holder.recyclerView.setController(it)
				// Of the entity's fields, only the id, kind and assets carry this model's data. A
				// null assetList is passed as an empty list, so the nested list then shows
				// nothing.
				assetController?.setData(
					ArticleEntity(
					articleId,
					"",
					null,
					null,
					articleType,
					0,
					assetList ?: emptyList(),
					emptyList(),
					emptyList(),
					LocalDateTime.now(),
					false
				),
				false
				)
				holder.expandIcon.setImageResource(R.drawable.ic_arrow_drop_up)
			}
			holder.recyclerView.visibility = View.VISIBLE
		} else if (itemExpanded == false && holder.recyclerView.visibility == View.VISIBLE) {
			holder.expandIcon.setImageResource(R.drawable.ic_arrow_drop_down)
			holder.recyclerView.visibility = View.GONE
		}
			// Applied on every bind, whatever the expanded state.
			holder.title.setTextAppearance(R.style.TextAppearance_EventCallback_Title_Pop)

	}
}
