/*
 * Binds a collapse flag, the model_Boolean list and an AchievementDashboardViewModel into the
 * list_item_personal_best layout as one Epoxy data-binding row. A controller adds the model
 * through addTo. Epoxy then binds it through one of the two setDataBindingVariables methods: all
 * variables on a fresh bind, or only the changed ones when a previous PersonalBestBindingModel is
 * supplied. equals and hashCode decide whether the row counts as changed. The pre- and post-bind
 * hooks check that no field moved after adding or during binding, and reset returns all three
 * fields to their defaults.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.galrario.features.achievements.AchievementDashboardViewModel;

import java.util.List;

/**
 * A data-binding Epoxy model class.
 */
public final class PersonalBestBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public boolean isCollapsed_Boolean = false;
  /**
   * Compared with equals, so list contents rather than identity decide whether variable 47 is
   * rebound; null equals only null.
   */
  public List model_Boolean;
  /**
   * Only whether this is null enters equals, hashCode and the partial rebind, so swapping one
   * non-null listener for another leaves the row unchanged and does not rebind variable 34.
   */
  public AchievementDashboardViewModel interaction_Listener;

  /**
   * Base add first, then addWithDebugValidation, the counterpart of the
   * validateStateHasNotChangedSinceAdded checks in handlePreBind and handlePostBind.
   */
  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.list_item_personal_best;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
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

  public final PersonalBestBindingModel withId(String key) {
    super.id(key);
    return this;
  }

  /**
   * All field writes must happen before addTo; a change made afterwards is reported here, with
   * this message, before the row binds.
   */
  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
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
   * Full bind in the order 36, 47, 34. setVariable returns false when the layout declares no
   * variable with that id, and the first such miss throws IllegalStateException naming
   * isCollapsed, model or interaction, so a mismatched layout fails on its first bind.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(36, isCollapsed_Boolean)) {
      throw new IllegalStateException("The attribute isCollapsed was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(47, model_Boolean)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction_Listener)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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

  @Override
  public final EpoxyModel reset() {
    isCollapsed_Boolean = false;
    model_Boolean = null;
    interaction_Listener = null;
    super.reset();
    return this;
  }

  /**
   * Partial bind: a previous model of another type, or null, which fails instanceof, takes the
   * full path instead. Otherwise only differing variables are set, and their return values go
   * unchecked. Example: the previous model has collapsed false, an equal list and a listener, and
   * this one has collapsed true with the same list and listener, so only variable 36 is set.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof PersonalBestBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    PersonalBestBindingModel that = (PersonalBestBindingModel) previousModel;
    if (isCollapsed_Boolean != that.isCollapsed_Boolean) {
      binding.setVariable(36, isCollapsed_Boolean);
    }
    if ((model_Boolean != null ? !model_Boolean.equals(that.model_Boolean) : that.model_Boolean != null)) {
      binding.setVariable(47, model_Boolean);
    }
    if ((interaction_Listener == null) != (that.interaction_Listener == null)) {
      binding.setVariable(34, interaction_Listener);
    }
  }

  @Override
  public final String toString() {
    return "ListItemPersonalBestBindingModel_{isCollapsed=" + isCollapsed_Boolean
        + ", model=" + model_Boolean
        + ", interaction=" + interaction_Listener
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PersonalBestBindingModel)) return false;
    if (!super.equals(o)) return false;

    PersonalBestBindingModel that = (PersonalBestBindingModel) o;

    if (isCollapsed_Boolean != that.isCollapsed_Boolean) return false;
    if ((model_Boolean != null ? !model_Boolean.equals(that.model_Boolean) : that.model_Boolean != null)) return false;
    if ((interaction_Listener == null) != (that.interaction_Listener == null)) return false;
    return true;
  }

  /**
   * Base hash times 31^5 plus 1 when collapsed, then the list's hash and 1 or 0 for a listener,
   * each after a multiply by 31; int overflow wraps. Example with base 0, collapsed, no list and a
   * listener: 1, then 31, then 31*31+1 = 962.
   */
  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    result = result + (isCollapsed_Boolean ? 1 : 0);
    result = 31 * result + (model_Boolean != null ? model_Boolean.hashCode() : 0);
    result = 31 * result + (interaction_Listener != null ? 1 : 0);
    return result;
  }
}
