/*
 * Describes one remote-setup step row in an Epoxy list, carrying the step, a patient-side and a
 * clinician-side handler, a patient flag and a serial number into the row's data-binding layout.
 * After addTo records the model's state, binding sets all five variables. Given a previous model
 * of this class, it sets only those that changed. equals and hashCode decide what counts as a
 * change and back the pre- and post-bind checks. The two handlers count only by whether they are
 * null, while the step, flag and serial number compare by value.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.clinician.connection.SetupWizardView;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import setup.RemoteSetupStep;

public final class ConnectRemoteGroupEightListItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals, so an equal step from a rebuilt list skips rebinding.
   */
  public RemoteSetupStep item;

  /**
   * Like clinicianInteraction, only its nullness enters diffing, equals and hashCode. Swapping one
   * non-null handler for another is not treated as a change and does not alter the hash.
   */
  public BaseRallaRexViewModel patientInteraction;

  public SetupWizardView clinicianInteraction;

  /**
   * Boxed, so null is a third state apart from true and false, and null matches only null when
   * compared.
   */
  public Boolean isPatient;

  /**
   * Compared by string value with equals, both when diffing and in equals and hashCode.
   */
  public String serialNumber;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo and records the state that handlePreBind and handlePostBind later
    // check.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable for that id. The checks run in
    // field order, so the first missing variable throws and the ones after it stay unset on that
    // view.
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
    if (!binding.setVariable(57, serialNumber)) {
      throw new IllegalStateException("The attribute serialNumber was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null or different-class previous model gives no old values to diff against, so all five
    // variables are set and checked.
    if (!(previousModel instanceof ConnectRemoteGroupEightListItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConnectRemoteGroupEightListItemModel that = (ConnectRemoteGroupEightListItemModel) previousModel;
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      binding.setVariable(41, item);
    }
    // Only a switch between null and non-null rebinds this handler. A different non-null handler
    // is not pushed, and the view keeps the one it had.
    if ((patientInteraction == null) != (that.patientInteraction == null)) {
      binding.setVariable(53, patientInteraction);
    }
    if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      binding.setVariable(12, clinicianInteraction);
    }
    // Boolean.equals makes TRUE against FALSE a change, and null against FALSE also counts as one,
    // which pushes null to the layout.
    if ((isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null)) {
      binding.setVariable(39, isPatient);
    }
    if ((serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null)) {
      binding.setVariable(57, serialNumber);
    }
  }

  /**
   * Returns this class so chained calls keep the concrete type. The id, layout, show and hide
   * overrides below only forward to the base and return this.
   */
  public ConnectRemoteGroupEightListItemModel withId(String id) {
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
  public EpoxyModel id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(int arg0) {
    super.layout(arg0);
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
  public EpoxyModel reset() {
    // Clears all five fields before the base reset so a reused model starts with nothing from a
    // previous step.
    item = null;
    patientInteraction = null;
    clinicianInteraction = null;
    isPatient = null;
    serialNumber = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "ListItemConnectRemoteGroupEightBindingModel_{"
        + "item=" + item
        + ", patientInteraction=" + patientInteraction
        + ", clinicianInteraction=" + clinicianInteraction
        + ", isPatient=" + isPatient
        + ", serialNumber=" + serialNumber
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Used unless layout(int) overrides it, and it must declare all five variables set above.
    return R.layout.list_item_connect_remote_group_eight;
  }

  @Override
  public void onVisibilityStateChanged(int state,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityStateChanged(state, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // With validation on, this fails if the hash differs from the one recorded in addTo. Changing
    // item, isPatient or serialNumber trips it, but swapping one non-null handler for another does
    // not.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Catches code run during binding that changes a hashed field on this model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConnectRemoteGroupEightListItemModel)) {
      return false;
    }
    // Base-class state must match before any field is compared.
    if (!super.equals(o)) {
      return false;
    }
    ConnectRemoteGroupEightListItemModel that = (ConnectRemoteGroupEightListItemModel) o;
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      return false;
    }
    if ((patientInteraction == null) != (that.patientInteraction == null)) {
      return false;
    }
    if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      return false;
    }
    if ((isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null)) {
      return false;
    }
    if ((serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: base hash 0, item hash 5, both handlers non-null, isPatient and serialNumber null:
    // 5, then 31*5+1=156, 31*156+1=4837, 31*4837=149947, and 31*149947=4648357.
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (patientInteraction != null ? 1 : 0);
    result = 31 * result + (clinicianInteraction != null ? 1 : 0);
    result = 31 * result + (isPatient != null ? isPatient.hashCode() : 0);
    result = 31 * result + (serialNumber != null ? serialNumber.hashCode() : 0);
    return result;
  }
}
