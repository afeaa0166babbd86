/*
 * Epoxy list item for the middle rows of a sleep timeline. It binds a SleepTimelineUiItem and a
 * FieldPreviewData to the timeline-middle layout through data binding. After addTo, the pre-bind
 * and post-bind hooks throw if a field changes after the model was added or during the bind. When
 * the view last showed a model of this class, only changed variables are set again. Otherwise both
 * are bound. uiItem is compared with equals, while interaction counts only as null or non-null in
 * binding, equals and hashCode.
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

public final class SleepTimelineMiddleItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Its equals decides both model equality and whether the view gets this value again.
   */
  public SleepTimelineUiItem uiItem;

  /**
   * Two non-null values always count as the same here, whatever their contents.
   */
  public FieldPreviewData interaction;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Fails fast, naming the position, when state changed between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    // Must follow the base addTo. It enrols this model in the state checks made around each bind.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_sleep_timeline_middle;
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding) {
    // A false return means the layout declares no variable with that id. The throw stops a view
    // from being left bound to only part of its data.
    if (!binding.setVariable(73, uiItem)) {
      throw new IllegalStateException("The attribute uiItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // Without a previous model of this exact class there is nothing to diff, so the full bind
    // runs.
    if (!(previousModel instanceof SleepTimelineMiddleItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SleepTimelineMiddleItemModel that = (SleepTimelineMiddleItemModel) previousModel;
    // Rebinds when exactly one side is null or the two are not equal. Two nulls skip the call.
    if ((uiItem != null ? !uiItem.equals(that.uiItem) : that.uiItem != null)) {
      binding.setVariable(73, uiItem);
    }
    // Rebinds only when interaction goes from null to set or from set to null.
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
   * Takes numeric ids like id(Number...) but returns this class, so a chain can still set uiItem
   * and interaction.
   */
  public SleepTimelineMiddleItemModel withId(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    // Catches edits made to the model while it was being bound.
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
    // Both fields are nulled before the base reset, so a reused instance starts empty.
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
    return "ListItemSleepTimelineMiddleBindingModel_{" +
        "uiItem=" + uiItem +
        ", interaction=" + interaction +
        "}" + super.toString();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof SleepTimelineMiddleItemModel)) return false;
    // Base-class state is checked first, and a mismatch there ends the comparison.
    if (!super.equals(o)) return false;
    SleepTimelineMiddleItemModel that = (SleepTimelineMiddleItemModel) o;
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
    // uiItem's hash, or 0 when null, is added straight onto the base hash scaled by 31^5.
    result = result + (uiItem != null ? uiItem.hashCode() : 0);
    // Example: base hash 2, uiItem null, interaction null gives 2 * 28629151 = 57258302, then 31 *
    // 57258302 = 1775007362. Overflow simply wraps.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }
}
