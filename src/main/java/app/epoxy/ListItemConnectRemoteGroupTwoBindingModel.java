/*
 * Describes one row of the list_item_connect_remote_group_two layout for an Epoxy controller and
 * copies its four fields into that row's data binding. A full bind sets each variable and throws
 * if the layout lacks one. A bind after an earlier model of this class writes only changed fields,
 * using the same tests as equals and hashCode. The fields must not change between being added to a
 * controller and the end of the bind, or the bind hooks throw.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;

public final class ListItemConnectRemoteGroupTwoBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared by equals; null is a legal value and is bound as null.
   */
  public RemoteSetupStep item;

  /**
   * This and clinicianInteraction count only as present or absent in comparisons, so a swap
   * between two non-null handlers is not seen as a change.
   */
  public BaseRallaRexViewModel patientInteraction;

  public SetupWizardView clinicianInteraction;

  public Boolean isPatient;

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_connect_remote_group_two;
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // Fails if a field changed during the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Fails if a field changed between addTo and the start of the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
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
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout has no variable with this id, and it is raised as an error
    // right away. The ids must stay the same as those used for the same fields in the diffing
    // overload.
    if (!binding.setVariable(41, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(53, patientInteraction)) {
      throw new IllegalStateException("The attribute patientInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, clinicianInteraction)) {
      throw new IllegalStateException("The attribute clinicianInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(39, isPatient)) {
      throw new IllegalStateException("The attribute isPatient was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public EpoxyModel reset() {
    // Cleared first, so the model is blank again before the base state is reset.
    this.item = null;
    this.patientInteraction = null;
    this.clinicianInteraction = null;
    this.isPatient = null;
    super.reset();
    return this;
  }

  /**
   * Re-binds only the variables that differ from the previously bound model; interaction
   * variables are compared by presence only.
   *
   * @param binding the variable binding of databinding
   * @param previousModel the previous model bound to a view
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no earlier model of this class to compare, the full bind runs, along with its checks.
    if (!(previousModel instanceof ListItemConnectRemoteGroupTwoBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemConnectRemoteGroupTwoBindingModel that = (ListItemConnectRemoteGroupTwoBindingModel)previousModel;
    // The setVariable result is not checked on this path. An unchanged item is skipped, so a row
    // whose only change is isPatient writes that one variable.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(41, item);
    }
    // True only when exactly one of the two models has a handler; two different non-null handlers
    // leave the earlier one bound.
    if ((this.patientInteraction == null) != (that.patientInteraction == null)) {
      binding.setVariable(53, patientInteraction);
    }
    if ((this.clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      binding.setVariable(12, clinicianInteraction);
    }
    if (isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null) {
      binding.setVariable(39, isPatient);
    }
  }

  /**
   * Sets the model id from a string and returns this model for chaining.
   */
  public ListItemConnectRemoteGroupTwoBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the comparison that the pre- and post-bind checks use to detect later field changes.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemConnectRemoteGroupTwoBindingModel)) {
      return false;
    }
    // Includes the base model's state, such as the id, in the comparison.
    if (!super.equals(o)) {
      return false;
    }
    ListItemConnectRemoteGroupTwoBindingModel that = (ListItemConnectRemoteGroupTwoBindingModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((this.patientInteraction == null) != (that.patientInteraction == null)) {
      return false;
    }
    if ((this.clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      return false;
    }
    if (isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = 28629151 * super.hashCode();
    result = result + (item != null ? item.hashCode() : 0);
    // Each handler contributes 1 or 0, matching the presence-only test in equals.
    result = 31 * result + (patientInteraction != null ? 1 : 0);
    result = 31 * result + (clinicianInteraction != null ? 1 : 0);
    result = 31 * result + (isPatient != null ? isPatient.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's string is appended after the field values.
    return "ListItemConnectRemoteGroupTwoBindingModel_{"
        + "item=" + item
        + ", patientInteraction=" + patientInteraction
        + ", clinicianInteraction=" + clinicianInteraction
        + ", isPatient=" + isPatient
        + "}"
        + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    // Returned as EpoxyModel, so a chained call loses this class's type; withId keeps it.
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
  public EpoxyModel id(CharSequence key, long key1) {
    super.id(key, key1);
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
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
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
}
