/*
 * Binds an item and an interaction object into the data-binding variables of a device-card Epoxy
 * row, and supplies the equality and hash Epoxy compares to spot changed rows. A full bind sets
 * both variables and throws if the layout lacks one. A rebind against a previous model of the same
 * class pushes the item when it differs by equals, and the interaction only when it switches
 * between null and non-null. addTo records the state as added, and the bind hooks fail if a field
 * is assigned afterwards. reset clears both fields.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.callbacks2.EventCallback;
import app.io.serial.DetailModel;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Fields are public and assigned directly. The id, layout and visibility overrides below just
 * delegate to the base model and return this.
 */
public final class MyDevicesCardItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public DetailModel item;

  /**
   * Only whether it is null matters to equals, hashCode and the rebind path, so any non-null
   * callback counts as the same.
   */
  public EventCallback interaction;

  @Override
  public final int getDefaultLayout() {
    return R.layout.list_item_my_devices_card;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout lacks the variable with this id, which becomes an
    // exception here.
    if (!binding.setVariable(41, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model fails instanceof as well, so there is nothing to diff and every
    // variable takes the checked path.
    if (!(previousModel instanceof MyDevicesCardItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MyDevicesCardItemModel that = ((MyDevicesCardItemModel) previousModel);
    // Null-safe equality: null replacing null is skipped, while a null item replacing a set one is
    // pushed so the card clears.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(41, item);
    }
    // A different non-null callback is not pushed on this path.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must come after the base addTo so the recorded snapshot is the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyDevicesCardItemModel)) {
      return false;
    }
    // Base-model state is compared before item and interaction.
    if (!super.equals(o)) {
      return false;
    }
    MyDevicesCardItemModel that = (MyDevicesCardItemModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // The base hash is scaled by 31^5 and the item's hash added. The next line multiplies by 31
    // and adds the interaction flag, with int overflow wrapping.
    result = result + (item != null ? item.hashCode() : 0);
    // Only 1 or 0, matching equals, so equal models hash alike whichever callback objects they
    // hold.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The printed label is the layout-based name, not the class name.
    return "ListItemMyDevicesCardBindingModel_{"
        + "item=" + item
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void handlePostBind(DataBindingHolder object, int position) {
    // Throws when a field changed while the card was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    // Throws when a field was assigned after addTo but before binding started.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final EpoxyModel<DataBindingHolder> reset() {
    // Both fields are cleared before the base reset, so a reused model shows no earlier device or
    // callback.
    item = null;
    interaction = null;
    super.reset();
    return this;
  }

  /**
   * Keeps the concrete return type and passes the array as the Number varargs form of id.
   */
  public final MyDevicesCardItemModel withIds(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A replacement layout must still declare the item and interaction variables, or the full bind
   * throws.
   */
  @Override
  public final EpoxyModel<DataBindingHolder> layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    // Visibility events go straight to the base model, and neither field reacts to them.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
