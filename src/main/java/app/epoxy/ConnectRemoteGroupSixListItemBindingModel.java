/*
 * An Epoxy data-binding model that carries a setup step, a serial number, two interaction objects
 * and a patient flag, and writes them into its layout's binding under fixed integer variable ids.
 * A controller adds it through addTo. Epoxy then calls one of the two setDataBindingVariables
 * overloads: the full one on a first bind or after a model of another type, the diffing one
 * otherwise. equals, hashCode and the diffing bind share the same per-field rules, and the pre-
 * and post-bind hooks check that no field changed after the model was added.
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

public final class ConnectRemoteGroupSixListItemBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public RemoteSetupStep item;
  public String serialNumber;
  /**
   * Only the nullness of this field counts in equals, hashCode and the diffing bind. Swapping one
   * non-null instance for another leaves the model equal and is not pushed to the binding on a
   * diffing bind.
   */
  public BaseRallaRexViewModel patientInteraction;
  public SetupWizardView clinicianInteraction;
  /**
   * Boxed, so null is a third state: null versus false makes two models unequal and causes a
   * rebind.
   */
  public Boolean isPatient;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(41, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(57, serialNumber)) {
      throw new IllegalStateException("The attribute serialNumber was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ConnectRemoteGroupSixListItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConnectRemoteGroupSixListItemBindingModel that = (ConnectRemoteGroupSixListItemBindingModel) previousModel;
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      binding.setVariable(41, item);
    }
    if ((serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null)) {
      binding.setVariable(57, serialNumber);
    }
    // A change from null to non-null, or back, triggers a set; two different non-null objects do
    // not.
    if ((patientInteraction == null) != (that.patientInteraction == null)) {
      binding.setVariable(53, patientInteraction);
    }
    if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      binding.setVariable(12, clinicianInteraction);
    }
    if ((isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null)) {
      binding.setVariable(39, isPatient);
    }
  }

  /**
   * Returns the concrete type so a caller can keep chaining; the id overloads below return this
   * typed as EpoxyModel.
   */
  public ConnectRemoteGroupSixListItemBindingModel withId(String id) {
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
  public EpoxyModel id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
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
  public int getDefaultLayout() {
    return R.layout.list_item_connect_remote_group_six;
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws if any field changed while the binding was being written.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws if any field changed between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel reset() {
    item = null;
    serialNumber = null;
    patientInteraction = null;
    clinicianInteraction = null;
    isPatient = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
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
  public String toString() {
    return "ListItemConnectRemoteGroupSixBindingModel_{"
        + "item=" + item
        + ", serialNumber=" + serialNumber
        + ", patientInteraction=" + patientInteraction
        + ", clinicianInteraction=" + clinicianInteraction
        + ", isPatient=" + isPatient
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ConnectRemoteGroupSixListItemBindingModel)) return false;
    if (!super.equals(o)) return false;
    ConnectRemoteGroupSixListItemBindingModel that = (ConnectRemoteGroupSixListItemBindingModel) o;
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      return false;
    }
    if ((serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null)) {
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
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (serialNumber != null ? serialNumber.hashCode() : 0);
    result = 31 * result + (patientInteraction != null ? 1 : 0);
    result = 31 * result + (clinicianInteraction != null ? 1 : 0);
    result = 31 * result + (isPatient != null ? isPatient.hashCode() : 0);
    return result;
  }
}
