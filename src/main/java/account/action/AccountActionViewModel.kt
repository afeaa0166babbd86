/*
 * Adds Epoxy's bookkeeping to the account action row: id and visibility setters, value equality,
 * hashing and bind-time validation. The builder-style overrides call the parent and return this,
 * so calls can be chained. Epoxy compares models with equals and hashCode to decide whether a row
 * must be bound again. Every field of AccountActionModel takes part in both. addTo registers the
 * model with debug validation. The pre-bind and post-bind hooks then check that the model was not
 * changed after it was added.
 */
package account.action

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

public class AccountActionViewModel : AccountActionModel(), GeneratedModel<ActionHolder> {
  /**
   * Each id overload only delegates and returns this as EpoxyModel so calls can chain. withIds
   * below returns the concrete type instead.
   */
  public override fun id(id: Long): EpoxyModel<ActionHolder> {
    super.id(id)
    return this
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: ActionHolder
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
  }

  public override fun onVisibilityStateChanged(visibilityState: Int, view: ActionHolder) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  public override fun show(): EpoxyModel<ActionHolder> {
    super.show()
    return this
  }

  public override fun id(vararg _idDefaultParam: Number): EpoxyModel<ActionHolder> {
    super.id(*_idDefaultParam)
    return this
  }

  public override fun show(show: Boolean): EpoxyModel<ActionHolder> {
    super.show(show)
    return this
  }

  public override fun id(id1: Long, id2: Long): EpoxyModel<ActionHolder> {
    super.id(id1, id2)
    return this
  }

  public override fun id(key: CharSequence?): EpoxyModel<ActionHolder> {
    super.id(key)
    return this
  }

  public override fun id(key: CharSequence?, vararg _keyDefaultParam: CharSequence):
      EpoxyModel<ActionHolder> {
    super.id(key, *_keyDefaultParam)
    return this
  }

  public override fun id(key: CharSequence?, id: Long): EpoxyModel<ActionHolder> {
    super.id(key, id)
    return this
  }

  /**
   * addWithDebugValidation records the model's state when it is added. The bind hooks below check
   * against that record.
   */
  public override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  public fun withIds(ids: Array<Number>): AccountActionViewModel {
    super.id(*ids)
    return this
  }

  /**
   * Same as withIds but returns nothing, for callers that do not chain.
   */
  public fun assignIds(vararg ids: Number) {
    super.id(*ids)
  }

  /**
   * Each new view gets a fresh holder. Epoxy then calls its bindView to look up the child views.
   */
  public override fun createNewHolder(parent: ViewParent): ActionHolder = ActionHolder()

  /**
   * The listener is compared with equals, so a new callback instance on each build makes otherwise
   * identical models unequal and causes a rebind.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountActionViewModel) return false
    if (!super.equals(other)) return false
    if (accountOption != other.accountOption) return false
    if (title != other.title) return false
    if (icon != other.icon) return false
    if (onAccountOptionClickListener != other.onAccountOptionClickListener) return false
    if (hideActionArrow != other.hideActionArrow) return false
    return true
  }

  /**
   * This layout is inflated unless a caller overrides it through layout().
   */
  public override fun getDefaultLayout(): Int = R.layout.list_item_account_action

  public override fun hashCode(): Int {
    // The parent hash is scaled first, and then each of the five fields is folded in with factor
    // 31. A null field adds 0, and hideActionArrow adds 1 when true and 0 when false.
    var result = super.hashCode() * 923521 // 31^4
    result = 31 * result + (accountOption?.hashCode() ?: 0)
    result = 31 * result + (title.hashCode())
    result = 31 * result + (icon?.hashCode() ?: 0)
    result = 31 * result + (onAccountOptionClickListener?.hashCode() ?: 0)
    result = 31 * result + (if (hideActionArrow) 1 else 0)
    return result
  }

  public override fun hide(): EpoxyModel<ActionHolder> {
    super.hide()
    return this
  }

  public override fun layout(layoutRes: Int): EpoxyModel<ActionHolder> {
    super.layout(layoutRes)
    return this
  }

  public override fun reset(): EpoxyModel<ActionHolder> {
    accountOption = null
    // title is non-null, so clearing it fails
    throw NullPointerException()
  }

  public override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?):
      EpoxyModel<ActionHolder> {
    super.spanSizeOverride(spanSizeOverride)
    return this
  }

  public override fun toString(): String {
    return ("AccountActionView_{" +
        "accountOption=" + accountOption +
        ", title=" + title +
        ", icon=" + icon +
        ", onAccountOptionClickListener=" + onAccountOptionClickListener +
        ", hideActionArrow=" + hideActionArrow +
         "}" + super.toString())
  }

  /**
   * Only delegates. The click listener set in bind stays on the view until the next bind replaces
   * it.
   */
  public override fun unbind(holder: ActionHolder) {
    super.unbind(holder)
  }

  public override fun handlePostBind(`object`: ActionHolder, position: Int) {
    // Fails with this message if the model's state changed while bind was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  public override fun handlePreBind(
    eventObserver: EpoxyViewHolder,
    `object`: ActionHolder,
    position: Int
  ) {
    // Runs before bind and reports a change made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position)
  }
}
