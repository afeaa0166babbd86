/*
 * Epoxy list model for the find-a-doctor section, inflated from its own layout and bound by
 * FindADoctorSectionModelBase. addTo places it in a controller and, with debug validation on,
 * stores its hash; the bind hooks then throw if sectionId or the listener changed afterward.
 * equals and hashCode fold both fields into the superclass state, so Epoxy's diffing treats a
 * change to either as a new item. Remaining overrides forward to the superclass and return this.
 */
package app.sections2

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class FindADoctorSectionModel : FindADoctorSectionModelBase(), GeneratedModel<FindADoctorSectionHolder> {

    /**
     * Like every id, show, hide, layout and spanSizeOverride override here, it returns this typed
     * to the find-a-doctor holder so chained calls keep that type.
     */
    override fun id(id: Long): EpoxyModel<FindADoctorSectionHolder> {
        super.id(id)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: FindADoctorSectionHolder
    ) {
        // Delegates unchanged to the base visibility handling.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: FindADoctorSectionHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun show(): EpoxyModel<FindADoctorSectionHolder> {
        super.show()
        return this
    }

    override fun unbind(holder: FindADoctorSectionHolder) {
        super.unbind(holder)
    }

    override fun id(vararg ids: Number?): EpoxyModel<FindADoctorSectionHolder> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<FindADoctorSectionHolder> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<FindADoctorSectionHolder> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<FindADoctorSectionHolder> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<FindADoctorSectionHolder> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<FindADoctorSectionHolder> {
        super.id(key, id)
        return this
    }

    override fun addTo(controller: EpoxyController) {
        // The model is added before its hash is stored, so validation compares against the added
        // state.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    // Sets the model id from a string and returns this model for chaining.
    fun withId(key: String): FindADoctorSectionModel {
        super.id(key)
        return this
    }

    /**
     * Same effect as withId but returns nothing.
     */
    fun assignId(key: String) {
        super.id(key)
    }

    /**
     * The holder's views are filled later, when Epoxy calls bindView on it.
     */
    override fun createNewHolder(parent: ViewParent): FindADoctorSectionHolder = FindADoctorSectionHolder()

    /**
     * Checks identity, type, superclass state, then each field; the first difference returns
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FindADoctorSectionModel) {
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
     * Used only when layout() was not called with another resource.
     */
    override fun getDefaultLayout(): Int = R.layout.list_item_section_find_a_doctor

    override fun handlePostBind(objectToBind: FindADoctorSectionHolder, position: Int) {
        // Throws if bind itself altered sectionId or the listener.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: FindADoctorSectionHolder, position: Int) {
        // Throws if a hashed field changed after addTo but before binding.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun hashCode(): Int {
        // Worked case: superclass hash 1, empty sectionId and null listener give 28629151 * 31 + 0
        // = 887503681; larger products wrap on Int overflow.
        val result = super.hashCode() * 28629151
        val withSectionId = (result + sectionId.hashCode()) * 31
        return withSectionId + (onSectionClickListener?.hashCode() ?: 0)
    }

    override fun hide(): EpoxyModel<FindADoctorSectionHolder> {
        super.hide()
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<FindADoctorSectionHolder> {
        super.layout(layoutRes)
        return this
    }

    override fun reset(): EpoxyModel<FindADoctorSectionHolder> {
        // Fields return to their defaults before EpoxyModel resets id, layout and shown state.
        sectionId = ""
        onSectionClickListener = null
        super.reset()
        return this
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<FindADoctorSectionHolder> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        // Lists this model's fields, then appends the superclass output.
        return "FindADoctorSectionView_{sectionId=" + sectionId + ", onSectionClickListener=" +
            onSectionClickListener + "}" + super.toString()
    }
}
