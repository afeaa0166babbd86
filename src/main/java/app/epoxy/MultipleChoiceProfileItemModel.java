/*
 * Binds a uiItem and an interaction object into the data-binding variables of a profile
 * multiple-choice Epoxy row, and defines the equality and hash Epoxy relies on to detect changed
 * rows. A full bind sets both variables and throws if the layout lacks either one. A rebind
 * against a previous model of the same class pushes only what differs. addTo records the state as
 * added, and the pre- and post-bind hooks fail if a field is assigned afterwards. reset clears
 * both fields for reuse.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.listener.MultipleChoiceBaseViewModel;
import app.listener.MultipleChoiceUiItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Fields are public and set directly. The id, layout and visibility overrides further down just
 * delegate and return this.
 */
public final class MultipleChoiceProfileItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public MultipleChoiceUiItem uiItem;

  /**
   * Only its nullness matters to equals, hashCode and the rebind path.
   */
  public MultipleChoiceBaseViewModel interaction;

  @Override
  public final int getDefaultLayout() {
    return R.layout.list_item_multiple_choice_profile;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with the given id. That turns a
    // layout without uiItem or interaction into an exception at bind time.
    if (!binding.setVariable(73, uiItem)) {
      throw new IllegalStateException("The attribute uiItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null or foreign previous model gives nothing to diff against, so the method falls back to
    // the checked full bind.
    if (!(previousModel instanceof MultipleChoiceProfileItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MultipleChoiceProfileItemModel that = ((MultipleChoiceProfileItemModel) previousModel);
    // uiItem is pushed only when it differs by equals, with null treated as equal to null. What
    // counts as a change therefore depends on how the uiItem class defines equals.
    if (uiItem != null ? !uiItem.equals(that.uiItem) : that.uiItem != null) {
      binding.setVariable(73, uiItem);
    }
    // Two different non-null interactions are treated as unchanged, so only null to non-null and
    // back pushes it.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow the base addTo so that the validation snapshot reflects the model as it was
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MultipleChoiceProfileItemModel)) {
      return false;
    }
    // Base-model state is checked first, so equal fields are not enough when that state differs.
    if (!super.equals(o)) {
      return false;
    }
    MultipleChoiceProfileItemModel that = (MultipleChoiceProfileItemModel) o;
    if (uiItem != null ? !uiItem.equals(that.uiItem) : that.uiItem != null) {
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
    // The scaled base hash has uiItem's hash added, and then a factor of 31 folds in interaction.
    // The int arithmetic wraps on overflow.
    result = result + (uiItem != null ? uiItem.hashCode() : 0);
    // 1 for any non-null interaction and 0 otherwise, matching equals so that equal models always
    // hash alike.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The printed label is the layout-based name, not the class name.
    return "ListItemMultipleChoiceProfileBindingModel_{"
        + "uiItem=" + uiItem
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
    // Throws when a field was reassigned while this row was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    // Throws when a field was reassigned between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final EpoxyModel<DataBindingHolder> reset() {
    // Both fields are cleared ahead of the base reset, so a recycled model starts empty.
    uiItem = null;
    interaction = null;
    super.reset();
    return this;
  }

  /**
   * Returns the concrete type, unlike the overridden id methods, and forwards the array as the
   * Number varargs form.
   */
  public final MultipleChoiceProfileItemModel withIds(Number[] ids) {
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
  public final EpoxyModel<DataBindingHolder> id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A replacement layout must still declare uiItem and interaction, since the full bind throws
   * otherwise.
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
