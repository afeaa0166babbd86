/*
 * Epoxy list item for the first row of a sleep timeline. It binds a SleepTimelineUiItem and a
 * FieldPreviewData into the timeline-start layout through data binding. addTo registers it so that
 * handlePreBind and handlePostBind can throw if a field is edited after adding or during a bind. A
 * bind either sets both variables, or, when the previous model was of this class, only those that
 * changed. Equality, hashing and that partial rebind compare uiItem with equals but compare
 * interaction only by nullness.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import sleep2.FieldPreviewData;
import sleep2.SleepTimelineUiItem;

public final class SleepTimelineStartItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals when diffing and in equality, so changes visible to its equals cause a
   * rebind.
   */
  public SleepTimelineUiItem uiItem;

  /**
   * Checked only for null, so swapping one non-null instance for another leaves equality and the
   * view unchanged.
   */
  public FieldPreviewData interaction;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Throws with the position if the model was altered after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    // Called after the base addTo and sets up the checks run before and after each bind.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_sleep_timeline_start;
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding) {
    // Each setVariable must return true, meaning the layout has a variable with that id. Otherwise
    // binding stops with an exception before the next variable is set.
    if (!binding.setVariable(73, uiItem)) {
      throw new IllegalStateException("The attribute uiItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A previous model of a different class, or none at all, leads to a full bind.
    if (!(previousModel instanceof SleepTimelineStartItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SleepTimelineStartItemModel that = (SleepTimelineStartItemModel) previousModel;
    // Null-safe: both null means unchanged, and one null or unequal values mean rebind.
    if ((uiItem != null ? !uiItem.equals(that.uiItem) : that.uiItem != null)) {
      binding.setVariable(73, uiItem);
    }
    // Example: the previous interaction is null and the new one is set, so nullness differs and
    // the variable is set again.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Same ids as id(Number...), but typed as this class for continued chaining.
   */
  public SleepTimelineStartItemModel withId(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    // Detects fields changed by code that ran during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // Fields are cleared first so no earlier value survives the base reset.
    uiItem = null;
    interaction = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public String toString() {
    return "ListItemSleepTimelineStartBindingModel_{" +
        "uiItem=" + uiItem +
        ", interaction=" + interaction +
        "}" + super.toString();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof SleepTimelineStartItemModel)) return false;
    // When the base-class state differs, the fields are never compared.
    if (!super.equals(o)) return false;
    SleepTimelineStartItemModel that = (SleepTimelineStartItemModel) o;
    if (uiItem != null ? !uiItem.equals(that.uiItem) : that.uiItem != null) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 31^5
    int result = super.hashCode() * 28629151;
    result = result + (uiItem != null ? uiItem.hashCode() : 0);
    // Contributes only 1 or 0, matching equals. Example: base hash 0, uiItem null, interaction set
    // gives 31 * 0 + 1 = 1.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }
}
