/*
 * Binds a single interaction object into the data-binding variables of a care-team Epoxy row, and
 * defines the equality and hash Epoxy uses to tell rows apart. The full bind throws if the layout
 * lacks the variable. The rebind path pushes interaction only when it switches between null and
 * non-null. addTo records the state as added, and the bind hooks fail if interaction is reassigned
 * later. reset clears the field.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.contract.ServiceContract;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Apart from interaction, everything that distinguishes one row from another lives in the base
 * model, such as its id.
 */
public final class MyCareTeamItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared and hashed only by nullness, so two models whose id and other base state match and
   * whose interactions are both non-null are equal.
   */
  public ServiceContract interaction;

  @Override
  public final int getDefaultLayout() {
    return R.layout.list_item_my_care_team;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id, and the check turns
    // that into an exception.
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so a first bind always takes the checked path.
    if (!(previousModel instanceof MyCareTeamItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MyCareTeamItemModel that = ((MyCareTeamItemModel) previousModel);
    // With both models holding non-null interactions this pushes nothing, even if they are
    // different objects.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so that the snapshot checked in the bind hooks is the state as
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyCareTeamItemModel)) {
      return false;
    }
    // Base-model state is compared first. Since the only field is compared by nullness, that base
    // state decides most comparisons.
    if (!super.equals(o)) {
      return false;
    }
    MyCareTeamItemModel that = (MyCareTeamItemModel) o;
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // The scaled base hash plus 1 when interaction is set. For example, a base hash of 2 gives
    // 57258302, and then 57258303 with an interaction.
    result = result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The printed label is the layout-based name rather than the class name.
    return "ListItemMyCareTeamBindingModel_{"
        + "interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void handlePostBind(DataBindingHolder object, int position) {
    // Throws when interaction was reassigned while this row was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    // Throws when interaction was reassigned after addTo but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final EpoxyModel<DataBindingHolder> reset() {
    // Cleared before the base reset, so a reused model binds no earlier interaction.
    interaction = null;
    super.reset();
    return this;
  }

  /**
   * The String goes to the CharSequence form of id, and the concrete type is returned, unlike the
   * overrides below.
   */
  public final MyCareTeamItemModel withId(String id) {
    super.id(id);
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
   * A replacement layout must still declare the interaction variable, or the full bind throws.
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
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
