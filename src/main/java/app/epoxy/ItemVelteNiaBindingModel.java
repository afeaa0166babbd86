/*
 * Epoxy list model that places a VelteNiaUiItem and a TooltipView into the item_sleep_log layout
 * through data binding. A full bind sets both layout variables and throws if the layout lacks
 * either one. A partial bind compares against the previously bound model and pushes only the
 * fields it sees as changed, using the same field rules as equals and hashCode. The model checks
 * its state before and after each bind against the state it had when added to a controller. The
 * id, layout and visibility setters return this so calls can be chained.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.sleep.cyroren.TooltipView;
import app.veltenia.ui.VelteNiaUiItem;

/**
 * Epoxy model that binds a VelteNiaUiItem and a TooltipView into item_sleep_log through data
 * binding, and checks that it is not changed after being added.
 */
public final class ItemVelteNiaBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals for model equality, for the hash and for partial rebinding; null is
   * allowed and matches only another null.
   */
  public VelteNiaUiItem uiItem;

  /**
   * Only whether this is null matters to equals, hashCode and partial rebinding. Replacing one
   * non-null TooltipView with another is therefore not seen as a change, and the partial path does
   * not push it to the view.
   */
  public TooltipView interaction;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Turns on the add-time state check that handlePreBind and handlePostBind rely on, and runs
    // after super.addTo so the model is already added.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for the id, and that is
    // turned into an exception, so a layout that does not match the model fails at the first bind
    // instead of binding nothing.
    if (!binding.setVariable(73, uiItem)) {
      throw new IllegalStateException("The attribute uiItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, leaves nothing to compare against, so every
    // variable is set in full.
    if (!(previousModel instanceof ItemVelteNiaBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemVelteNiaBindingModel that = (ItemVelteNiaBindingModel) previousModel;
    // Null-safe comparison: old null and new null pushes nothing, old null and a new item pushes
    // the item, and two equal items push nothing.
    if ((uiItem != null ? !uiItem.equals(that.uiItem) : that.uiItem != null)) {
      binding.setVariable(73, uiItem);
    }
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemVelteNiaBindingModel reset() {
    // Both fields are cleared before super.reset, so a reused model starts from null instead of
    // carrying the last item into the next build.
    uiItem = null;
    interaction = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs after the bind and throws with this message if the model's state moved during the bind
    // itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_sleep_log;
  }

  @Override
  public String toString() {
    return "ItemVelteNiaBindingModel_{uiItem=" + uiItem + ", interaction=" + interaction + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemVelteNiaBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemVelteNiaBindingModel that = (ItemVelteNiaBindingModel) o;
    if ((uiItem != null ? !uiItem.equals(that.uiItem) : that.uiItem != null)) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Worked example: with super.hashCode() 0, a uiItem hash of 2 and a non-null interaction, the
    // result is (0 + 2) * 31 + 1 = 63. Int overflow wraps silently, which does not matter for a
    // hash.
    result = result + (uiItem != null ? uiItem.hashCode() : 0);
    // Adds 1 or 0 so the hash agrees with equals, which looks only at whether interaction is null.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public ItemVelteNiaBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Takes a plain String and sets it as the model's key id, returning this so calls can be chained
   * like the id overrides.
   */
  public ItemVelteNiaBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel show() {
    super.show();
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemVelteNiaBindingModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
