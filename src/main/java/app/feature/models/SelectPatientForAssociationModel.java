/*
 * Epoxy model for a patient row that adds a checked flag, enabled, to SelectPatientItemModel. It
 * re-types the fluent builder methods so that call chains keep this class's type. Each id, show,
 * hide, layout, reset and spanSizeOverride override calls the superclass and returns this. Binding
 * is guarded: addTo registers the model with addWithDebugValidation, and handlePreBind and
 * handlePostBind then check that the model's state has not changed since it was added. equals,
 * hashCode and toString each add the enabled flag to the superclass's result.
 */
package app.feature.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class SelectPatientForAssociationModel extends SelectPatientItemModel implements GeneratedModel {

    public SelectPatientForAssociationModel(SinglePatientUiItem singlePatientUiItem, SelectionModelBuilder selectionModelBuilder) {
        super(singlePatientUiItem, selectionModelBuilder);
    }

    @Override
    public SelectPatientForAssociationModel id(long id) {
        super.id(id);
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public SelectPatientForAssociationModel show() {
        super.show();
        return this;
    }

    @Override
    public SelectPatientForAssociationModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public SelectPatientForAssociationModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SelectPatientForAssociationModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SelectPatientForAssociationModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public SelectPatientForAssociationModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        super.unbind(dataBindingHolder);
    }

    @Override
    public SelectPatientForAssociationModel id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    /**
     * Bridge from the untyped callback: casts the holder and forwards to the typed overload below.
     * A holder of any other type throws ClassCastException.
     */
    @Override
    public void handlePostBind(Object obj, int position) {
        handlePostBind((DataBindingEpoxyModel.DataBindingHolder) obj, position);
    }

    /**
     * Same bridge for pre-bind: casts the holder and forwards the view holder and position
     * unchanged.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        handlePreBind(epoxyViewHolder, (DataBindingEpoxyModel.DataBindingHolder) obj, position);
    }

    /**
     * Sends a String id through id(CharSequence), so a string and an equal CharSequence give the
     * same id.
     */
    public void setId(String str) {
        super.id((CharSequence) str);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The superclass add runs first. addWithDebugValidation then lets the later
        // validateStateHasNotChangedSinceAdded calls compare against the state at add time.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Requires this exact class and equal superclass state before the flags are compared.
        if (!(obj instanceof SelectPatientForAssociationModel) || !super.equals(obj)) {
            return false;
        }
        return this.enabled == ((SelectPatientForAssociationModel) obj).enabled;
    }

    protected void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        // Runs after binding and fails with the given message if binding changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    protected void handlePreBind(final EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
        // Runs before binding and catches changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Scales the superclass hash and adds the flag as 0 or 1. For example, a superclass hash
        // of 2 with enabled true gives 2*28629151+1 = 57258303; int overflow wraps.
        return super.hashCode() * 28629151 + (this.enabled ? 1 : 0);
    }

    @Override
    public SelectPatientForAssociationModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SelectPatientForAssociationModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SelectPatientForAssociationModel reset() {
        // Clears the flag before the superclass reset, so a reset model reads enabled false.
        this.enabled = false;
        super.reset();
        return this;
    }

    @Override
    public SelectPatientForAssociationModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public String toString() {
        // Shows the flag as checked, followed by the superclass's text.
        return "SelectPatientForAssociationModelView_{checked=" + this.enabled + "}" + super.toString();
    }
}
