/*
 * Binds one PersonalBestUiData value into the list_item_personal_best_ui_item layout as an Epoxy
 * data-binding row, with the same lifecycle as the other models here. addTo registers it, and a
 * full or partial setDataBindingVariables pushes model_Boolean into variable 47. equals and
 * hashCode, built from the base model plus that one field, tell Epoxy whether the row changed.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.achievement.ui.PersonalBestUiData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * A data-binding Epoxy model class.
 */
public final class PersonalBestUiItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * The only bound field; null is a legal value, bound as is and treated as equal only to another
   * null.
   */
  public PersonalBestUiData model_Boolean;

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.list_item_personal_best_ui_item;
  }

  /**
   * Returns this so calls chain, though the declared type is EpoxyModel; withId below keeps
   * PersonalBestUiItemBindingModel as the type.
   */
  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key,
      CharSequence... otherKeys) {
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

  public final PersonalBestUiItemBindingModel withId(String key) {
    super.id(key);
    return this;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder,
      final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Runs after the binding has been set, so a field written while binding was under way is
   * reported with this message.
   */
  @Override
  public final void handlePostBind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding,
      int position) {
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
   * Throws IllegalStateException when setVariable returns false, meaning the layout has no
   * variable with id 47, so a layout that drops its model variable fails on the first bind.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(47, model_Boolean)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
   * Nulls the field before the base reset so the instance holds no earlier PersonalBestUiData
   * afterwards.
   */
  @Override
  public final EpoxyModel reset() {
    model_Boolean = null;
    super.reset();
    return this;
  }

  /**
   * With a previous model of this type, variable 47 is set only when the values differ by equals.
   * A previous model of any other type, or null, gets the full bind with its missing-variable
   * check.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof PersonalBestUiItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    PersonalBestUiItemBindingModel that = (PersonalBestUiItemBindingModel) previousModel;
    if ((model_Boolean != null ? !model_Boolean.equals(that.model_Boolean) : that.model_Boolean != null)) {
      binding.setVariable(47, model_Boolean);
    }
  }

  @Override
  public final String toString() {
    return "ListItemPersonalBestUiItemBindingModel_{model=" + model_Boolean
        + "}"
        + super.toString();
  }

  /**
   * Returns true only when the base models are equal and model_Boolean matches by equals, with two
   * nulls counting as a match.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PersonalBestUiItemBindingModel)) return false;
    if (!super.equals(o)) return false;

    PersonalBestUiItemBindingModel that = (PersonalBestUiItemBindingModel) o;

    return !(model_Boolean != null ? !model_Boolean.equals(that.model_Boolean) : that.model_Boolean != null);
  }

  /**
   * Base hash times 31^5 plus the field's hash, or plus 0 for null; int overflow wraps. With base
   * 2 and a field hash of 5: 2*28629151+5 = 57258307.
   */
  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    result = result + (model_Boolean != null ? model_Boolean.hashCode() : 0);
    return result;
  }
}
