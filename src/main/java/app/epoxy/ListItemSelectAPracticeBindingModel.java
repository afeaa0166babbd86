/*
 * Describes one row in a practice-selection list for Epoxy, holding a connection item and a
 * setup-wizard handler that are pushed into the layout's data-binding variables. Epoxy compares
 * rows through equals and hashCode, and both fields count there only by nullness, so rows for
 * different non-null items compare equal. addTo registers the row and records its state for debug
 * checks that run around each bind, which means fields must be set before adding. A rebind against
 * a previous row of this class pushes a variable only when it switches between null and non-null;
 * any other previous row triggers a full bind.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.clinician.connection.ConnectionUiItem;
import app.clinician.connection.SetupWizardView;

public final class ListItemSelectAPracticeBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Only whether this item is null takes part in equality, hashing and partial rebinding; its
     * content does not.
     */
    public ConnectionUiItem item;

    /**
     * Handler handed to the layout, tracked the same way as item: by nullness only.
     */
    public SetupWizardView clinicianInteraction;

    public ListItemSelectAPracticeBindingModel() {
    }

    /**
     * Adds the row, then records its state so handlePreBind and handlePostBind can detect later
     * changes.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * show, show(boolean) and hide forward to the base class and return this for chaining.
     */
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

    // Binding variable ids: 41 is item, 12 is clinicianInteraction.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id, and the row then
        // throws. Both variables are set even when null.
        if (!binding.setVariable(41, item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding " + "model (" + "com.airbnb.epoxy.DataBindingEpoxyModel" + ") but a data variable of " + "that name was not found in the layout.");
        }
        if (!binding.setVariable(12, clinicianInteraction)) {
            throw new IllegalStateException("The attribute clinicianInteraction was defined in your data binding " + "model (" + "com.airbnb.epoxy.DataBindingEpoxyModel" + ") but a data variable of " + "that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Without a previous row of this class there is nothing to compare, so every variable is
        // set through the checked full bind.
        if ((previousModel instanceof ListItemSelectAPracticeBindingModel) == false) {
            setDataBindingVariables(binding);
            return;
        }
        ListItemSelectAPracticeBindingModel that = (ListItemSelectAPracticeBindingModel) previousModel;
        // Example: a previous item of null and a new non-null item gives false != true, so
        // variable 41 is pushed; two non-null items push nothing, leaving the earlier item on the
        // view.
        if ((item == null) != (that.item == null)) {
            binding.setVariable(41, item);
        }
        // The handler follows the same rule; setVariable results are ignored in this partial path.
        if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
            binding.setVariable(12, clinicianInteraction);
        }
    }

    /**
     * Returns this class rather than EpoxyModel so chained calls keep the concrete type.
     */
    public ListItemSelectAPracticeBindingModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // list_item_select_a_practice layout
        return R.layout.list_item_select_a_practice;
    }

    /**
     * After binding, fails if the row's state differs from the one recorded by addTo.
     */
    @Override
    public void handlePostBind(final DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, catches changes made between adding the row and binding it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, final DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public EpoxyModel<DataBindingHolder> reset() {
        // Fields are cleared before the base reset so a reused instance starts with nothing set.
        item = null;
        this.clinicianInteraction = null;
        super.reset();
        return this;
    }

    /**
     * The id overloads only forward to the base class and return this.
     */
    @Override
    public EpoxyModel<DataBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<DataBindingHolder> id(Number... ids) {
        super.id(ids);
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
    public EpoxyModel<DataBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<DataBindingHolder> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<DataBindingHolder> layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel<DataBindingHolder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if ((object instanceof ListItemSelectAPracticeBindingModel) == false) {
            return false;
        }
        // Base state must match first; null and other classes were already rejected by instanceof.
        if (!super.equals(object)) {
            return false;
        }
        ListItemSelectAPracticeBindingModel that = (ListItemSelectAPracticeBindingModel) object;
        if ((item == null) != (that.item == null)) {
            return false;
        }
        if ((clinicianInteraction == null) != (that.clinicianInteraction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each field contributes only 1 or 0, so the hash reflects nullness and
        // base state alone.
        int result = super.hashCode();
        // 28629151 is 31^5
        result = 28629151 * result + (item != null ? 1 : 0);
        result = 31 * result + (clinicianInteraction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists both fields, then appends the base class's own string.
        return "ListItemSelectAPracticeBindingModel_{" + "item=" + item + ", clinicianInteraction=" + clinicianInteraction + "}" + super.toString();
    }
}
