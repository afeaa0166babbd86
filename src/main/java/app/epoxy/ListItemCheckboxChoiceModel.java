/*
 * Describes one checkbox choice row in an Epoxy list, pairing a survey choice item with a
 * CheckboxInteraction. Both are handed to the row's data-binding layout. The controller assigns
 * the two public fields before addTo, and must not change them afterwards, since the pre- and
 * post-bind checks compare against the state recorded at add time. A full bind pushes both
 * variables and fails if the layout lacks either. A rebind over an earlier instance of this class
 * pushes only what changed. The interaction takes part in equality, hashing and rebinding only
 * through whether it is null.
 */
package app.epoxy;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.callbacks2.CheckboxInteraction;
import app.ui.item.SurveyChoiceUiItem;

public final class ListItemCheckboxChoiceModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Choice data for the layout. Its own equals decides equality of the row and whether the
   * incremental bind pushes it again.
   */
  public SurveyChoiceUiItem model;

  /**
   * Counted only as null or non-null. Replacing one non-null handler with another changes neither
   * equals, hashCode nor the bound variable.
   */
  public CheckboxInteraction interaction;

  public ListItemCheckboxChoiceModel() {
    super();
  }

  /**
   * Each chaining override down to spanSizeOverride forwards to the base method and returns this.
   * Only base model state changes.
   */
  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(@Nullable CharSequence key,
      long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  // Generated layout resource id of the checkbox choice list item.
  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_checkbox_choice;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Fails with this message if a field was reassigned after addTo, before the variables are set
    // for this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Repeats the check once binding is done, to catch changes made during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Variable ids are the generated data binding ids of model (47) and interaction (34).
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout has no variable with this id, so the mismatch surfaces as an
    // exception on the first full bind.
    if (!binding.setVariable(47, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without an earlier model of this class there is no baseline, so both variables are set
    // through the checked full path.
    if (!(previousModel instanceof ListItemCheckboxChoiceModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemCheckboxChoiceModel that = (ListItemCheckboxChoiceModel) previousModel;
    // Rebinds when the items differ by equals, or when exactly one is null. Two nulls push
    // nothing.
    if ((model!= null ? !model.equals(that.model) : that.model!= null)) {
      binding.setVariable(47, model);
    }
    // Only a change between null and non-null pushes the handler.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Keys the model by a string through id(CharSequence) and returns the concrete type for further
   * use.
   */
  public ListItemCheckboxChoiceModel withId(@Nullable String withIdValue) {
    super.id(withIdValue);
    return this;
  }

  @Override
  public String toString() {
    // Prints the two fields, then appends the base model's description.
    return "ListItemCheckboxChoiceBindingModel_{"
        + "model=" + model
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only another instance of exactly this class can be equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Base state such as the id must match before the fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    ListItemCheckboxChoiceModel that = (ListItemCheckboxChoiceModel) o;
    if ((model!= null ? !model.equals(that.model) : that.model!= null)) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31 to the fifth power.
    int result = super.hashCode() * 28629151;
    // Example with base hash 0, a model whose hash is 5 and a non-null interaction: 0+5=5, then
    // 31*5+1=156. Overflow wraps silently.
    result = result + (model!= null ? model.hashCode() : 0);
    // Uses 1 or 0 rather than the handler's hash, consistent with the null-only test in equals.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  // Clears the attributes, then the base model's state.
  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> reset() {
    model = null;
    interaction = null;
    super.reset();
    return this;
  }
}
