/*
 * Describes one drawer row of the list_item_view_drawer layout for an Epoxy controller, holding a
 * UI item and a listener. A full bind sets both binding variables and throws if the layout lacks
 * either. A rebind against an earlier model of this class writes only what changed. The listener
 * is compared only by presence, in the diff, equals and hashCode alike.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.chart.data.DrawerUiItem;
import app.chart.data.ScreenListener;

public final class ListItemViewDrawerBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals; null is allowed and is bound as null.
   */
  public DrawerUiItem uiItem;

  /**
   * Only its presence matters to equals, hashCode and the diff, so changing it to another non-null
   * listener does not count as a change.
   */
  public ScreenListener interaction;

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_view_drawer;
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // Throws if uiItem or interaction changed during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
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
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no variable with this id, and it is reported as an error
    // at once. The same ids are used in the diffing overload below.
    if (!binding.setVariable(73, uiItem)) {
      throw new IllegalStateException("The attribute uiItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public EpoxyModel reset() {
    // Both fields are cleared before the base reset, returning the model to blank.
    this.uiItem = null;
    this.interaction = null;
    super.reset();
    return this;
  }

  /**
   * Re-binds only the variables that differ from the previously bound model; the interaction
   * variable is compared by presence only.
   *
   * @param binding the variable binding of databinding
   * @param previousModel the previous model bound to a view
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Any other model type, or null, falls back to binding both variables in full.
    if (!(previousModel instanceof ListItemViewDrawerBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemViewDrawerBindingModel that = (ListItemViewDrawerBindingModel)previousModel;
    if (uiItem != null ? !uiItem.equals(that.uiItem) : that.uiItem != null) {
      binding.setVariable(73, uiItem);
    }
    // Rebinds only when the listener appears or disappears; a different non-null listener leaves
    // the earlier one in the binding.
    if ((this.interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  /**
   * Sets the model id from a string and returns this model for chaining.
   */
  public ListItemViewDrawerBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the comparison that handlePreBind and handlePostBind use to detect field changes
    // after the add.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemViewDrawerBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListItemViewDrawerBindingModel that = (ListItemViewDrawerBindingModel) o;
    if (uiItem != null ? !uiItem.equals(that.uiItem) : that.uiItem != null) {
      return false;
    }
    if ((this.interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = 28629151 * super.hashCode();
    // Example: with a base hash of 1, uiItem null and interaction set, this line gives 28629151,
    // and the next gives 31 * 28629151 + 1 = 887503682.
    result = result + (uiItem != null ? uiItem.hashCode() : 0);
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's string follows the field values.
    return "ListItemViewDrawerBindingModel_{"
        + "uiItem=" + uiItem
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    // Returned as EpoxyModel, so a chained call loses this class's type; withId keeps it.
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
  public EpoxyModel id(CharSequence key, long key1) {
    super.id(key, key1);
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
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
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
}
