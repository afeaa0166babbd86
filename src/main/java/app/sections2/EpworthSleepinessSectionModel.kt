/*
 * Describes one list item on an Epoxy screen, inflated from the survey section layout, whose own
 * state is a section id and a click callback. A controller adds it through addTo, which also
 * stores its hash for debug validation. The pre-bind and post-bind hooks recheck that hash, so
 * changing sectionId or the listener after adding makes Epoxy throw. equals and hashCode cover
 * both fields on top of the superclass state, so Epoxy's diffing treats a change in either as a
 * changed item. Each builder-style override only forwards to the superclass and returns this.
 */
package app.sections2

import android.view.ViewParent
import android.content.Context
import app.callbacks2.EventCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class EpworthSleepinessSectionModel(context: Context) : ClinicalTrialSectionModel(context),
    GeneratedModel<ClinicalTrialHolder> {

    /**
     * Defaults to the empty string and goes back to it on reset; part of equals, hashCode and
     * toString.
     */
    var sectionId: String = ""

    /**
     * Nullable; compared with equals and hashed, so swapping in an unequal callback makes this a
     * changed model.
     */
    var onSectionClickListener: EventCallback? = null

    /**
     * Like the other id, show, hide, layout and spanSizeOverride overrides, this forwards to
     * EpoxyModel and returns this, so chained calls keep this model's holder type.
     */
    override fun id(id: Long): EpoxyModel<ClinicalTrialHolder> {
        super.id(id)
        return this
    }

    /**
     * Pure pass-through; this section adds nothing to the base visibility handling.
     */
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: ClinicalTrialHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ClinicalTrialHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun show(): EpoxyModel<ClinicalTrialHolder> {
        super.show()
        return this
    }

    override fun unbind(holder: ClinicalTrialHolder) {
        super.unbind(holder)
    }

    override fun id(vararg ids: Number?): EpoxyModel<ClinicalTrialHolder> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<ClinicalTrialHolder> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<ClinicalTrialHolder> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<ClinicalTrialHolder> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<ClinicalTrialHolder> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<ClinicalTrialHolder> {
        super.id(key, id)
        return this
    }

    /**
     * Order matters: the model is added first, then, if the controller has debug validation on,
     * its current hashCode is stored as the baseline the bind hooks compare against.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    // Sets the model id from a string and returns this model for chaining.
    fun withId(key: String): EpworthSleepinessSectionModel {
        super.id(key)
        return this
    }

    /**
     * Same effect as withId but returns nothing, for call sites that do not chain.
     */
    fun assignId(key: String) {
        super.id(key)
    }

    /**
     * Ignores parent; Epoxy then calls bindView on the new holder with the inflated item view.
     */
    override fun createNewHolder(parent: ViewParent): ClinicalTrialHolder = ClinicalTrialHolder()

    /**
     * Checks identity, then type, then superclass state, then each field; the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EpworthSleepinessSectionModel) {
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
     * Used only when no layout was set through layout().
     */
    override fun getDefaultLayout(): Int = R.layout.list_item_section_ess_survey

    override fun handlePostBind(objectToBind: ClinicalTrialHolder, position: Int) {
        // Throws if hashCode now differs from the value stored in addTo, meaning bind itself
        // changed a hashed field.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ClinicalTrialHolder, position: Int) {
        // Runs before bind and catches changes made between addTo and binding.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun hashCode(): Int {
        // Example: a superclass hash of 1 gives 28629151; an empty sectionId adds 0 and times 31
        // gives 887503681; a null listener adds 0. Larger values wrap silently on Int overflow.
        val result = super.hashCode() * 28629151
        val withSectionId = (result + sectionId.hashCode()) * 31
        return withSectionId + (onSectionClickListener?.hashCode() ?: 0)
    }

    override fun hide(): EpoxyModel<ClinicalTrialHolder> {
        super.hide()
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<ClinicalTrialHolder> {
        super.layout(layoutRes)
        return this
    }

    override fun reset(): EpoxyModel<ClinicalTrialHolder> {
        // Both fields return to their declared defaults before the superclass resets its own
        // state.
        sectionId = ""
        onSectionClickListener = null
        super.reset()
        return this
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<ClinicalTrialHolder> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        // This class's fields come first, then the superclass toString is appended.
        return "EpworthSleepinessScaleSurveySectionView_{sectionId=" + sectionId +
            ", onSectionClickListener=" + onSectionClickListener + "}" + super.toString()
    }
}
