/*
 * Epoxy list item that shows a SurveyChoiceUiItem and a CheckboxInteraction in the checkbox-choice
 * layout through data binding. A controller adds it with addTo, and handlePreBind and
 * handlePostBind then throw if its fields change after that point or during the bind. Binding sets
 * both variables on a fresh view, but only the changed ones when the view last showed a model of
 * this same class. equals, hashCode and this partial rebind compare model with equals but look
 * only at whether interaction is null. The fluent id, show, hide, layout and spanSizeOverride
 * overrides call the base class and return this.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.callbacks2.CheckboxInteraction;
import app.ui.item.SurveyChoiceUiItem;

public final class CheckboxChoiceEssItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals, so its own equals decides whether the view is rebound and whether two
   * models count as equal.
   */
  public SurveyChoiceUiItem model;

  /**
   * Only its nullness counts in equals, hashCode and partial rebinding, so replacing one non-null
   * instance with another changes none of them.
   */
  public CheckboxInteraction interaction;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Throws, with the adapter position in the message, if a field was changed after the model was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo and registers the model for the debug checks in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_checkbox_choice_ess;
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id. model is set before
    // interaction, so if model's variable is missing the exception is thrown before interaction is
    // tried.
    if (!binding.setVariable(47, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A null previous model, or one of another class, has no fields to compare against, so
    // everything is bound.
    if (!(previousModel instanceof CheckboxChoiceEssItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CheckboxChoiceEssItemModel that = (CheckboxChoiceEssItemModel) previousModel;
    // Null-safe comparison: two nulls count as equal and skip the call, and null against non-null
    // rebinds.
    if ((model != null ? !model.equals(that.model) : that.model != null)) {
      binding.setVariable(47, model);
    }
    // Example: the previous interaction is non-null and the new one is a different non-null
    // object. Nullness matches, so no call is made and the view keeps the old interaction.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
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

  /**
   * Returns the concrete type, unlike the id overloads, so a chain can go on to set this class's
   * public fields.
   */
  public CheckboxChoiceEssItemModel withId(String key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    // A second check that catches fields changed while the bind itself was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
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
  public EpoxyModel layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // Clears both fields before the base reset, so a reused instance carries neither value into
    // its next build.
    model = null;
    interaction = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public String toString() {
    return "ListItemCheckboxChoiceEssBindingModel_{" +
        "model=" + model +
        ", interaction=" + interaction +
        "}" + super.toString();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof CheckboxChoiceEssItemModel)) return false;
    // The base-class state must match before this class's fields are compared.
    if (!super.equals(o)) return false;
    CheckboxChoiceEssItemModel that = (CheckboxChoiceEssItemModel) o;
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
    // 31^5
    int result = super.hashCode() * 28629151;
    // The model hash is added without its own factor of 31, because the 31^5 factor already spaces
    // the base hash apart.
    result = result + (model != null ? model.hashCode() : 0);
    // Adds only 1 or 0, so the hash agrees with equals. Example: base hash 1, model null,
    // interaction set gives 31 * 28629151 + 1 = 887503682. Larger values wrap on int overflow,
    // which a hash allows.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }
}
