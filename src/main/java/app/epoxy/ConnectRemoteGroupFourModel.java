/*
 * Epoxy list model that binds five values into the list_item_connect_remote_group_four layout
 * through data binding: a setup step, a serial number, two interaction handlers and an isPatient
 * flag. A full bind writes all five variables, while a rebind against a previous model of the same
 * class writes only those that changed. equals and hashCode cover the same fields the rebind
 * compares, and the pre-bind and post-bind checks report a model changed after it was added.
 * Builder-style overrides return this type, so calls chain without casts.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;

public final class ConnectRemoteGroupFourModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Changing item, serialNumber or isPatient, or whether either handler is null, after the model
   * is added alters its hashCode, which the checks in handlePreBind and handlePostBind watch.
   */
  public RemoteSetupStep item;

  public String serialNumber;

  public BaseRallaRexViewModel patientInteraction;

  public SetupWizardView clinicianInteraction;

  public Boolean isPatient;

  /**
   * Each id overload defers to the base and returns this, so id calls chain with other methods of
   * this class.
   */
  @Override
  public ConnectRemoteGroupFourModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConnectRemoteGroupFourModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConnectRemoteGroupFourModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConnectRemoteGroupFourModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConnectRemoteGroupFourModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ConnectRemoteGroupFourModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Full bind: each number is the binding variable id named in its error message, set in this
   * order. The first variable the layout does not declare stops the bind with an
   * IllegalStateException, leaving later ones unset.
   */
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
  public void addTo(EpoxyController controller) {
    // Adds the model first, then registers it for the debug validation that handlePreBind and
    // handlePostBind rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previouslyBoundModel) {
    // A previous model that is missing or of another class gets the full bind, including its
    // exceptions for absent variables.
    if (!(previouslyBoundModel instanceof ConnectRemoteGroupFourModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConnectRemoteGroupFourModel that = (ConnectRemoteGroupFourModel) previouslyBoundModel;
    // item, serialNumber and isPatient are rebound when equals says they differ, with two nulls
    // counting as equal.
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      binding.setVariable(41, item);
    }
    if ((serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null)) {
      binding.setVariable(57, serialNumber);
    }
    // Handlers are compared only by whether they are null, so replacing one non-null handler with
    // another leaves the old one bound; a new patientInteraction on a model whose predecessor also
    // had one is not written.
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
   * Gives the model the fixed id ConnectionSuccessful, so two models marked this way in one
   * controller would share an id.
   */
  public ConnectRemoteGroupFourModel asConnectionSuccessful() {
    super.id("ConnectionSuccessful");
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_connect_remote_group_four;
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Clears the five fields before the base reset.
   */
  @Override
  public ConnectRemoteGroupFourModel reset() {
    this.item = null;
    this.serialNumber = null;
    this.patientInteraction = null;
    this.clinicianInteraction = null;
    this.isPatient = null;
    super.reset();
    return this;
  }

  /**
   * hide, show, layout and spanSizeOverride only narrow the return type to this class for
   * chaining.
   */
  @Override
  public ConnectRemoteGroupFourModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ConnectRemoteGroupFourModel show() {
    super.show();
    return this;
  }

  @Override
  public ConnectRemoteGroupFourModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConnectRemoteGroupFourModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ConnectRemoteGroupFourModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
  }

  @Override
  public String toString() {
    return "ListItemConnectRemoteGroupFourBindingModel_{"
        + "item=" + item
        + ", serialNumber=" + serialNumber
        + ", patientInteraction=" + patientInteraction
        + ", clinicianInteraction=" + clinicianInteraction
        + ", isPatient=" + isPatient
        + "}"
        + super.toString();
  }

  @Override
  public int hashCode() {
    // 28629151 is 31 to the fifth power
    int result = super.hashCode() * 28629151;
    // After the base hash is scaled, item is added, then each later field folds in as 31 * result
    // + field, and int overflow simply wraps. Handlers add only 1 or 0 for presence, matching
    // equals, so two models that differ only in which non-null handler they hold hash alike.
    result = result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (serialNumber != null ? serialNumber.hashCode() : 0);
    result = 31 * result + (patientInteraction != null ? 1 : 0);
    result = 31 * result + (clinicianInteraction != null ? 1 : 0);
    result = 31 * result + (isPatient != null ? isPatient.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof ConnectRemoteGroupFourModel)) {
      return false;
    }
    // The base comparison runs before any field, so models whose base state differs are unequal
    // whatever their fields hold.
    if (!super.equals(o)) {
      return false;
    }
    ConnectRemoteGroupFourModel that = (ConnectRemoteGroupFourModel) o;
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
    // isPatient is a Boolean, so null and false count as different values.
    if ((isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null)) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }
}
