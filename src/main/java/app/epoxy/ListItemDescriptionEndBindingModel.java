/*
 * Models one list row that inflates the description-end layout and feeds a SurveyStepUiItem and an
 * ArticleView into its data binding. Callers fill the public fields and then add the model to a
 * controller. From then on the fields must stay fixed, because the pre-bind and post-bind hooks
 * compare the current hashCode with the one recorded when the model was added. Binding diffs
 * against the previously bound model, so unchanged variables are not set again.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import app.article4.ArticleView;
import app.ui.item.SurveyStepUiItem;

public final class ListItemDescriptionEndBindingModel
    extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound to variable 47 and compared with equals, so this item's own equals decides whether a new
   * model counts as changed.
   */
  public SurveyStepUiItem model;

  /**
   * Only its nullness is compared in equals, hashCode and the diff bind. Swapping one non-null
   * ArticleView for another is therefore not a change, and the diff bind leaves variable 34 on the
   * old instance.
   */
  public ArticleView interaction;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Adds debug validation on top of the base add. It records the state that handlePreBind and
    // handlePostBind later check against.
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Binding variable ids: 47 = model, 34 = interaction
    if(!binding.setVariable(47, model)) {
      // setVariable returns false when the inflated layout declares no variable with this id. A
      // layout that lacks it fails here instead of rendering blank.
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model also fails instanceof. A first bind, or a row recycled from another
    // model type, therefore gets the full bind.
    if (!(previousModel instanceof ListItemDescriptionEndBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemDescriptionEndBindingModel that = (ListItemDescriptionEndBindingModel) previousModel;
    // True when exactly one side is null, or when both are set but unequal. Two equal items skip
    // the call, and the view keeps its current data.
    if ((model == null) != (that.model == null) || (model != null && !model.equals(that.model))) {
      binding.setVariable(47, model);
    }
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public EpoxyModel reset() {
    this.model = null;
    this.interaction = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListItemDescriptionEndBindingModel)) return false;
    if (!super.equals(o)) return false;
    ListItemDescriptionEndBindingModel that = (ListItemDescriptionEndBindingModel) o;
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
    // 28629151 = 31^5: one factor of 31 per hashed slot
    int result = super.hashCode() * 28629151;
    // The model hash is added without a factor, and then everything is scaled by 31 for
    // interaction. For example, base hash 1, model hash 5 and a non-null interaction give 31 ×
    // (28629151 + 5) + 1 = 887503837. Larger values wrap on int overflow.
    result = result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemDescriptionEndBindingModel_{"
        + "model=" + model
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_description_end;
  }

  /**
   * Returns this concrete type rather than EpoxyModel, so a caller keeps the specific type after
   * setting a string id.
   */
  public ListItemDescriptionEndBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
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
}
