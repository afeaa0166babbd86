/*
 * Binds a survey step item and an ArticleView handler into the list_item_simple_choice_ess layout
 * as one Epoxy row. The public fields are set and the model is added to a controller. Epoxy then
 * binds both layout variables, or on reuse only the ones that changed from the previous model. The
 * step item is compared with its own equals, while the handler is compared only by whether it is
 * null. That same rule drives equals, hashCode and rebinding, and the bind hooks report a model
 * that was changed after it was added.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.article4.ArticleView;
import app.ui.item.SurveyStepUiItem;

public final class ListItemSimpleChoiceEssModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Compared through SurveyStepUiItem's own equals and hashCode, so what counts as a change
   * depends on that class.
   */
  @Nullable
  public SurveyStepUiItem model;
  /**
   * Only whether this is null counts in equality, hashing and partial rebinding.
   */
  @Nullable
  public ArticleView interaction;

  /**
   * Passes a String id through the CharSequence id overload and returns this model for chaining.
   */
  public ListItemSimpleChoiceEssModel withId(@NonNull String id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(47, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof ListItemSimpleChoiceEssModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSimpleChoiceEssModel that = (ListItemSimpleChoiceEssModel) previousModel;
    // Null-safe check: null to null is no change, and a non-null step is compared with equals
    // against the old one.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      binding.setVariable(47, model);
    }
    // A new non-null handler replacing an old non-null one does not rebind; only a switch to or
    // from null does.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(DataBindingHolder objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(@NonNull DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingHolder dataBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, dataBindingHolder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListItemSimpleChoiceEssModel)) return false;
    // The superclass equals, for example the id, must also match before the two fields are
    // compared.
    if (!super.equals(o)) return false;

    ListItemSimpleChoiceEssModel that = (ListItemSimpleChoiceEssModel) o;
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemSimpleChoiceEssBindingModel_{"
        + "model=" + model
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy uses this layout unless layout() sets another one.
    return R.layout.list_item_simple_choice_ess;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> hide() {
    // Returns the base EpoxyModel type, so calls chained after hide() lose the setters that return
    // this class.
    super.hide();
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemSimpleChoiceEssModel reset() {
    model = null;
    interaction = null;
    super.reset();
    return this;
  }
}
