/*
 * Binds a section built from a DeviceLink to the epoxy_delete_account_view layout, using a new
 * DeleteAccountHolder as its view holder. Epoxy calls handlePreBind and handlePostBind around each
 * bind, and both check that the model still matches the state Epoxy recorded when it was added to
 * a controller. The id, layout, show, hide and reset overrides all delegate to the superclass and
 * return this, so chained calls stay on this model. equals and hashCode add nothing beyond the
 * superclass.
 */
package app.sections2;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.profile.DeviceLink;

// Generated-style Epoxy model for the delete account section.
public final class DeleteAccountSectionModel2 extends DeleteAccountSectionModel implements GeneratedModel<DeleteAccountHolder> {

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DeleteAccountHolder object, final int position) {
        int diffPoint = position;
        // Epoxy compares the model's current hash code with the one recorded at add time and
        // throws, citing this position, if they differ; so mutating the model after adding it
        // fails here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", diffPoint);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_delete_account_view;
    }

    public DeleteAccountSectionModel2(DeviceLink deleteAccount) {
        super(deleteAccount);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so that Epoxy records this model's add-time state, which the
        // pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    /**
     * Gives the section the fixed id 15, so it keeps the same identity across rebuilds and Epoxy
     * diffs it as the same item.
     */
    public DeleteAccountSectionModel2 withDefaultId() {
        super.id(15L);
        return this;
    }

    @Override
    public void handlePostBind(DeleteAccountHolder object, int position) {
        int diffPoint = position;
        // Repeats the pre-bind check after binding, catching changes made during the bind call
        // itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", diffPoint);
    }

    @Override
    public DeleteAccountHolder createNewHolder(ViewParent parent) {
        // Always returns a fresh holder; the parent view is not consulted.
        return new DeleteAccountHolder();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DeleteAccountHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DeleteAccountHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(DeleteAccountHolder holder) {
        super.unbind(holder);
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
    public EpoxyModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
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
    public EpoxyModel id(Number... ids) {
        super.id(ids);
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
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // With no fields of its own, equality reduces to a type check plus the superclass
        // comparison.
        if (!(o instanceof DeleteAccountSectionModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Multiplies the superclass hash with no fields of its own mixed in, so equal models still
        // hash equal; int overflow simply wraps.
        return result * 923521;
    }

    @Override
    public String toString() {
        // Prefixes the superclass string with a fixed label so log output identifies this model.
        return "DeleteAccountSectionView_{}"
                + super.toString();
    }
}
