/*
 * Describes one list row that inflates the no-patients-without-IPG layout and binds no data
 * variables. A controller adds it through addTo, which captures its state, and handlePreBind and
 * handlePostBind check that this state has not changed before or during binding. Unlike the other
 * rows, its builder sets a fixed numeric id instead of taking a string. The remaining setters pass
 * through to the base model and return this for chaining, and with no fields of its own its
 * equality and hash come from the base model.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class NoPatientsWithoutIpgItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public NoPatientsWithoutIpgItemModel() {
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_no_patients_without_ipg;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another type leaves nothing to compare, so the full bind runs; both
    // paths bind nothing here.
    if (!(previouslyBoundModel instanceof NoPatientsWithoutIpgItemModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    NoPatientsWithoutIpgItemModel that = (NoPatientsWithoutIpgItemModel) previouslyBoundModel;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Ordered after super.addTo so the state captured for the bind checks belongs to a model that
    // is already added.
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
  }

  /**
   * Every instance built this way gets the same id, -1, so two such rows in one list cannot be
   * told apart by id.
   */
  public NoPatientsWithoutIpgItemModel withNoId() {
    super.id(-1);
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
    // Fails with this message if the state no longer matches what addTo captured, meaning the
    // model changed during binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    // Covers changes made after the model was added but before the bind began.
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
    if (!(o instanceof NoPatientsWithoutIpgItemModel)) {
      return false;
    }
    // No fields are compared beyond this point, so the base comparison alone decides equality.
    if (!super.equals(o)) {
      return false;
    }
    NoPatientsWithoutIpgItemModel that = (NoPatientsWithoutIpgItemModel) o;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds no terms of its own; for example a base hash of 3 becomes 2770563.
    result = 923521 * result;
    return result;
  }

  @Override
  public String toString() {
    return "ListItemNoPatientsWithoutIpgBindingModel_{}" + super.toString();
  }
}
