/*
 * Describes one row of an Epoxy-driven list. The row holds a remote setup step, a patient-side
 * object, a clinician-side object and a patient flag, and pushes them into the
 * list_item_connect_remote_group_one data-binding layout. When the controller adds the model,
 * addTo registers it for debug validation, and the pre-bind and post-bind hooks then check that it
 * has not been mutated since. A bind either sets all four layout variables or, given a previously
 * bound model of this class, sets only those that differ. equals and hashCode follow the same rule
 * as that diff: item and isPatient compare by value, and the two interaction objects compare only
 * by whether they are null.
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
 * The public fields are the model's whole state. Set them before addTo and leave them alone
 * afterwards, because the bind hooks compare against the state the model had when it was added.
 */
public final class ConnectRemoteGroupOneItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound to the layout variable paired with id 41. It is compared with equals both when diffing
   * models and when deciding whether to rebind.
   */
  @Nullable
  public RemoteSetupStep item;

  /**
   * Only its nullness takes part in equals, hashCode and the diff bind. Replacing one non-null
   * instance with another therefore counts as no change, and the new instance is not pushed onto a
   * reused view.
   */
  @Nullable
  public BaseRallaRexViewModel patientInteraction;

  /**
   * Treated like patientInteraction: only a switch between null and non-null is noticed.
   */
  @Nullable
  public SetupWizardView clinicianInteraction;

  /**
   * Boxed, so null is a third state beside true and false. It is compared by value and rebound
   * whenever the value changes.
   */
  @Nullable
  public Boolean isPatient;

  /**
   * Adds the model to the controller first, then records it for debug validation so that
   * handlePreBind and handlePostBind can detect later mutation.
   */
  @Override
  @CallSuper
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Used for a fresh bind. ViewDataBinding.setVariable returns false when the layout has no
   * variable for that id, and here that fails fast with IllegalStateException instead of leaving
   * the row partly bound.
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
   * Rebinds onto a view that last showed obj. If obj is another class, everything is set as on a
   * fresh bind. Otherwise each variable is set only if it changed, and the setVariable results are
   * not checked.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> obj) {
    if (!(obj instanceof ConnectRemoteGroupOneItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConnectRemoteGroupOneItemModel that = (ConnectRemoteGroupOneItemModel) obj;
    // Example: an old item of null and a new non-null item differ in nullness, so item is set. Two
    // non-null items that are equal set nothing.
    if ((item == null) != (that.item == null)) {
      binding.setVariable(41, item);
    } else if (item != null) {
      if (!item.equals(that.item)) {
        binding.setVariable(41, item);
      }
    }
    // For both interaction fields, only a change between null and non-null triggers a rebind.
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
   * Returns the concrete type, unlike the id overloads below which return EpoxyModel, so a caller
   * keeps this class when chaining.
   */
  public ConnectRemoteGroupOneItemModel withId(String id) {
    super.id(id);
    return this;
  }

  /**
   * The base model's equality must hold before the fields are compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ConnectRemoteGroupOneItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConnectRemoteGroupOneItemModel that = (ConnectRemoteGroupOneItemModel) o;
    if ((item == null) != (that.item == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // The interactions compare by nullness only, matching hashCode. Two rows with different
    // interaction objects but the same item and flag are therefore equal.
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
   * Mirrors equals: the base hash is scaled by 31^5 to leave room for the four field terms.
   * Example with only patientInteraction set and base hash s: the item term adds 0, then 31r+1,
   * 31r+0 and 31r+0 give s*31^8 + 961, with int overflow wrapping silently.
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
   * Used as the layout unless layout(int) sets another.
   */
  @Override
  public int getDefaultLayout() {
    // list_item_connect_remote_group_one
    return R.layout.list_item_connect_remote_group_one;
  }

  /**
   * This id override and the ones after it, along with layout, spanSizeOverride, show and hide,
   * only delegate to the base model and return this for chaining.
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
  public EpoxyModel<DataBindingHolder> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
   * Runs after binding and compares the model against the state recorded by addTo. A mismatch
   * means the model was changed while its view was being bound.
   */
  @Override
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding and throws if any field was changed between addTo and this bind.
   */
  @Override
  public void handlePreBind(@NonNull EpoxyViewHolder holder, DataBindingHolder dataBindingHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Clears all four fields before the base reset, so a reused model starts with every layout
   * variable null.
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
   * Lists the four fields, followed by the base model's own string.
   */
  @Override
  public String toString() {
    return "ListItemConnectRemoteGroupOneBindingModel_{" +
        "item=" + item +
        ", patientInteraction=" + patientInteraction +
        ", clinicianInteraction=" + clinicianInteraction +
        ", isPatient=" + isPatient +
        "}" + super.toString();
  }
}
