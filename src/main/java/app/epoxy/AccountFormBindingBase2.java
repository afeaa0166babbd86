/*
 * Describes one list row that shows a setup step, a serial number, a percentage text and a patient
 * flag, and passes two listener objects to the list_item_connect_remote_group_five layout through
 * data binding. Epoxy calls addTo when the controller builds its list, then handlePreBind,
 * setDataBindingVariables and handlePostBind when a view is bound. equals and hashCode drive the
 * controller's diffing. The two-argument setDataBindingVariables repeats the same field tests to
 * push only what changed since the model last bound to that view. The public fields are set
 * directly and must stay unchanged once addTo has run.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.clinician.connection.SetupWizardView;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;
import setup.RemoteSetupStep;

public final class AccountFormBindingBase2 extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Listener object handed to the layout. equals, hashCode and partial rebinding look only at
     * whether it is null, never at which instance it is.
     */
    public BaseRallaRexViewModel patientInteraction;

    /**
     * Gets the same null-only treatment as patientInteraction.
     */
    public SetupWizardView clinicianInteraction;

    public RemoteSetupStep item;

    /**
     * Boxed, so null, TRUE and FALSE are three distinct states. A null value is unequal to FALSE
     * in equals and reaches the layout as null.
     */
    public Boolean isPatient;

    public String serialNumber;

    public String percentage;

    /**
     * Sets the same fixed string id on every call, so all models built this way share one id and
     * cannot be told apart by it. Returns this for chaining.
     */
    public AccountFormBindingBase2 withUploadTherapyId(){
        super.id("UploadTherapyData");
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
        // Checks that no field changed while the view was being bound. The position is carried
        // into the error that is raised if one did.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder2 = (DataBindingEpoxyModel.DataBindingHolder)object;
        // Runs the same check before binding, covering the span from addTo up to this call.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model, then registers it for the checks that handlePreBind and handlePostBind
        // make, so every field must already hold its final value here.
        addWithDebugValidation(controller);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof AccountFormBindingBase2)) {
            return false;
        }

        // Compares id, layout and the other base properties first. A different id makes two models
        // unequal even when all six fields match.
        if (!super.equals(o)) {
            return false;
        }
        AccountFormBindingBase2 that = (AccountFormBindingBase2) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null) {
            return false;
        }
        // Listeners count as equal whenever both are null or both are non-null, so replacing one
        // listener with another still leaves equals true.
        if ((patientInteraction == null) != (that.patientInteraction == null)) {
            return false;
        }
        if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
            return false;
        }
        if (isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null) {
            return false;
        }
        if (percentage != null ? !percentage.equals(that.percentage) : that.percentage != null) {
            return false;
        }

        return true;
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Example: with a base hash of 2 and only item set with hash 5, result is 2*28629151+5 =
        // 57258307. Each later step multiplies by 31 and adds a field's share, and overflow simply
        // wraps.
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (serialNumber != null ? serialNumber.hashCode() : 0);
        // Adds 1 for a present listener and 0 for an absent one, which keeps hashCode consistent
        // with the null-only test in equals.
        result = 31 * result + (patientInteraction != null ? 1 : 0);
        result = 31 * result + (clinicianInteraction != null ? 1 : 0);
        result = 31 * result + (isPatient != null ? isPatient.hashCode() : 0);
        result = 31 * result + (percentage != null ? percentage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListItemConnectRemoteGroupFiveBindingModel_{"+
                "item=" + item +
                ", serialNumber=" + serialNumber +
                ", patientInteraction=" + patientInteraction +
                ", clinicianInteraction=" + clinicianInteraction +
                ", isPatient=" + isPatient +
                ", percentage=" + percentage +
                "}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_connect_remote_group_five;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with that id. A layout
        // lacking any of the six variables therefore throws on the first full bind. The ids must
        // match those used in the diffing overload.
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
        if (!binding.setVariable(54, percentage)) {
            throw new IllegalStateException("The attribute percentage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to diff against, so every variable
        // goes through the checked path above.
        if (!(previousModel instanceof AccountFormBindingBase2)) {
            setDataBindingVariables(binding);
            return;
        }
        AccountFormBindingBase2 that = (AccountFormBindingBase2) previousModel;
        // Pushes only the fields that differ from the previous model. This overload ignores
        // setVariable's result, so a missing layout variable is caught only by the full bind.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(41, item);
        }
        if (serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null) {
            binding.setVariable(57, serialNumber);
        }
        // A listener is pushed only when it changes between null and non-null. A new non-null
        // listener that replaces an old non-null one is not set here.
        if ((patientInteraction == null) != (that.patientInteraction == null)) {
            binding.setVariable(53, patientInteraction);
        }
        if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
            binding.setVariable(12, clinicianInteraction);
        }
        if (isPatient != null ? !isPatient.equals(that.isPatient) : that.isPatient != null) {
            binding.setVariable(39, isPatient);
        }
        if (percentage != null ? !percentage.equals(that.percentage) : that.percentage != null) {
            binding.setVariable(54, percentage);
        }
    }

    @Override
    public EpoxyModel reset() {
        // Clears every field to null before the base reset, so a reused model starts with no data.
        this.item = null;
        this.serialNumber = null;
        this.patientInteraction = null;
        this.clinicianInteraction = null;
        this.isPatient = null;
        this.percentage = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        // This override and the other id overloads call the base and return this, so a chain of
        // calls can continue from this type.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence p0, CharSequence[] p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] p0) {
        super.id(p0);
        return this;
    }

    /**
     * Replaces the layout that getDefaultLayout would otherwise supply.
     */
    @Override
    public EpoxyModel layout(int p0) {
        super.layout(p0);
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

    /**
     * Both show and hide only forward to the base and return this.
     */
    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * Hands a span callback to the base so a grid can give this row its own span.
     */
    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
