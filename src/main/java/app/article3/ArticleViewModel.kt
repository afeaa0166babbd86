/*
 * Epoxy model for the article_landscape layout, built on ArticleModel. The id, show, hide, layout
 * and spanSizeOverride overrides call the base class and return this, so calls can be chained.
 * equals and hashCode cover articleId, articleType, title, thumbnailUrl and
 * onSectionClickListener, plus the base model's state. Epoxy uses these to decide whether a
 * changed model needs a new bind. The pre-bind and post-bind hooks check that the model was not
 * changed after it was added to a controller.
 */
package app.article3

import android.view.ViewParent
import android.content.Context

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class ArticleViewModel(context: Context) : ArticleModel(context), GeneratedModel<ArticleViewHolder> {

    override fun id(id: Long): EpoxyModel<ArticleViewHolder?>? {
        super.id(id)
        return this
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: ArticleViewHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ArticleViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun show(): EpoxyModel<ArticleViewHolder> {
        super.show()
        return this
    }

    override fun unbind(holder: ArticleViewHolder) {
        super.unbind(holder)
    }

    override fun id(vararg idKey: Number): EpoxyModel<ArticleViewHolder?>? {
        super.id(*idKey)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<ArticleViewHolder> {
        super.show(show)
        return this
    }

    override fun id(key1: Long, key2: Long): EpoxyModel<ArticleViewHolder?>? {
        super.id(key1, key2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<ArticleViewHolder?>? {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<ArticleViewHolder?>? {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<ArticleViewHolder?>? {
        super.id(key, id)
        return this
    }

    /**
     * Runs the base add first, then the debug check that records the state later compared by the
     * validate calls.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Unlike the id overloads, returns nothing, so it cannot be chained.
     */
    fun idFrom(key: String?) {
        super.id(key)
    }

    /**
     * The holder is created empty; its views are found later in its bindView.
     */
    override fun createNewHolder(parent: ViewParent): ArticleViewHolder {
        return ArticleViewHolder()
    }

    /**
     * Two models are equal only if both are ArticleViewModel and the base class fields match, as
     * well as the five listed fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other == null || other !is ArticleViewModel) return false
        if (!super.equals(other)) return false
        if (articleId != other.articleId) return false
        if (articleType != other.articleType) return false
        if (title != other.title) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        // The listener is compared with equals, so two models that differ only in listener
        // instance may count as different and be bound again.
        return if (onSectionClickListener != other.onSectionClickListener) false else true
    }

    override fun getDefaultLayout(): Int {
        return R.layout.article_landscape
    }

    /**
     * Throws if bind itself changed a field that takes part in equality.
     */
    override fun handlePostBind(holder: ArticleViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Catches changes made between addTo and the start of the bind.
     */
    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ArticleViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The base hash is shifted by 31^5 so the five fields can be folded in after it. For example,
     * with base 1 the result starts at 28629151; each field then multiplies it by 31 and adds the
     * field's hash, or 0 when the field is null.
     */
    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        result += (articleId?.hashCode() ?: 0)
        result = 31 * result + (articleType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (onSectionClickListener?.hashCode() ?: 0)
        return result
    }

    override fun hide(): EpoxyModel<ArticleViewHolder> {
        super.hide()
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<ArticleViewHolder> {
        super.layout(layoutRes)
        return this
    }

    /**
     * Every call throws, so this model can never be reset.
     */
    override fun reset(): EpoxyModel<ArticleViewHolder> {
        // articleId does not accept null, so it cannot be cleared
        throw NullPointerException()
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<ArticleViewHolder?>? {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Lists the same fields that equals compares, then appends the base class string.
     */
    override fun toString(): String {
        return "ArticleView_{" +
                "articleId=" + articleId +
                ", articleType=" + articleType +
                ", title=" + title +
                ", thumbnailUrl=" + thumbnailUrl +
                ", onSectionClickListener=" + onSectionClickListener +
                "}" + super.toString()
    }
}
