/*
 * Describes one list row that binds a date item and a sleep interaction handler into a
 * data-binding layout for an Epoxy controller. It also sets a third layout variable to null on
 * every full bind. addTo arms debug validation, and the pre- and post-bind hooks fail if item or
 * the handler changed after adding. A full bind pushes all three variables. A bind against a
 * previous model of this class pushes only a changed item, or a handler whose presence changed.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import sleep.FeatureCallbacks;
import sleep.SleepDateUiItem;

public final class SleepDateItemModel extends DataBindingEpoxyModel
    implements GeneratedModel {
  /**
   * Data shown by the row; compared with equals for model equality and rebinding.
   */
  public SleepDateUiItem item;

  /**
   * Handler given to the layout; only its null/non-null state counts in equality, hashing and
   * rebinding.
   */
  public FeatureCallbacks sleepUiInteraction;

  public SleepDateItemModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object dataBinding,
      final int position) {
    // Fails if item or sleepUiInteraction changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding) {
    if (!binding.setVariable(41, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Each required variable throws if the layout lacks its id, checked in the order item,
    // handler, third variable.
    if (!binding.setVariable(68, sleepUiInteraction)) {
      throw new IllegalStateException("The attribute sleepUiInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The third variable is always bound to null, so the layout must still declare it. If the id
    // is absent, this throws.
    if (!binding.setVariable(66, null)) {
      throw new IllegalStateException("The attribute sleepHistoryUiInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding,
      final EpoxyModel<?> previousModel) {
    // A null previous model or one of another class gets the full bind, including the null third
    // variable.
    if (!(previousModel instanceof SleepDateItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SleepDateItemModel that = ((SleepDateItemModel)previousModel);
    // Rebinds the item only on a null/non-null switch or when the values are unequal.
    if((item == null) != (that.item == null) || (item != null && !item.equals(that.item))) {
      binding.setVariable(41, item);
    }
    // Swapping one non-null handler for another does not rebind, so the view keeps the first
    // handler.
    if((sleepUiInteraction == null) != (that.sleepUiInteraction == null)) {
      binding.setVariable(68, sleepUiInteraction);
    }
  }

  @Override
  public EpoxyModel reset() {
    // Only the two settable fields are cleared; the third variable has no field to hold state.
    item = null;
    sleepUiInteraction = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SleepDateItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SleepDateItemModel that = (SleepDateItemModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Different non-null handlers still compare equal here, matching the presence-only diff above.
    if ((sleepUiInteraction == null) != (that.sleepUiInteraction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    result = result + (item != null ? item.hashCode() : 0);
    // Worked example: a parent hash of 1, a null item and a non-null handler give 28629151 * 31 +
    // 1 = 887503682. The next * 31 wraps in int arithmetic to 1742810366.
    result = 31 * result + (sleepUiInteraction != null ? 1 : 0);
    // sleepHistoryUiInteraction is always null
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    // The third variable is printed as null, matching what the full bind sets.
    return "ListItemSleepDateBindingModel_{"
        + "item=" + item
        + ", sleepUiInteraction=" + sleepUiInteraction
        + ", sleepHistoryUiInteraction=" + null
        + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Used when no layout(int) override has been set.
    return R.layout.list_item_sleep_date;
  }

  @Override
  public EpoxyModel id(long id) {
    // This and the following id, show, hide, layout and span overrides only delegate to the parent
    // and return this.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id1, CharSequence... otherIds) {
    super.id(id1, otherIds);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // unbind and both visibility callbacks only delegate to the parent and add no behaviour of
    // their own.
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }
}
