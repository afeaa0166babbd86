/*
 * Adds Epoxy's generated-model hooks to ArticleResultView: registration with debug validation, a
 * fresh holder per view, the row layout, checks that the model is not changed between being added
 * and bound, and value equality so Epoxy's diffing can tell when a row must rebind.
 */
package app.article3

import android.content.Context
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Generated-style Epoxy model over ArticleResultView, the search-result row for articles and
 * videos.
 */
class ArticleResultModel2(context: Context) : ArticleResultView(context), GeneratedModel<ArticleResultViewHolder> {

    /**
     * The superclass adds the model first; addWithDebugValidation then records its state for the
     * later validateStateHasNotChangedSinceAdded checks.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Sets the Epoxy id from a string key such as the article id.
     */
    fun idFrom(key: String?) {
        super.id(key)
    }

    override fun createNewHolder(parent: ViewParent): ArticleResultViewHolder {
        return ArticleResultViewHolder()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.list_item_article_result
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ArticleResultViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: ArticleResultViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Equality includes the click listener, so a new listener instance makes the row count as
     * changed even when all article fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ArticleResultModel2) return false
        if (!super.equals(other)) return false
        return articleId == other.articleId && articleType == other.articleType && title == other.title &&
            thumbnailUrl == other.thumbnailUrl && onSectionClickListener == other.onSectionClickListener
    }

    /**
     * Uses the same fields as equals, combined with the usual 31 multiplier; a null listener
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + articleId.hashCode()
        result = 31 * result + articleType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + (onSectionClickListener?.hashCode() ?: 0)
        return result
    }
}
