/*
 * Describes one care practice row in an Epoxy list. The row carries a care team item, a
 * CareTeamViewModel and a nullable Boolean flag, and passes them to its data-binding layout as
 * three layout variables. A controller sets the public fields and then calls addTo, which also
 * records the model's state for the debug check. From then on the fields must stay fixed, because
 * handlePreBind and handlePostBind compare the model against that recorded state. On rebind, the
 * two-argument setDataBindingVariables pushes only the values that differ from the previously
 * bound model of the same class. equals, hashCode and that diff all look only at whether
 * interaction is null.
 */
package app.epoxy;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.careTeam.CareTeamViewModel;
import app.careteam.CareTeamUiItem;

public final class ListItemCarePracticeModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Row data for the layout. It is compared with its own equals in equals, hashCode and the
   * incremental bind, so that equals decides when the row rebinds.
   */
  public CareTeamUiItem model;

  /**
   * Only whether this is null counts for equality, hashing and rebinding. It is pushed to the
   * layout on a full bind, or when it switches between null and non-null.
   */
  public CareTeamViewModel interaction;

  /**
   * Boxed, so it may be null. Null is passed to the layout unchanged and counts as equal to
   * another null.
   */
  public Boolean shouldCityStateZipBeVisible;

  public ListItemCarePracticeModel() {
    super();
  }

  /**
   * Each builder override from here to spanSizeOverride calls the base method and returns this so
   * calls can be chained. They change only base model state, never the fields above.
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

  // Generated layout resource id of the care practice list item.
  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_care_practice;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Runs before any variable is set. If a field was assigned after addTo, the model no longer
    // matches the state recorded by addWithDebugValidation, and the check fails with this message
    // and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Same check after binding. It catches a field changed while the variables were being pushed.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Variable ids are the generated data binding ids of model (47), interaction (34)
  // and shouldCityStateZipBeVisible (59).
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id. So a layout
    // missing any of the three variables fails on the first full bind rather than showing an
    // incomplete row.
    if (!binding.setVariable(47, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(59, shouldCityStateZipBeVisible)) {
      throw new IllegalStateException("The attribute shouldCityStateZipBeVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previousModel, or one of another class, gives nothing to diff against. Every variable
    // then goes through the full path, including its missing-variable checks.
    if (!(previousModel instanceof ListItemCarePracticeModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemCarePracticeModel that = (ListItemCarePracticeModel) previousModel;
    // Null-safe comparison. It rebinds when exactly one side is null, or when both are set and not
    // equal. For example, null then null skips; null then an item pushes the item.
    if ((model!= null ? !model.equals(that.model) : that.model!= null)) {
      binding.setVariable(47, model);
    }
    // Pushes only when one side is null and the other is not. Two different non-null view models
    // count as the same, so nothing is pushed.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
    if ((shouldCityStateZipBeVisible!= null ? !shouldCityStateZipBeVisible.equals(that.shouldCityStateZipBeVisible) : that.shouldCityStateZipBeVisible!= null)) {
      binding.setVariable(59, shouldCityStateZipBeVisible);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state for the checks in handlePreBind and handlePostBind.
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
   * Sets the id from a string key through id(CharSequence). Returns this typed as the concrete
   * class, so the result needs no cast.
   */
  public ListItemCarePracticeModel withId(@Nullable String withIdValue) {
    super.id(withIdValue);
    return this;
  }

  @Override
  public String toString() {
    // The base model's toString follows the closing brace, so this row's fields print first and
    // the base state after.
    return "ListItemCarePracticeBindingModel_{"
        + "model=" + model
        + ", interaction=" + interaction
        + ", shouldCityStateZipBeVisible=" + shouldCityStateZipBeVisible
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match, so a model of another row type never equals this one, even
    // with the same id.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The base comparison covers state held by the base model, such as the id, before the fields
    // here are checked.
    if (!super.equals(o)) {
      return false;
    }
    ListItemCarePracticeModel that = (ListItemCarePracticeModel) o;
    if ((model!= null ? !model.equals(that.model) : that.model!= null)) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    if ((shouldCityStateZipBeVisible!= null ? !shouldCityStateZipBeVisible.equals(that.shouldCityStateZipBeVisible) : that.shouldCityStateZipBeVisible!= null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31 to the fifth power.
    int result = super.hashCode() * 28629151;
    // Fields are folded in with factor 31, and int overflow wraps. With base hash 0, model null, a
    // non-null interaction and TRUE: 0, then 31*0+1=1, then 31*1+1231=1262.
    result = result + (model!= null ? model.hashCode() : 0);
    // Matches equals: interaction adds 1 when set and 0 when null, never its own hash.
    result = 31 * result + (interaction != null ? 1 : 0);
    result = 31 * result + (shouldCityStateZipBeVisible!= null ? shouldCityStateZipBeVisible.hashCode() : 0);
    return result;
  }

  // Clears the attributes, then the base model's state.
  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> reset() {
    model = null;
    interaction = null;
    shouldCityStateZipBeVisible = null;
    super.reset();
    return this;
  }
}
