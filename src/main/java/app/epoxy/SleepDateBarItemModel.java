/*
 * Describes one list row that binds a date item and an interaction handler into a data-binding
 * layout for an Epoxy controller. addTo arms debug validation; the pre- and post-bind hooks fail
 * if either field changed after adding. setDataBindingVariables then pushes the values. The
 * handler counts only by presence: equals, hashCode and the diff rebind check whether it is null,
 * not which instance it is. So only item content and parent state decide whether two rows differ.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.sleep.history.IntervalSource;
import app.sleep.cyroren.CyrorenSleepDateUiItem;

public final class SleepDateBarItemModel extends DataBindingEpoxyModel
    implements GeneratedModel {
  /**
   * Data shown by the row; its own equals decides both model equality and whether the diff path
   * rebinds it.
   */
  public CyrorenSleepDateUiItem item;

  /**
   * Callback handed to the layout; only whether it is null takes part in equality, hashing and
   * rebinding.
   */
  public IntervalSource interaction;

  public SleepDateBarItemModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object dataBinding,
      final int position) {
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
    // Both variables must exist in the layout. A missing id throws, and item is checked first.
    if (!binding.setVariable(41, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding,
      final EpoxyModel<?> previousModel) {
    // Without a previous model of this class there is nothing to diff, so both variables are
    // bound.
    if (!(previousModel instanceof SleepDateBarItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SleepDateBarItemModel that = ((SleepDateBarItemModel)previousModel);
    // The item is rebound on a null/non-null switch or when the values are unequal by equals.
    if((item == null) != (that.item == null) || (item != null && !item.equals(that.item))) {
      binding.setVariable(41, item);
    }
    // A new non-null handler replacing an old non-null one is not pushed, so the view keeps the
    // handler it was bound with until one side becomes null.
    if((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public EpoxyModel reset() {
    item = null;
    // Both fields are cleared before the parent reset, so a reused model carries no item or
    // handler.
    interaction = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SleepDateBarItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SleepDateBarItemModel that = (SleepDateBarItemModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Two models holding different non-null handlers still compare equal here, so a new handler
    // instance on each build does not by itself mark the row as changed.
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    result = result + (item != null ? item.hashCode() : 0);
    // Worked example: with a parent hash of 1, a null item and a non-null handler, the result is
    // 28629151 * 31 + 1 = 887503682. A null handler would give 887503681.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemSleepDateBarBindingModel_{"
        + "item=" + item
        + ", interaction=" + interaction
        + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Used when no layout(int) override has been set.
    return R.layout.list_item_sleep_date_bar;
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
