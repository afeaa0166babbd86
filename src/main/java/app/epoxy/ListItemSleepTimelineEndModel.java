/*
 * Describes the end row of a sleep timeline in an Epoxy list. It carries a SleepTimelineUiItem and
 * a FieldPreviewData object into the row's data-binding layout. Fields are set before addTo, which
 * records the model's state. The pre- and post-bind checks then fail if either field changed
 * since. A full bind pushes both variables and throws if the layout does not declare one. A rebind
 * over an earlier instance of this class pushes only changed values, with the interaction judged
 * only by whether it is null.
 */
package app.epoxy;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import sleep2.FieldPreviewData;
import sleep2.SleepTimelineUiItem;

public final class ListItemSleepTimelineEndModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Timeline data for the row. Its equals decides whether two models match and whether a rebind
   * pushes it.
   */
  public SleepTimelineUiItem uiItem;

  /**
   * Compared only as null or non-null in equals, hashCode and the incremental bind. A different
   * non-null value alone causes no rebind.
   */
  public FieldPreviewData interaction;

  public ListItemSleepTimelineEndModel() {
    super();
  }

  /**
   * The overrides through spanSizeOverride call the base method and return this for chaining. They
   * touch base model state only.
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

  // Generated layout resource id of the sleep timeline end list item.
  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_sleep_timeline_end;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Fails for this position if uiItem or interaction was reassigned after addTo, checked before
    // the variables are set.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Runs the same check after binding, so a change made during binding is also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Variable ids are the generated data binding ids of uiItem (73) and interaction (34).
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout lacks this variable id. The row then fails on
    // first full bind instead of drawing without its data.
    if (!binding.setVariable(73, uiItem)) {
      throw new IllegalStateException("The attribute uiItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A missing or differently typed previous model leaves nothing to compare, so both variables
    // go through the checked full bind.
    if (!(previousModel instanceof ListItemSleepTimelineEndModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSleepTimelineEndModel that = (ListItemSleepTimelineEndModel) previousModel;
    // Pushes uiItem when it differs by equals, or when exactly one side is null. For example, item
    // then null pushes null; null then null pushes nothing.
    if ((uiItem!= null ? !uiItem.equals(that.uiItem) : that.uiItem!= null)) {
      binding.setVariable(73, uiItem);
    }
    // Pushed only when the null-ness differs between the two models.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that later bind checks compare against.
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
   * Passes the array straight into id(Number...) as its varargs, so each element becomes part of
   * the id. Returns the concrete type.
   */
  public ListItemSleepTimelineEndModel withIds(Number[] idsValue) {
    super.id(idsValue);
    return this;
  }

  @Override
  public String toString() {
    // Lists both fields, then appends the base model's own description.
    return "ListItemSleepTimelineEndBindingModel_{"
        + "uiItem=" + uiItem
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so only another end-row model can be equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The base comparison, including the id, must pass before the two fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    ListItemSleepTimelineEndModel that = (ListItemSleepTimelineEndModel) o;
    if ((uiItem!= null ? !uiItem.equals(that.uiItem) : that.uiItem!= null)) {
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
    // With base hash 0, uiItem null and interaction null: 0+0=0, then 31*0+0=0. Any larger value
    // wraps on int overflow.
    result = result + (uiItem!= null ? uiItem.hashCode() : 0);
    // Adds 1 for a set interaction and 0 for null, matching the null-only test in equals.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  // Clears the attributes, then the base model's state.
  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> reset() {
    uiItem = null;
    interaction = null;
    super.reset();
    return this;
  }
}
