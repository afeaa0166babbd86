/*
 * Binds two values, a SurveyStepUiItem named model and an ArticleView named interaction, into the
 * list_item_simple_choice_ess_small layout as an Epoxy data-binding row. addTo adds the model to a
 * controller and captures its state, and the bind hooks throw if that state later changes. A full
 * bind sets both variables and requires the layout to declare each. A bind against a previous
 * model of this class compares model by equals but interaction only by whether it is null. equals
 * and hashCode follow the same split, so the controller treats two rows as identical when only
 * their interaction instances differ.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.article4.ArticleView;
import app.ui.item.SurveyStepUiItem;

public final class ListItemSimpleChoiceEssSmallBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with its own equals in the diff bind and in equals, and hashed with its own hashCode,
   * so those methods decide whether a row counts as changed.
   */
  public SurveyStepUiItem model;

  /**
   * Only its presence takes part in diffing, equality and hashing; its contents are never
   * compared.
   */
  public ArticleView interaction;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so the captured state includes both fields as they stand once the model
    // is in the controller.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable", "MismatchedReadAndWriteOfArray"})
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Checked before interaction, so a layout missing both variables reports model first.
    if (!binding.setVariable(47, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Any other previous model type forces both variables to be set through the full bind.
    if (!(previousModel instanceof ListItemSimpleChoiceEssSmallBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSimpleChoiceEssSmallBindingModel that = (ListItemSimpleChoiceEssSmallBindingModel) previousModel;
    // Null-safe: both null skips the update, and any equals mismatch rebinds only this variable,
    // leaving interaction untouched.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      binding.setVariable(47, model);
    }
    // interaction is compared by presence only
    if ((interaction == null) != (that.interaction == null)) {
      // A different non-null ArticleView on the new model therefore does not reach the binding
      // here; only a switch between null and non-null does.
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_simple_choice_ess_small;
  }

  public ListItemSimpleChoiceEssSmallBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws if either field was reassigned after the model was added, as seen through the state
    // captured then.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyModel reset() {
    model = null;
    // Both fields are cleared before super.reset so a reused model holds neither value.
    interaction = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public String toString() {
    return "ListItemSimpleChoiceEssSmallBindingModel_{"
        + "model=" + model
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemSimpleChoiceEssSmallBindingModel)) return false;
    if (!super.equals(o)) return false;
    ListItemSimpleChoiceEssSmallBindingModel that = (ListItemSimpleChoiceEssSmallBindingModel) o;
    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    // Mirrors the presence-only rule of the diff bind, so replacing one non-null interaction with
    // another keeps the models equal.
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    result = result + (model != null ? model.hashCode() : 0);
    // Example: if the running result is 100, a set interaction gives 31 × 100 + 1 = 3101 and a
    // null one gives 3100.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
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
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(
      int layoutRes) {
    super.layout(layoutRes);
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
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
