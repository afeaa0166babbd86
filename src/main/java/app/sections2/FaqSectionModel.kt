/*
 * Epoxy list model for the FAQ section, inflated from the FAQ layout and bound by
 * FaqSectionModelBase. addTo adds it to a controller and, when debug validation is on, stores its
 * hash; the pre-bind and post-bind hooks throw if sectionId or the listener changed since then.
 * equals and hashCode cover both fields plus superclass state, which drives Epoxy's diffing. Every
 * other override forwards to the superclass and returns this.
 */
package app.sections2

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class FaqSectionModel : FaqSectionModelBase(), GeneratedModel<FaqSectionHolder> {

    /**
     * Like the other id, show, hide, layout and spanSizeOverride overrides, this returns this
     * typed to the FAQ holder so chained calls still compile.
     */
    override fun id(id: Long): EpoxyModel<FaqSectionHolder> {
        super.id(id)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: FaqSectionHolder
    ) {
        // Pass-through only; no FAQ-specific visibility logic.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: FaqSectionHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun show(): EpoxyModel<FaqSectionHolder> {
        super.show()
        return this
    }

    override fun unbind(holder: FaqSectionHolder) {
        super.unbind(holder)
    }

    override fun id(vararg ids: Number?): EpoxyModel<FaqSectionHolder> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<FaqSectionHolder> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<FaqSectionHolder> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<FaqSectionHolder> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<FaqSectionHolder> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<FaqSectionHolder> {
        super.id(key, id)
        return this
    }

    override fun addTo(controller: EpoxyController) {
        // Adding must come first so the stored hash reflects the model as the controller holds it.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    // Sets the model id from a string and returns this model for chaining.
    fun withId(key: String): FaqSectionModel {
        super.id(key)
        return this
    }

    /**
     * Same as withId without the return value.
     */
    fun assignId(key: String) {
        super.id(key)
    }

    /**
     * Epoxy fills the holder's views through bindView after this returns.
     */
    override fun createNewHolder(parent: ViewParent): FaqSectionHolder = FaqSectionHolder()

    /**
     * Identity, then type, then superclass state, then sectionId and the listener; any mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FaqSectionModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (sectionId != other.sectionId) {
            return false
        }
        if (onSectionClickListener != other.onSectionClickListener) {
            return false
        }
        return true
    }

    /**
     * Applies unless layout() set another resource.
     */
    override fun getDefaultLayout(): Int = R.layout.list_item_section_faq

    override fun handlePostBind(objectToBind: FaqSectionHolder, position: Int) {
        // Throws when bind changed a hashed field.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: FaqSectionHolder, position: Int) {
        // Throws when a hashed field changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun hashCode(): Int {
        // With a superclass hash of 1, an empty sectionId and a null listener: 28629151 * 31 =
        // 887503681. Int overflow wraps without error.
        val result = super.hashCode() * 28629151
        val withSectionId = (result + sectionId.hashCode()) * 31
        return withSectionId + (onSectionClickListener?.hashCode() ?: 0)
    }

    override fun hide(): EpoxyModel<FaqSectionHolder> {
        super.hide()
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<FaqSectionHolder> {
        super.layout(layoutRes)
        return this
    }

    override fun reset(): EpoxyModel<FaqSectionHolder> {
        // Fields are cleared before the superclass reset, leaving id, layout and shown state to
        // EpoxyModel.
        sectionId = ""
        onSectionClickListener = null
        super.reset()
        return this
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<FaqSectionHolder> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        // Field values first, superclass description appended.
        return "FaqSectionView_{sectionId=" + sectionId + ", onSectionClickListener=" +
            onSectionClickListener + "}" + super.toString()
    }
}
