/*
 * Describes a list row for the number-picker layout that binds two data variables, an interaction
 * handler and a survey step item. A full bind sets both variables and throws if the layout lacks
 * either one; a bind against a previous model of the same type resets only those that changed. The
 * interaction handler counts only by whether it is null, in the diff bind, equals and hashCode
 * alike, while the survey step is compared with its own equals. addTo captures state for the
 * pre-bind and post-bind checks, so both fields must stay unchanged from the time the row is added
 * until binding ends, and reset clears them.
 */
package app.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.article4.ArticleView;
import app.ui.item.SurveyStepUiItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class NumberPickerItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Only whether this is null affects diffing, equality and hashing; which handler instance it is
   * does not.
   */
  @Nullable
  public ArticleView interaction;

  /**
   * Compared with its own equals in the diff bind and in equals, and hashed with its own hashCode.
   */
  @Nullable
  public SurveyStepUiItem model;

  public NumberPickerItemModel() {
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_number_picker;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel<?> previouslyBoundModel) {
    // With no previous model of this type to compare against, every variable is bound from
    // scratch.
    if (!(previouslyBoundModel instanceof NumberPickerItemModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    NumberPickerItemModel that = (NumberPickerItemModel) previouslyBoundModel;
    // Rebinds only when the handler switches between null and non-null; replacing one non-null
    // handler with another leaves the earlier one bound.
    if ((this.interaction == null) != (that.interaction == null)) {
      dataBinding.setVariable(34, this.interaction);
    }
    // Two nulls count as equal; for example previous null and current non-null rebinds, while two
    // equal non-null items skip the call.
    if (this.model != null ? !this.model.equals(that.model) : that.model != null) {
      dataBinding.setVariable(47, this.model);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the captured state covers both fields as they are once the row is
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // 34 and 47 are the layout's binding variable ids for interaction and model
    if (!dataBinding.setVariable(34, this.interaction)) {
      // setVariable returns false when the layout has no variable with that id, so a layout
      // missing interaction fails on the first full bind instead of quietly showing nothing.
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(47, this.model)) {
      // Same check for model; it runs only after interaction was set successfully.
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Takes a string id so the row keeps a stable identity across list rebuilds; returns this class
   * for chaining.
   */
  public NumberPickerItemModel withId(@NonNull String id) {
    super.id(id);
    return this;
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
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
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
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Because both fields feed hashCode, setting model or changing interaction between null and
    // non-null during the bind fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
        "controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NumberPickerItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NumberPickerItemModel that = (NumberPickerItemModel) o;
    // Uses the same nullness-only rule as the diff bind, so equality and rebinding agree on when
    // the handler counts as changed.
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The handler adds only 1 or 0; for example base hash 1, handler set, model null gives
    // 28629151*1+1 = 28629152, then 31*28629152+0 = 887503712.
    result = 28629151 * result + (interaction != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemNumberPickerBindingModel_{"
        + "interaction=" + interaction
        + ", model=" + model
        + "}"
        + super.toString();
  }

  @Override
  public EpoxyModel reset() {
    // Both fields are cleared before super.reset runs, so after reset a full bind sets both layout
    // variables to null.
    interaction = null;
    model = null;
    super.reset();
    return this;
  }
}
