/*
 * Holds one account-agreements row for an Epoxy list: a ServiceAgreementUiItem and a
 * GuestAccountViewModel that are written into a data-binding layout as variables. A controller
 * adds the model through addTo. handlePreBind and handlePostBind then check that neither field
 * changed after adding or during binding, so both should be assigned before addTo. On rebind, the
 * two-argument setDataBindingVariables sets only the variables that changed since the previous
 * model, using the same rules as equals and hashCode. reset nulls both fields so the instance can
 * be reused.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.agreement.ServiceAgreementUiItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.account.guest.GuestAccountViewModel;

/**
 * Data-binding model for one account-agreements row; equality and hashing use the model item's
 * value and see only whether interaction is null, not its contents.
 */
public final class ListItemAccountAgreementsModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Bound as the layout's first variable. A write after addTo changes the hash and can trip the
     * bind-time state checks.
     */
    public ServiceAgreementUiItem model;
    /**
     * Replacing one non-null instance with another leaves the earlier one in the binding on a
     * partial rebind, and it keeps equals true.
     */
    public GuestAccountViewModel interaction;

    public ListItemAccountAgreementsModel() {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_account_agreements;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with that id, and each
        // miss becomes an IllegalStateException. model is set first, so a miss there throws before
        // interaction is touched.
        if (!binding.setVariable(47, this.model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(34, this.interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class, or null, offers nothing to compare against, so every
        // variable is set.
        if (!(previousModel instanceof ListItemAccountAgreementsModel)) {
            this.setDataBindingVariables(binding);
        } else {
            ListItemAccountAgreementsModel that = (ListItemAccountAgreementsModel)previousModel;
            // Rebinds the model when its item differs; interaction rebinds only when nullness flips.
            if (this.model != null ? !this.model.equals(that.model) : that.model != null) {
                binding.setVariable(47, this.model);
            }

            // Example: a null previous interaction and a set current one give true != false, so
            // the variable is set. Two non-null instances give false, and the set is skipped.
            if (this.interaction == null != (that.interaction == null)) {
                binding.setVariable(34, this.interaction);
            }

        }
    }

    public ListItemAccountAgreementsModel withStringId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records this model's state on its first controller, which
        // handlePreBind and handlePostBind later compare against.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ListItemAccountAgreementsModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ListItemAccountAgreementsModel that = (ListItemAccountAgreementsModel)o;
            // Compares the model item by value, matching the diff rule in the two-argument bind.
            if (this.model != null ? !this.model.equals(that.model) : that.model != null) {
                return false;
            } else {
                return this.interaction == null == (that.interaction == null);
            }
        }
    }

    @Override
    public int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // The model item contributes its hash and interaction's nullness 1 or 0, keeping hashCode
        // consistent with equals.
        result = 31 * result + (this.model != null ? this.model.hashCode() : 0);
        // Example: with model null and interaction set, result is 31 * (31 * (super.hashCode() *
        // 923521) + 0) + 1, with int overflow wrapping.
        result = 31 * result + (this.interaction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListItemAccountAgreementsBindingModel_{model=" + this.model + ", interaction=" + this.interaction + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        DataBindingHolder holder = (DataBindingHolder)object;
        // Compares the current state with the one recorded at add time, so a field written between
        // addTo and this bind throws, with the given position in the report.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingHolder holder = (DataBindingHolder)object;
        // The same check after binding catches field writes made during the bind itself.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EpoxyModel reset() {
        // Both fields are nulled before the base reset, so a reused instance binds no stale item
        // or callback.
        this.model = null;
        this.interaction = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel hide() {
        // This and the overrides that follow call the base unchanged and return this instance,
        // which keeps chained calls on this model.
        super.hide();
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
    public EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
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
    public EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }
}
