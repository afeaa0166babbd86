/*
 * Binds one sleep-date row in an Epoxy list to a data-binding layout, passing a date item and two
 * interaction objects as layout variables. The controller adds the model with addTo, and the
 * adapter then runs handlePreBind, one setDataBindingVariables overload, and handlePostBind, in
 * that order. equals, hashCode and the diff bind share one rule: the item is compared by its own
 * equals, each interaction only by whether it is null. Set the fields before adding, because the
 * bind checks throw when the state has changed since the model was added.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.sleep.history.IntervalSource;
import app.sleep.cyroren.TooltipView;
import app.sleep.cyroren.CyrorenSleepDateUiItem;

@SuppressWarnings("unchecked")
public final class SleepDateEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * The only field compared by value; a new instance equal to the old one causes no rebind.
   */
  public CyrorenSleepDateUiItem item_CyrorenSleepDateUiItem;
  /**
   * Both interaction fields are compared only by null-ness, so swapping one non-null object for
   * another is not treated as a change.
   */
  public TooltipView sleepUiInteraction_TooltipView;
  public IntervalSource sleepHistoryUiInteraction_IntervalSource;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(41, item_CyrorenSleepDateUiItem)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(68, sleepUiInteraction_TooltipView)) {
      throw new IllegalStateException("The attribute sleepUiInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(66, sleepHistoryUiInteraction_IntervalSource)) {
      throw new IllegalStateException("The attribute sleepHistoryUiInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof SleepDateEpoxyModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SleepDateEpoxyModel that = (SleepDateEpoxyModel) previousModel;
    // Skipped when both items are null or equal; set when one side is null or they differ.
    if (item_CyrorenSleepDateUiItem != null ? !item_CyrorenSleepDateUiItem.equals(that.item_CyrorenSleepDateUiItem) : that.item_CyrorenSleepDateUiItem != null) {
      binding.setVariable(41, item_CyrorenSleepDateUiItem);
    }
    // The two interaction checks run independently, so going from a null to a non-null
    // sleepUiInteraction rebinds only that variable.
    if ((sleepUiInteraction_TooltipView == null) != (that.sleepUiInteraction_TooltipView == null)) {
      binding.setVariable(68, sleepUiInteraction_TooltipView);
    }
    if ((sleepHistoryUiInteraction_IntervalSource == null) != (that.sleepHistoryUiInteraction_IntervalSource == null)) {
      binding.setVariable(66, sleepHistoryUiInteraction_IntervalSource);
    }
  }

  @Override
  public int getDefaultLayout() {
    // Layout whose variables must match the three ids set in the binds.
    return R.layout.list_item_cyroren_sleep_date;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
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
  public EpoxyModel reset() {
    item_CyrorenSleepDateUiItem = null;
    sleepUiInteraction_TooltipView = null;
    sleepHistoryUiInteraction_IntervalSource = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Returns this class instead of EpoxyModel, so a chain can go on setting typed members.
   */
  public SleepDateEpoxyModel withStringId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "ListItemCyrorenSleepDateBindingModel_{item=" + item_CyrorenSleepDateUiItem + ", sleepUiInteraction=" + sleepUiInteraction_TooltipView + ", sleepHistoryUiInteraction=" + sleepHistoryUiInteraction_IntervalSource + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SleepDateEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SleepDateEpoxyModel that = (SleepDateEpoxyModel) o;
    if (item_CyrorenSleepDateUiItem != null ? !item_CyrorenSleepDateUiItem.equals(that.item_CyrorenSleepDateUiItem) : that.item_CyrorenSleepDateUiItem != null) {
      return false;
    }
    if ((sleepUiInteraction_TooltipView == null) != (that.sleepUiInteraction_TooltipView == null)) {
      return false;
    }
    if ((sleepHistoryUiInteraction_IntervalSource == null) != (that.sleepHistoryUiInteraction_IntervalSource == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31 to the fifth power
    int result = super.hashCode() * 28629151;
    // Example with super hash 0, null item, non-null sleepUiInteraction and null interval source:
    // 0, plus 0, then 31 * 0 + 1 = 1, then 31 * 1 + 0 = 31.
    result = result + (item_CyrorenSleepDateUiItem != null ? item_CyrorenSleepDateUiItem.hashCode() : 0);
    result = 31 * result + (sleepUiInteraction_TooltipView != null ? 1 : 0);
    // Order matters: with the two null-ness bits swapped the same example gives 0, then 0, then 1,
    // so the two cases hash differently.
    result = 31 * result + (sleepHistoryUiInteraction_IntervalSource != null ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates and returns this for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
