/*
 * Instantiable form of CreateAnAccountSectionModel that controllers can add, supplying the holder
 * factory and default layout. Equality and hashing cover sectionId and onSectionClickListener on
 * top of the base model, so Epoxy rebinds the section when either changes. The pre- and post-bind
 * checks compare the hash from when the model was added with the current one, so neither field may
 * change after addTo. Most other overrides only delegate to the base and return this for chaining.
 */
package app.sections2

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class CreateAnAccountSectionView :
  CreateAnAccountSectionModel(), GeneratedModel<CreateAnAccountHolder> {
  /**
   * The six id overloads all set the base model's id, which Epoxy uses to match this section
   * across model rebuilds.
   */
  override fun id(id: Long): EpoxyModel<CreateAnAccountHolder> {
    super.id(id)
    return this
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    holder: CreateAnAccountHolder
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
  }

  override fun onVisibilityStateChanged(visibilityState: Int, holder: CreateAnAccountHolder) {
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  override fun show(): EpoxyModel<CreateAnAccountHolder> {
    super.show()
    return this
  }

  override fun unbind(holder: CreateAnAccountHolder) {
    super.unbind(holder)
  }

  override fun id(vararg ids: Number?): EpoxyModel<CreateAnAccountHolder> {
    super.id(*ids)
    return this
  }

  override fun show(show: Boolean): EpoxyModel<CreateAnAccountHolder> {
    super.show(show)
    return this
  }

  override fun id(id1: Long, id2: Long): EpoxyModel<CreateAnAccountHolder> {
    super.id(id1, id2)
    return this
  }

  override fun id(key: CharSequence?): EpoxyModel<CreateAnAccountHolder> {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<CreateAnAccountHolder> {
    super.id(key, *otherKeys)
    return this
  }

  override fun id(key: CharSequence?, id: Long): EpoxyModel<CreateAnAccountHolder> {
    super.id(key, id)
    return this
  }

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  /**
   * Sets a string id, hashed into the numeric id, and returns the concrete type so this class's
   * setters can keep chaining; applyId does the same with no return value.
   */
  fun withId(id: String): CreateAnAccountSectionView {
    super.id(id)
    return this
  }

  fun applyId(id: String) {
    super.id(id)
  }

  /**
   * A fresh, unbound holder; its views are filled in when Epoxy later calls bindView with the
   * inflated item.
   */
  override fun createNewHolder(parent: ViewParent): CreateAnAccountHolder {
    return CreateAnAccountHolder()
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is CreateAnAccountSectionView) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (sectionId != other.sectionId) {
      return false
    }
    // Listeners are compared with their own equals, which for a type that doesn't override it
    // means identity, so a new instance counts as a change.
    return if (onSectionClickListener != other.onSectionClickListener) {
      false
    } else true
  }

  override fun getDefaultLayout(): Int {
    // Same layout as the annotation on CreateAnAccountSectionModel; an explicit layout(...) call
    // wins.
    return R.layout.section_create_an_account
  }

  override fun handlePostBind(holder: CreateAnAccountHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: CreateAnAccountHolder, position: Int) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed between being added to the controller and being bound.",
      position
    )
  }

  override fun hashCode(): Int {
    // 28629151 is 31^5
    var result = super.hashCode() * 28629151
    // For a base hash h the result is (h·31^5 + sectionId)·31 + listener hash, with a null
    // listener counting as 0; Int overflow wraps silently.
    result = (result + sectionId.hashCode()) * 31
    return result + (onSectionClickListener?.hashCode() ?: 0)
  }

  override fun hide(): EpoxyModel<CreateAnAccountHolder> {
    super.hide()
    return this
  }

  override fun layout(layoutRes: Int): EpoxyModel<CreateAnAccountHolder> {
    super.layout(layoutRes)
    return this
  }

  override fun reset(): EpoxyModel<CreateAnAccountHolder> {
    // Returns both data fields to their declared defaults, dropping the listener, before the base
    // reset.
    sectionId = ""
    onSectionClickListener = null
    super.reset()
    return this
  }

  override fun spanSizeOverride(
    spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
  ): EpoxyModel<CreateAnAccountHolder> {
    super.spanSizeOverride(spanSizeCallback)
    return this
  }

  override fun toString(): String {
    return "CreateAnAccountSectionView_{" +
        "sectionId=" + sectionId +
        ", onSectionClickListener=" + onSectionClickListener +
        "}" + super.toString()
  }
}
