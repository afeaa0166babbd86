/*
 * Models one list row that inflates the week-sleep layout and has no data of its own. Every full
 * bind sets both layout variables to null. Equality and hashing come only from the base class. The
 * row therefore changes only through base-class calls such as id, show or layout, and the bind
 * hooks check that these did not change after the model was added.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

public final class ListItemWeekSleepBindingModel
    extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Adds debug validation after the base add, recording the base-class state that the bind hooks
    // later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Binding variable ids: 47 = model, 34 = interaction
    if(!binding.setVariable(47, null)) {
      // setVariable returns false when the layout lacks this variable. Even though null is passed,
      // the layout must still declare it, or the bind throws here.
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(34, null)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model or a different model type fails instanceof and gets the full bind that
    // writes both nulls.
    if (!(previousModel instanceof ListItemWeekSleepBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    // Both variables are always null, so nothing can differ from the previous model.
  }

  @Override
  public EpoxyModel reset() {
    // With no fields of its own, reset only restores base-class state.
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // The check compares the current hashCode with the one taken at add time. Here that hash
    // depends only on base-class state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListItemWeekSleepBindingModel)) return false;
    // No fields exist, so two instances are equal exactly when the base class says so.
    if (!super.equals(o)) return false;
    return true;
  }

  /**
   * For example, a base hash of 3 gives 3 × 887503681 = 2662511043, which wraps on int overflow to
   * -1632456253.
   */
  @Override
  public int hashCode() {
    // 887503681 = 31^6: one factor of 31 per hashed slot
    return super.hashCode() * 887503681;
  }

  @Override
  public String toString() {
    // Both entries always print null, matching what the full bind passes to the layout.
    return "ListItemWeekSleepBindingModel_{"
        + "model=" + null
        + ", interaction=" + null
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_week_sleep;
  }

  /**
   * Returns this concrete type, while the id overrides below return EpoxyModel.
   */
  public ListItemWeekSleepBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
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
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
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

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
