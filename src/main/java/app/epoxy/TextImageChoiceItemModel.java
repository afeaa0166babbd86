/*
 * Describes one list row for Epoxy that pushes a survey choice and a checkbox interaction into the
 * list_item_text_image_choice data-binding layout. addTo registers the model for debug validation,
 * and the pre-bind and post-bind hooks then check that the model has not been changed since it was
 * added. A fresh bind sets both variables and fails if the layout lacks either. A bind against a
 * previously shown model of this class sets only what changed. equals and hashCode compare the
 * choice by value and the interaction only by whether it is null.
 */
package app.epoxy;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.callbacks2.CheckboxInteraction;
import app.ui.item.SurveyChoiceUiItem;

/**
 * The two public fields are the whole state. Set them before addTo and keep them unchanged
 * afterwards, because the bind hooks compare against the state seen at that point.
 */
public final class TextImageChoiceItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound to the layout variable paired with id 47. It is compared by value for equality and for
   * the diff bind.
   */
  @Nullable
  public SurveyChoiceUiItem model;

  /**
   * Only its nullness affects equals, hashCode and rebinding. A new non-null instance replacing an
   * old one is not pushed onto a reused view.
   */
  @Nullable
  public CheckboxInteraction interaction;

  /**
   * Adds the model to the controller, then records it for the debug checks run in handlePreBind
   * and handlePostBind.
   */
  @Override
  @CallSuper
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fresh bind: setVariable returns false if the layout declares no variable for the id, and that
   * case is raised as IllegalStateException.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(47, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * When obj is another class, everything is bound as on a fresh bind. Otherwise model is set only
   * if its nullness or value changed, and interaction only if its nullness changed. Results of
   * setVariable are not checked here.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> obj) {
    if (!(obj instanceof TextImageChoiceItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    TextImageChoiceItemModel that = (TextImageChoiceItemModel) obj;
    if ((model == null) != (that.model == null)) {
      binding.setVariable(47, model);
    } else if (model != null) {
      if (!model.equals(that.model)) {
        binding.setVariable(47, model);
      }
    }
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  /**
   * Keeps the concrete return type, while the id overloads return EpoxyModel.
   */
  public TextImageChoiceItemModel withId(String id) {
    super.id(id);
    return this;
  }

  /**
   * The base model's equality must hold before the two fields are compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TextImageChoiceItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextImageChoiceItemModel that = (TextImageChoiceItemModel) o;
    if ((model == null) != (that.model == null)) {
      return false;
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    // Nullness only, matching the diff bind and hashCode.
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  /**
   * Example with model null, interaction set and base hash s: s*31^5 plus 0, then 31r+1, giving
   * s*31^6 + 1, with int overflow wrapping silently.
   */
  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int _result = super.hashCode() * 28629151;
    _result = _result + (model != null ? model.hashCode() : 0);
    _result = 31 * _result + (interaction != null ? 1 : 0);
    return _result;
  }

  @Override
  public int getDefaultLayout() {
    // list_item_text_image_choice
    return R.layout.list_item_text_image_choice;
  }

  /**
   * This and the other id, layout, span, show and hide overrides only delegate to the base model
   * and return this.
   */
  @Override
  public EpoxyModel<DataBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  @CallSuper
  public void onVisibilityStateChanged(int visibilityState, @NonNull DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @CallSuper
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible, @NonNull DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  /**
   * Throws if the model's state differs from what addTo recorded, meaning binding changed it.
   */
  @Override
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Throws if either field was changed after addTo and before this bind.
   */
  @Override
  public void handlePreBind(@NonNull EpoxyViewHolder holder, DataBindingHolder dataBindingHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Clears both fields before the base reset, so a reused model binds null for each variable.
   */
  @Override
  public EpoxyModel<DataBindingHolder> reset() {
    this.model = null;
    this.interaction = null;
    super.reset();
    return this;
  }

  @Override
  @CallSuper
  public void unbind(@NonNull DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public String toString() {
    return "ListItemTextImageChoiceBindingModel_{" +
        "model=" + model +
        ", interaction=" + interaction +
        "}" + super.toString();
  }
}
