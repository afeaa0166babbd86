/*
 * Describes one list row that inflates the nothing-found layout and binds no data variables. A
 * controller adds it through addTo, which captures its state for the checks that handlePreBind and
 * handlePostBind run before and during binding. The string-id builder and the pass-through id,
 * visibility, layout and span setters return this so calls can be chained. With no fields
 * declared, equals, hashCode and toString rest entirely on the base model.
 */
package app.epoxy;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class NothingFoundItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public NothingFoundItemModel() {
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_nothing_found;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel<?> previouslyBoundModel) {
    // Any previous model of another type triggers the full bind; with no variables, both branches
    // bind nothing.
    if (!(previouslyBoundModel instanceof NothingFoundItemModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    NothingFoundItemModel that = (NothingFoundItemModel) previouslyBoundModel;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Placed after super.addTo so the state captured for later bind checks is taken once the model
    // is added.
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
  }

  /**
   * A given string always maps to the same id, which keeps the row's identity stable when the list
   * is rebuilt; returns this class for chaining.
   */
  public NothingFoundItemModel withId(@NonNull String id) {
    super.id(id);
    return this;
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
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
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
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Fails with this message when the model's state differs from what addTo captured, meaning it
    // was mutated during binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    // Detects changes made between being added and the start of the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
        "controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NothingFoundItemModel)) {
      return false;
    }
    // Having no fields, the class treats any instance that passes the base check as equal.
    if (!super.equals(o)) {
      return false;
    }
    NothingFoundItemModel that = (NothingFoundItemModel) o;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // No terms are added; a base hash of 1 simply becomes 923521.
    result = 923521 * result;
    return result;
  }

  @Override
  public String toString() {
    return "ListItemNothingFoundBindingModel_{}" + super.toString();
  }
}
