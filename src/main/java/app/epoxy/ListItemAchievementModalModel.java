/*
 * Binds an achievement view model and an achievement item into the list_item_achievement_modal
 * layout as one Epoxy list row. Callers set the two public fields and an id, then add the model to
 * an EpoxyController. Epoxy later calls one of the setDataBindingVariables methods to push the
 * fields into the layout's binding. Equality, hashing and partial rebinding look only at whether
 * each field is null, not at what it holds, and the bind hooks check that nothing changed after
 * the model was added.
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
import com.galrario.features.achievements.details.AchievementViewModel;

import app.achievements.AchievementItem;

public final class ListItemAchievementModalModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Handler passed to the layout; only whether it is null counts in equals, hashCode and partial
   * rebinding.
   */
  @Nullable
  public AchievementViewModel interaction;
  /**
   * Only whether this is null counts as well, so two rows with different non-null items compare
   * equal.
   */
  @Nullable
  public AchievementItem item;

  /**
   * Sends a String id through the CharSequence id overload and returns this model for chaining.
   */
  public ListItemAchievementModalModel withId(@NonNull String id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(41, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof ListItemAchievementModalModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemAchievementModalModel that = (ListItemAchievementModalModel) previousModel;
    // A variable is set again only when it flips between null and non-null; an old item A replaced
    // by a non-null item B leaves the binding's item untouched.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
    if ((item == null) != (that.item == null)) {
      binding.setVariable(41, item);
    }
  }

  /**
   * This check and the post-bind one compare the model's current state with what
   * addWithDebugValidation recorded in addTo, so setting a field after adding the model is
   * reported.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(DataBindingHolder objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Adds the model to the controller, then records its state for the bind-time checks.
   */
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
    // Besides this class check, the superclass equals must also hold before any field is looked
    // at.
    if (!(o instanceof ListItemAchievementModalModel)) return false;
    if (!super.equals(o)) return false;

    ListItemAchievementModalModel that = (ListItemAchievementModalModel) o;
    // Fields are compared by null-ness only, in step with hashCode, so equal models always hash
    // alike.
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    if ((item == null) != (that.item == null)) {
      return false;
    }
    return true;
  }

  /**
   * Scales the superclass hash by 31^4, then folds in one 0 or 1 per field. With superclass hash
   * h, interaction null and item set, the result is (h*923521*31+0)*31+1.
   */
  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (interaction != null ? 1 : 0);
    result = 31 * result + (item != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemAchievementModalBindingModel_{"
        + "interaction=" + interaction
        + ", item=" + item
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy uses this layout unless layout() sets another one.
    return R.layout.list_item_achievement_modal;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> hide() {
    // Returns the base EpoxyModel type, so a chain that continues after hide() can no longer reach
    // this class's own methods.
    super.hide();
    return this;
  }

  @Override
  public ListItemAchievementModalModel show() {
    super.show();
    return this;
  }

  @Override
  public ListItemAchievementModalModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemAchievementModalModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemAchievementModalModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemAchievementModalModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemAchievementModalModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemAchievementModalModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemAchievementModalModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemAchievementModalModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemAchievementModalModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Clears both fields before the superclass reset, so the model can be filled again from an empty
   * state.
   */
  @Override
  public ListItemAchievementModalModel reset() {
    interaction = null;
    item = null;
    super.reset();
    return this;
  }
}
