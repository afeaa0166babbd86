/*
 * Describes one Epoxy list row inflated from the list_item_requirement data-binding layout,
 * carrying a nullable String description and a nullable Boolean isSeen. A controller fills the
 * public fields and calls addTo. At bind time the full setDataBindingVariables pushes both values.
 * The two-argument form compares each field with the model previously bound to that view and
 * pushes only the fields that changed. equals and hashCode cover both fields, so a change in
 * either is seen by the list diff and by the pre- and post-bind checks. The id, layout and
 * visibility overrides forward to the base class and return this.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ListItemRequirementBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Both fields are nullable and cleared by reset. Neither may change after the model is added,
   * because the bind hooks compare the current state with the state at add time.
   */
  public String description;

  public Boolean isSeen;

  public ListItemRequirementBindingModel() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position_) {
    // Throws if either field changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws if the bind itself changed a field.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyModel reset() {
    // Both fields are cleared before the base reset, so a reused instance starts empty.
    description = null;
    isSeen = null;
    super.reset();
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Variables are set in field order and the first missing one throws. If description is absent
    // from the layout, isSeen is therefore never set.
    if (!binding.setVariable(16, description)) {
        throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(40, isSeen)) {
        throw new IllegalStateException("The attribute isSeen was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff, so every variable is bound.
    if (!(previousModel instanceof ListItemRequirementBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemRequirementBindingModel that = (ListItemRequirementBindingModel) previousModel;
    // Each field is diffed on its own. Previous ("Read", false) and current ("Read", true) set
    // only isSeen. Unchanged fields are not pushed again.
    if ((description != null) ? !description.equals(that.description) : that.description != null) {
        binding.setVariable(16, description);
      }
    if ((isSeen != null) ? !isSeen.equals(that.isSeen) : that.isSeen != null) {
        binding.setVariable(40, isSeen);
      }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemRequirementBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListItemRequirementBindingModel that = (ListItemRequirementBindingModel) o;
    // Fields compare null-safely, and two nulls count as equal. This matches the 0 that hashCode
    // uses for a null field.
    if ((description != null) ? !description.equals(that.description) : that.description != null) {
        return false;
      }
    if ((isSeen != null) ? !isSeen.equals(that.isSeen) : that.isSeen != null) {
        return false;
      }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Folds description, then isSeen, into the base hash, with a null field adding 0. The first
    // field uses a different multiplier from the second.
    _result = 28629151 * _result + (description != null ? description.hashCode() : 0);
    _result = 31 * _result + (isSeen != null ? isSeen.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "ListItemRequirementBindingModel_{description=" + description + ", isSeen=" + isSeen + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_requirement;
  }

  /**
   * This and each builder override below it forwards to the base class and returns this, typed as
   * EpoxyModel.
   */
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
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Typed variant of id(Number...) that returns this class, so the caller needs no cast.
   */
  public ListItemRequirementBindingModel withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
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
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
