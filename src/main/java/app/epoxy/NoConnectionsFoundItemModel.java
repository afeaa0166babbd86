/*
 * Describes one list row that inflates the no-connections-found layout and binds no data
 * variables. A controller adds it through addTo, which also captures its state; handlePreBind and
 * handlePostBind then check that this state has not changed before or during binding. The id,
 * visibility, layout and span setters pass through to the base model and return this so calls can
 * be chained. The class declares no fields, so equality, hash and text form depend on the base
 * model alone.
 */
package app.epoxy;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class NoConnectionsFoundItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public NoConnectionsFoundItemModel() {
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_no_connections_found;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel<?> previouslyBoundModel) {
    // When the previous model is another type, nothing can be compared, so it falls back to the
    // full bind; here both paths bind nothing.
    if (!(previouslyBoundModel instanceof NoConnectionsFoundItemModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    NoConnectionsFoundItemModel that = (NoConnectionsFoundItemModel) previouslyBoundModel;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already registered when its state is captured for the
    // later pre-bind and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
  }

  /**
   * Takes a string id so the row keeps a stable identity across list rebuilds; the same string
   * always gives the same id. Returns the concrete type so chaining keeps this class's own
   * methods.
   */
  public NoConnectionsFoundItemModel withId(@NonNull String id) {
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
    // Fails with this message if the state differs from what addTo captured, meaning the model was
    // mutated while it was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    // Catches mutation in the window after addTo and before binding starts.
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
    if (!(o instanceof NoConnectionsFoundItemModel)) {
      return false;
    }
    // With no fields of its own, passing the base comparison is enough for two instances to be
    // equal.
    if (!super.equals(o)) {
      return false;
    }
    NoConnectionsFoundItemModel that = (NoConnectionsFoundItemModel) o;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Only scales the base hash; for example a base hash of 2 gives 1847042, so equal base hashes
    // always give equal results.
    result = 923521 * result;
    return result;
  }

  @Override
  public String toString() {
    return "ListItemNoConnectionsFoundBindingModel_{}" + super.toString();
  }
}
