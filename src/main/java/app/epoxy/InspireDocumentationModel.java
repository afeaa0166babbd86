/*
 * Describes one service agreement list row bound through data binding, pairing an agreement item
 * with the view model that handles its interactions. A fresh bind sets both variables, and a
 * rebind against a previous model of this class sets only those that changed. The item is compared
 * by value but hashed only by nullness, while the interaction object is compared and hashed by
 * nullness alone. Fields are set before addTo and must stay fixed, because the pre- and post-bind
 * hooks throw on changes.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.inspireDocumentation.InspireDocumentationViewModel;
import app.agreement.ServiceAgreementUiItem;

public final class InspireDocumentationModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Item shown by the row; null is allowed and equals only another null.
   */
  public ServiceAgreementUiItem model;

  /**
   * Only whether this is null affects equality, hashing and rebinding, so swapping in another
   * non-null instance leaves the bound one in place.
   */
  public InspireDocumentationViewModel interaction;

   @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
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

  /**
   * Returns this class's type for chaining; the string is used as a CharSequence key.
   */
  public InspireDocumentationModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
      // Throws as soon as the layout lacks a variable, so interaction is left unset if model
      // fails.
      if(!binding.setVariable(47, model)) throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      if(!binding.setVariable(34, interaction)) throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // With no previous model of this class to compare against, both variables are set in full.
    if (!(previouslyBoundModel instanceof InspireDocumentationModel)) {
      setDataBindingVariables(binding);
      return;
    }
    InspireDocumentationModel that = (InspireDocumentationModel) previouslyBoundModel;
    // model is rebound whenever it differs from the previously bound item.
    if ((model != null ? !model.equals(that.model) : that.model != null)) {
      binding.setVariable(47, model);
    }
    // Rebinds only on a change between null and non-null.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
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

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InspireDocumentationModel)) return false;
    if (!super.equals(o)) return false;
    InspireDocumentationModel that = (InspireDocumentationModel) o;
    // Item content is part of equality, so the diff sees a change when the item differs.
    if ((model != null ? !model.equals(that.model) : that.model != null)) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Equal models still hash equally, but every non-null item adds the same 1. Example: base 0
    // with both fields set gives 31*(0+1)+1 = 32, whatever item model holds.
    result = result + (model != null ? 1 : 0);
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemInspireDocumentationBindingModel_{"
        + "model=" + model
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Layout inflated when no other layout is set through layout(int).
    return R.layout.list_item_inspire_documentation;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Throws if either field changed after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Catches changes made to the model while it was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel reset() {
    // Both fields are cleared before the base reset, returning the model to its unset state.
    model = null;
    interaction = null;

    super.reset();
    return this;
  }
}
