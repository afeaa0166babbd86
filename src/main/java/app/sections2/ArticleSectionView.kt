/*
 * Instantiable form of ArticleSectionModel that controllers can add: it supplies the holder
 * factory and default layout, and defines equality and hashing over sectionId, title and articles
 * on top of the base model. Epoxy diffs models with these, so a change to any of the three rebinds
 * the section, while a new click callback alone does not, as it is left out of both. handlePreBind
 * and handlePostBind check the current hash against the one taken when the model was added, so
 * those fields must not change after addTo. Most other overrides only delegate to the base and
 * return this for chaining.
 */
package app.sections2

import android.view.ViewParent
import app.callbacks2.EventCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class ArticleSectionView(
    onSectionClickListener: EventCallback,
) :
    ArticleSectionModel(
        onSectionClickListener,
    ),
    GeneratedModel<ArticleSectionHolder> {
    /**
     * Like the other id overloads below, this sets the base model's id, which Epoxy uses to match
     * this section across model rebuilds.
     */
    override fun id(id: Long): EpoxyModel<ArticleSectionHolder> {
        super.id(id)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: ArticleSectionHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ArticleSectionHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun show(): EpoxyModel<ArticleSectionHolder> {
        super.show()
        return this
    }

    override fun unbind(holder: ArticleSectionHolder) {
        super.unbind(holder)
    }

    override fun id(vararg ids: Number?): EpoxyModel<ArticleSectionHolder> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<ArticleSectionHolder> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<ArticleSectionHolder> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<ArticleSectionHolder> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<ArticleSectionHolder> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<ArticleSectionHolder> {
        super.id(key, id)
        return this
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Sets a string id, hashed into the base model's numeric id, and returns the concrete type so
     * this class's setters can keep chaining; applyId does the same with no return value.
     */
    fun withId(id: String): ArticleSectionView {
        super.id(id)
        return this
    }

    fun applyId(id: String) {
        super.id(id)
    }

    /**
     * Returns an empty holder; Epoxy then calls bindView on it with the inflated item view before
     * the first bind.
     */
    override fun createNewHolder(parent: ViewParent): ArticleSectionHolder {
        return ArticleSectionHolder()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ArticleSectionView) {
            return false
        }
        // The base check covers model state such as the id, so two sections with equal data but
        // different ids are not equal.
        if (!super.equals(other)) {
            return false
        }
        if (sectionId != other.sectionId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        return if (articles != other.articles) {
            false
        } else true
    }

    /**
     * Matches the layout named on ArticleSectionModel; a layout(...) call on the instance takes
     * precedence.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.section_article2
    }

    override fun handlePostBind(holder: ArticleSectionHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ArticleSectionHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        // For a base hash h the result is ((h·31^5 + sectionId)·31 + title)·31 + articles, all in
        // Int arithmetic that wraps on overflow without error.
        result = (result + sectionId.hashCode()) * 31
        result = (result + title.hashCode()) * 31
        return result + articles.hashCode()
    }

    override fun hide(): EpoxyModel<ArticleSectionHolder> {
        super.hide()
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<ArticleSectionHolder> {
        super.layout(layoutRes)
        return this
    }

    override fun reset(): EpoxyModel<ArticleSectionHolder> {
        // Restores the three data fields to their declared defaults before the base reset; the
        // constructor's click callback is kept.
        sectionId = ""
        title = ""
        articles = arrayListOf()
        super.reset()
        return this
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<ArticleSectionHolder> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        return "ArticleSectionView_{" +
                "sectionId=" + sectionId +
                ", title=" + title +
                ", articles=" + articles +
                "}" + super.toString()
    }
}
