/*
 * Binds one sleep-ring summary row in an Epoxy list to a data-binding layout, passing an
 * ObservableField and a tooltip interaction as layout variables. Both fields are compared only by
 * null-ness in equals, hashCode and the diff bind, so neither a new value inside the observable
 * nor a different non-null instance counts as a model change. The controller adds the model with
 * addTo, and the adapter runs handlePreBind, a setDataBindingVariables overload and handlePostBind
 * in that order.
 */
package app.epoxy;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.sleep.cyroren.TooltipView;

@SuppressWarnings("unchecked")
public final class SleepRingSummaryEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Raw ObservableField, compared only by null-ness; no comparison in this class looks at the
   * value it holds.
   */
  public ObservableField item_ObservableField;
  /**
   * Also compared by null-ness only.
   */
  public TooltipView sleepUiInteraction_TooltipView;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model, then registers it for the state checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(41, item_ObservableField)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(68, sleepUiInteraction_TooltipView)) {
      throw new IllegalStateException("The attribute sleepUiInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof SleepRingSummaryEpoxyModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SleepRingSummaryEpoxyModel that = (SleepRingSummaryEpoxyModel) previousModel;
    // Rebinds item only when null-ness differs. Example: old model holding observable A, new model
    // holding a different non-null observable B: no call, so the diff bind leaves A bound.
    if ((item_ObservableField == null) != (that.item_ObservableField == null)) {
      binding.setVariable(41, item_ObservableField);
    }
    if ((sleepUiInteraction_TooltipView == null) != (that.sleepUiInteraction_TooltipView == null)) {
      binding.setVariable(68, sleepUiInteraction_TooltipView);
    }
  }

  @Override
  public int getDefaultLayout() {
    // Layout whose variables must match the two ids set in the binds.
    return R.layout.list_item_cyroren_sleep_ring_summary;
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
    item_ObservableField = null;
    sleepUiInteraction_TooltipView = null;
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
    // Throws when a field changed after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object holder, int position) {
    // Repeats the check after binding, for changes made while binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SleepRingSummaryEpoxyModel withStringId(String id) {
    // Returns this class so callers keep the concrete type in a chain.
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    // The label printed differs from this class's name.
    return "ListItemCyrorenSleepRingSummaryBindingModel_{item=" + item_ObservableField + ", sleepUiInteraction=" + sleepUiInteraction_TooltipView + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SleepRingSummaryEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SleepRingSummaryEpoxyModel that = (SleepRingSummaryEpoxyModel) o;
    if ((item_ObservableField == null) != (that.item_ObservableField == null)) {
      return false;
    }
    if ((sleepUiInteraction_TooltipView == null) != (that.sleepUiInteraction_TooltipView == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31 to the fifth power
    int result = super.hashCode() * 28629151;
    // Each field adds 0 or 1. Example with super hash 0: item non-null and tooltip null gives 1
    // then 31; both non-null gives 1 then 32; only the tooltip gives 0 then 1.
    result = result + (item_ObservableField != null ? 1 : 0);
    result = 31 * result + (sleepUiInteraction_TooltipView != null ? 1 : 0);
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
