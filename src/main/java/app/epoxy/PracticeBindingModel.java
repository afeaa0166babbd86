/*
 * Binds a ClinicianPracticeUiItem and a SetupWizardView into the list_item_practice layout as an
 * Epoxy data-binding row. The item goes to variable 47 and the view to variable 34, either fully
 * on a first bind or, against a previous PracticeBindingModel, only where something changed.
 * equals and hashCode look at the item's value but only at whether the view is present, and reset
 * clears both before the base state.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.clinician.connection.ClinicianPracticeUiItem;
import app.clinician.connection.SetupWizardView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * A data-binding Epoxy model class.
 */
public final class PracticeBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Drives both the partial rebind of variable 47 and equality, by equals, with null matching only
   * null.
   */
  public ClinicianPracticeUiItem model_Boolean;
  /**
   * Compared only for null-ness, so a different non-null SetupWizardView on an otherwise equal
   * model neither changes equals nor gets rebound in the partial path.
   */
  public SetupWizardView interaction_Listener;

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Used unless layout(int) sets another resource on this model.
   */
  @Override
  public final int getDefaultLayout() {
    return R.layout.list_item_practice;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public final EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Narrows the return type to PracticeBindingModel so a chain can go on to this class's members
   * after setting a string id.
   */
  public final PracticeBindingModel withId(String key) {
    super.id(key);
    return this;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight,
      com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, dataBinding);
  }

  /**
   * Sets variable 47 then 34. If the layout lacks either, setVariable returns false and an
   * IllegalStateException names the missing attribute; a miss on 47 stops the set of 34.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(47, model_Boolean)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction_Listener)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Clears both fields before the base reset so no earlier item or view stays referenced.
   */
  @Override
  public final EpoxyModel reset() {
    model_Boolean = null;
    interaction_Listener = null;
    super.reset();
    return this;
  }

  /**
   * A previous model that is not a PracticeBindingModel, including null, falls back to the full
   * bind. Otherwise, example: with an equal item and a view that went from null to set, 47 is
   * skipped and 34 is set; if the view only changed to a different non-null one, neither is set.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof PracticeBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    PracticeBindingModel that = (PracticeBindingModel) previousModel;
    if ((model_Boolean != null ? !model_Boolean.equals(that.model_Boolean) : that.model_Boolean != null)) {
      binding.setVariable(47, model_Boolean);
    }
    if ((interaction_Listener == null) != (that.interaction_Listener == null)) {
      binding.setVariable(34, interaction_Listener);
    }
  }

  @Override
  public final String toString() {
    return "ListItemPracticeBindingModel_{model=" + model_Boolean
        + ", interaction=" + interaction_Listener
        + "}"
        + super.toString();
  }

  /**
   * Identity, type, then super.equals, then the fields; treating the view by presence keeps equals
   * in step with the 1-or-0 term in hashCode.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PracticeBindingModel)) return false;
    if (!super.equals(o)) return false;

    PracticeBindingModel that = (PracticeBindingModel) o;

    if ((model_Boolean != null ? !model_Boolean.equals(that.model_Boolean) : that.model_Boolean != null)) return false;
    if ((interaction_Listener == null) != (that.interaction_Listener == null)) return false;
    return true;
  }

  /**
   * Base hash times 31^5 plus the item's hash, then times 31 plus 1 when a view is present;
   * overflow wraps. With base 0, item hash 5 and a view: 5, then 31*5+1 = 156.
   */
  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    result = result + (model_Boolean != null ? model_Boolean.hashCode() : 0);
    result = 31 * result + (interaction_Listener != null ? 1 : 0);
    return result;
  }
}
