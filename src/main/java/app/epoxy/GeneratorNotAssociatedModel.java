/*
 * Describes one setup-step list row bound through data binding, carrying a setup step, two
 * interaction handlers and a patient flag. The one-argument setDataBindingVariables pushes all
 * four values into the layout, while the two-argument form compares with the previously bound
 * model and sets only what changed. item and isPatient are compared by value, but the two handlers
 * count only by whether they are null, in equals, hashCode and the rebind check alike. Fields must
 * be set before addTo and left alone afterwards, since the bind hooks throw on changes.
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

public final class GeneratorNotAssociatedModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Compared with its own equals, so that method decides whether the row counts as changed and is
   * rebound.
   */
  public RemoteSetupStep item;

  /**
   * Only whether this is null is observed by equals, hashCode and the partial rebind; its contents
   * never are.
   */
  public BaseRallaRexViewModel patientInteraction;

  /**
   * Treated like patientInteraction: only null versus non-null matters for equality and rebinding.
   */
  public SetupWizardView clinicianInteraction;

  /**
   * Boxed, so null is a third state apart from true and false, and null matches only null.
   */
  public Boolean isPatient;

   @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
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

  /**
   * Returns this class's type so chaining continues without a cast; the string becomes a
   * CharSequence key.
   */
  public GeneratorNotAssociatedModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
      // Variables are set in this fixed order, and the first one the layout lacks throws, leaving
      // the later ones unset.
      if(!binding.setVariable(41, item)) throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      if(!binding.setVariable(53, patientInteraction)) throw new IllegalStateException("The attribute patientInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      if(!binding.setVariable(12, clinicianInteraction)) throw new IllegalStateException("The attribute clinicianInteraction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      if(!binding.setVariable(39, isPatient)) throw new IllegalStateException("The attribute isPatient was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another class, or none, shares no state to compare, so all four
    // variables are set.
    if (!(previouslyBoundModel instanceof GeneratorNotAssociatedModel)) {
      setDataBindingVariables(binding);
      return;
    }
    GeneratorNotAssociatedModel that = (GeneratorNotAssociatedModel) previouslyBoundModel;
    if ((item != null) ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(41, item);
    }
    // A handler is rebound only when it goes from null to non-null or back; a different non-null
    // instance keeps the one already in the binding.
    if ((patientInteraction == null) != (that.patientInteraction == null)) {
      binding.setVariable(53, patientInteraction);
    }
    if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      binding.setVariable(12, clinicianInteraction);
    }
    // Covers null on either side: null against TRUE rebinds, and null against null skips the call.
    if ((isPatient != null) ? !isPatient.equals(that.isPatient) : that.isPatient != null) {
      binding.setVariable(39, isPatient);
    }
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
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GeneratorNotAssociatedModel)) return false;
    if (!super.equals(o)) return false;
    GeneratorNotAssociatedModel that = (GeneratorNotAssociatedModel) o;
    if ((item != null) ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((patientInteraction == null) != (that.patientInteraction == null)) {
      return false;
    }
    if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
      return false;
    }
    if ((isPatient != null) ? !isPatient.equals(that.isPatient) : that.isPatient != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (item != null ? item.hashCode() : 0);
    // Each later field shifts the sum by 31. Example: base 0, null item, patientInteraction set,
    // the rest null gives 0, then 31*0+1 = 1, then 31*1+0 = 31, then 31*31+0 = 961.
    result = 31 * result + (patientInteraction != null ? 1 : 0);
    result = 31 * result + (clinicianInteraction != null ? 1 : 0);
    result = 31 * result + (isPatient != null ? isPatient.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemGeneratorNotAssociatedWithYourAccountBindingModel_{"
        + "item=" + item
        + ", patientInteraction=" + patientInteraction
        + ", clinicianInteraction=" + clinicianInteraction
        + ", isPatient=" + isPatient
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_generator_not_associated_with_your_account;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Throws if any field changed after addTo recorded the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Repeats the check after binding to catch changes made during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel reset() {
    // All four fields go back to null before the base reset clears the rest of the model's state.
    item = null;
    patientInteraction = null;
    clinicianInteraction = null;
    isPatient = null;

    super.reset();
    return this;
  }
}
