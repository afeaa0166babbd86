/*
 * Epoxy model for the item_faqs layout, built on AbstractFaqViewModel. Its chaining overrides call
 * the base class and return this. equals and hashCode cover every Epoxy attribute: articleId,
 * articleType, title, both listeners, assetList and itemExpanded. Any change to these, including
 * toggling expansion or replacing the assets, makes Epoxy bind the row again. assetController is
 * left out of both methods. The pre-bind and post-bind hooks throw if the model changes after it
 * has been added.
 */
package app.article3

import android.view.ViewParent
import android.content.Context

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class FaqViewModel2(context: Context) : AbstractFaqViewModel(context), GeneratedModel<FaqViewHolder> {
    /**
     * Recomputed on each read rather than stored, so it always reflects the current attributes.
     */
    private val hashCodeT2: Int
        get() {
            // 28629151 is 31^5
            var result = super.hashCode() * 28629151
            result += articleId.hashCode()
            result = 31 * result + articleType.hashCode()
            result = 31 * result + title.hashCode()
            // A null listener, list or flag adds 0. A null itemExpanded therefore hashes like a
            // field whose hash is 0, but equals still tells them apart.
            result = 31 * result + if (onSectionClickListener != null) onSectionClickListener!!.hashCode() else 0
            result = 31 * result + if (onFaqArticleClickListener != null) onFaqArticleClickListener!!.hashCode() else 0
            result = 31 * result + if (assetList != null) assetList!!.hashCode() else 0
            result = 31 * result + if (itemExpanded != null) itemExpanded!!.hashCode() else 0
            return result
        }

    override fun id(id: Long): EpoxyModel<FaqViewHolder?>? {
        super.id(id)
        return this
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: FaqViewHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: FaqViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun show(): EpoxyModel<FaqViewHolder> {
        super.show()
        return this
    }

    /**
     * Returns an unbound holder; Epoxy calls bindView on it before bind runs.
     */
    public override fun createNewHolder(parent: ViewParent): FaqViewHolder {
         return FaqViewHolder()
     }
    override fun unbind(holder: FaqViewHolder) {
        super.unbind(holder)
    }

    override fun id(vararg idKey: Number): EpoxyModel<FaqViewHolder?>? {
        super.id(*idKey)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<FaqViewHolder> {
        super.show(show)
        return this
    }

    override fun id(key1: Long, key2: Long): EpoxyModel<FaqViewHolder?>? {
        super.id(key1, key2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<FaqViewHolder?>? {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<FaqViewHolder?>? {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<FaqViewHolder?>? {
        super.id(key, id)
        return this
    }

    /**
     * The debug validation runs only after the base add has placed the model in the controller.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_faqs
    }

     /**
      * Throws if any attribute changed between being added and being bound.
      */
     override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: FaqViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Throws if bind changed an attribute. Bind only replaces assetController, which is not
     * compared.
     */
    override fun handlePostBind(holder: FaqViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Sets the id from a string key but returns nothing, so it cannot be chained.
     */
    fun idFrom(key: String?) {
        super.id(key)
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<FaqViewHolder?>? {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

     /**
      * Both models must be FaqViewModel2 and match in the base class state. The remaining
      * attributes are then compared in order, and the first mismatch returns false.
      */
     override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other == null || other !is FaqViewModel2) return false
        if (!super.equals(other)) return false
        if (!articleId.equals(other.articleId)) return false
        if (articleType != other.articleType) return false
        if (!title.equals(other.title)) return false
        if (onSectionClickListener != other.onSectionClickListener) return false
        if (onFaqArticleClickListener != other.onFaqArticleClickListener) return false
        // Compares the nullable assetList by equals, so a null list equals only another null list.
        if (assetList != other.assetList) return false
        // Two null itemExpanded values are equal, but null does not equal false.
        return if (itemExpanded != other.itemExpanded) false else true
    }

    override fun hashCode(): Int {
        return hashCodeT2
    }

    override fun toString(): String {
        return "FaqView_{" +
                "articleId=" + articleId +
                ", articleType=" + articleType +
                ", title=" + title +
                ", onSectionClickListener=" + onSectionClickListener +
                ", onFaqArticleClickListener=" + onFaqArticleClickListener +
                ", assetList=" + assetList +
                ", itemExpanded=" + itemExpanded +
                "}" + super.toString()
    }

     /**
      * Every call throws, so this model can never be reset.
      */
     override fun reset(): EpoxyModel<FaqViewHolder> {
         // articleId does not accept null, so it cannot be cleared
         throw NullPointerException()
     }

     override fun hide(): EpoxyModel<FaqViewHolder> {
        super.hide()
        return this
    }

    /**
     * Changes the layout that Epoxy inflates and returns this for chaining.
     */
    override fun layout(layoutRes: Int): EpoxyModel<FaqViewHolder> {
        super.layout(layoutRes)
        return this
    }
}
