/*
 * Binds one compact doctor card row in an Epoxy list to a data-binding layout, passing a doctor
 * item and an interaction contract as layout variables and always binding doctorAction as null.
 * The controller adds the model through addTo, and the adapter then runs handlePreBind, one of the
 * setDataBindingVariables overloads, and handlePostBind, in that order. equals, hashCode and the
 * diff overload all follow one rule: the item is compared with its own equals, and the interaction
 * only by whether it is null. Set the public fields before adding the model, because the bind
 * checks throw when its state has changed since it was added.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.contract.FindADoctorDataUiItem;
import app.contract.ServiceContract;

@SuppressWarnings("unchecked")
public final class DoctorCompactCardEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel, DoctorCardContract {
  /**
   * Compared with its own equals wherever two models are compared, so a new instance that equals
   * the old one is not rebound.
   */
  public FindADoctorDataUiItem doctorEntity_FindADoctorDataUiItem;
  /**
   * Compared only by null-ness, so replacing one non-null contract with another leaves equals true
   * and the diff bind keeps the contract bound earlier.
   */
  public ServiceContract interaction_ServiceContract;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(20, doctorEntity_FindADoctorDataUiItem)) {
      throw new IllegalStateException("The attribute doctorEntity was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction_ServiceContract)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // doctorAction has no field and is always bound as null; only this full bind sets it.
    if (!binding.setVariable(19, null)) {
      throw new IllegalStateException("The attribute doctorAction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof DoctorCompactCardEpoxyModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DoctorCompactCardEpoxyModel that = (DoctorCompactCardEpoxyModel) previousModel;
    // Rebinds when exactly one side is null or both are non-null and unequal; two nulls or equal
    // items skip the call.
    if (doctorEntity_FindADoctorDataUiItem != null ? !doctorEntity_FindADoctorDataUiItem.equals(that.doctorEntity_FindADoctorDataUiItem) : that.doctorEntity_FindADoctorDataUiItem != null) {
      binding.setVariable(20, doctorEntity_FindADoctorDataUiItem);
    }
    // Only a change in null-ness rebinds interaction; doctorAction is null on both sides and is
    // skipped.
    if ((interaction_ServiceContract == null) != (that.interaction_ServiceContract == null)) {
      binding.setVariable(34, interaction_ServiceContract);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_doctor_compact_card;
  }

  /**
   * The id, layout, show and hide overloads only delegate and return this, so chained calls keep
   * acting on this model.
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
  public EpoxyModel id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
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
  public EpoxyModel reset() {
    doctorEntity_FindADoctorDataUiItem = null;
    interaction_ServiceContract = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Unlike the id overloads, returns this class, so callers keep the concrete type while chaining.
   */
  public DoctorCompactCardEpoxyModel withStringId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    // Prints doctorAction as a literal null, matching what the full bind sets.
    return "ListItemDoctorCompactCardBindingModel_{doctorEntity=" + doctorEntity_FindADoctorDataUiItem + ", interaction=" + interaction_ServiceContract + ", doctorAction=null}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DoctorCompactCardEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DoctorCompactCardEpoxyModel that = (DoctorCompactCardEpoxyModel) o;
    if (doctorEntity_FindADoctorDataUiItem != null ? !doctorEntity_FindADoctorDataUiItem.equals(that.doctorEntity_FindADoctorDataUiItem) : that.doctorEntity_FindADoctorDataUiItem != null) {
      return false;
    }
    if ((interaction_ServiceContract == null) != (that.interaction_ServiceContract == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31 to the fifth power
    int result = super.hashCode() * 28629151;
    // The item hash is added with no multiplier. Example: super hash 1, null item, non-null
    // interaction gives 28629151, plus 0, then 31 * 28629151 + 1 = 887503682, then 31 times that
    // wraps past the int range to 1742810366.
    result = result + (doctorEntity_FindADoctorDataUiItem != null ? doctorEntity_FindADoctorDataUiItem.hashCode() : 0);
    result = 31 * result + (interaction_ServiceContract != null ? 1 : 0);
    // doctorAction is always null and adds nothing but the multiplier
    result = 31 * result;
    return result;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates the span callback and returns this for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
