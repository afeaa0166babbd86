/*
 * Describes one row of an Epoxy-driven list. The row holds a remote setup step, a patient-side
 * object, a clinician-side object and a patient flag, and pushes them into the
 * list_item_connect_remote_group_seven data-binding layout. addTo registers the model for debug
 * validation, and the hooks before and after each bind verify that its fields have not changed
 * since. A fresh bind sets all four variables and fails if the layout lacks any of them. A bind
 * against a previously shown model of this class sets only the variables that differ. equals and
 * hashCode compare item and isPatient by value and the two interaction objects only by whether
 * they are null.
 */
package app.epoxy;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

/**
 * The public fields are the whole state. Assign them before addTo and do not change them
 * afterwards, or the bind hooks will throw.
 */
public final class ConnectRemoteGroupSevenItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound to the layout variable paired with id 41 and compared with equals for both diffing and
   * rebinding.
   */
  @Nullable
  public RemoteSetupStep item;

  /**
   * Only whether this is null affects equals, hashCode and the diff bind. Swapping one non-null
   * instance for another is not treated as a change.
   */
  @Nullable
  public BaseRallaRexViewModel patientInteraction;

  /**
   * Handled like patientInteraction: only a change in nullness is seen.
   */
  @Nullable
  public SetupWizardView clinicianInteraction;

  /**
   * Boxed, so it can be null as well as true or false. A change in value triggers a rebind.
   */
  @Nullable
  public Boolean isPatient;

  /**
   * Adds the model to the controller, then records it so later binds can check that it has not
   * been mutated.
   */
  @Override
  @CallSuper
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Sets every variable for a fresh bind. setVariable returns false when the layout has no
   * variable with that id, and that case is turned into an IllegalStateException here.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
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

  /**
   * If obj is not of this class, everything is bound as on a fresh bind. Otherwise only the
   * changed variables are set, and the return values of setVariable are not checked.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> obj) {
    if (!(obj instanceof ConnectRemoteGroupSevenItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConnectRemoteGroupSevenItemModel that = (ConnectRemoteGroupSevenItemModel) obj;
    // Example: if the old item was non-null and the new one is null, nullness differs and null is
    // set. If both are non-null, item is set only when they are unequal.
    if ((item == null) != (that.item == null)) {
      binding.setVariable(41, item);
    } else if (item != null) {
      if (!item.equals(that.item)) {
        binding.setVariable(41, item);
      }
    }
    // The interaction fields are rebound only on a switch between null and non-null.
    if ((patientInteraction == null) != (that.patientInteraction == null)) {
      binding.setVariable(53, patientInteraction);
    }
    if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      binding.setVariable(12, clinicianInteraction);
    }
    if ((isPatient == null) != (that.isPatient == null)) {
      binding.setVariable(39, isPatient);
    } else if (isPatient != null) {
      if (!isPatient.equals(that.isPatient)) {
        binding.setVariable(39, isPatient);
      }
    }
  }

  /**
   * Returns this concrete class, whereas the id overloads return EpoxyModel.
   */
  public ConnectRemoteGroupSevenItemModel withId(String id) {
    super.id(id);
    return this;
  }

  /**
   * The base model's equality is required before any field is compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ConnectRemoteGroupSevenItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConnectRemoteGroupSevenItemModel that = (ConnectRemoteGroupSevenItemModel) o;
    if ((item == null) != (that.item == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // The interactions count only by nullness, consistent with hashCode and the diff bind.
    if ((patientInteraction == null) != (that.patientInteraction == null)) {
      return false;
    }
    if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      return false;
    }
    if (isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals field by field. Example with only isPatient set to true and base hash s: the
   * result is s*31^5, then 31r, 31r, and finally 31r plus Boolean.TRUE.hashCode(), giving s*31^8 +
   * 1231, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int _result = super.hashCode() * 28629151;
    _result = _result + (item != null ? item.hashCode() : 0);
    _result = 31 * _result + (patientInteraction != null ? 1 : 0);
    _result = 31 * _result + (clinicianInteraction != null ? 1 : 0);
    _result = 31 * _result + (isPatient != null ? isPatient.hashCode() : 0);
    return _result;
  }

  /**
   * This is the layout used unless layout(int) overrides it.
   */
  @Override
  public int getDefaultLayout() {
    // list_item_connect_remote_group_seven
    return R.layout.list_item_connect_remote_group_seven;
  }

  /**
   * This and the other id, layout, span, show and hide overrides only call the base model and
   * return this for chaining.
   */
  @Override
  public EpoxyModel<DataBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  @CallSuper
  public void onVisibilityStateChanged(int visibilityState, @NonNull DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @CallSuper
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible, @NonNull DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  /**
   * Compares against the state recorded at addTo and throws if binding changed the model.
   */
  @Override
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Throws if any field was reassigned after addTo but before this bind.
   */
  @Override
  public void handlePreBind(@NonNull EpoxyViewHolder holder, DataBindingHolder dataBindingHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Nulls all four fields and then resets the base model, leaving a model whose bind would set
   * every variable to null.
   */
  @Override
  public EpoxyModel<DataBindingHolder> reset() {
    this.item = null;
    this.patientInteraction = null;
    this.clinicianInteraction = null;
    this.isPatient = null;
    super.reset();
    return this;
  }

  @Override
  @CallSuper
  public void unbind(@NonNull DataBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Prints the four fields, then the base model's string.
   */
  @Override
  public String toString() {
    return "ListItemConnectRemoteGroupSevenBindingModel_{" +
        "item=" + item +
        ", patientInteraction=" + patientInteraction +
        ", clinicianInteraction=" + clinicianInteraction +
        ", isPatient=" + isPatient +
        "}" + super.toString();
  }
}
