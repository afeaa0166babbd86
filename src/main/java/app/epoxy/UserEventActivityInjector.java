/*
 * Describes one list row that shows a DoctorUiItem in the list_item_small_doctor_card layout and
 * passes a CareTeamDetailsViewModel to that layout as its listener. The controller adds the row
 * through addTo. Binding then runs handlePreBind, setDataBindingVariables and handlePostBind, and
 * both handle methods check that no field changed after the model was added. equals and hashCode
 * feed Epoxy's diffing. The two-argument setDataBindingVariables repeats the equals tests so that
 * only changed values reach a view that is already bound.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.careteam.details.DoctorUiItem;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel;

public final class UserEventActivityInjector extends DataBindingEpoxyModel implements GeneratedModel {
    public CareTeamDetailsViewModel interaction;

    public DoctorUiItem item;

    /**
     * Uses the given string as the row id and returns this. Two rows built with the same string
     * end up sharing one id.
     */
    public UserEventActivityInjector withStringId(String id) {
        super.id(id);
        return this;
    }


    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
        // Raises an error if a field was modified during the bind that just ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder2 = (DataBindingEpoxyModel.DataBindingHolder)object;
        // Raises an error if a field was modified between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Follows the base add with the registration that both validate calls rely on.
        addWithDebugValidation(controller);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof UserEventActivityInjector)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }
        UserEventActivityInjector that = (UserEventActivityInjector) o;
        // Compares item by value but the listener only by null-ness, so a new listener instance on
        // its own never makes two models unequal.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if ((interaction == null) != (that.interaction == null)) {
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
        // Example: with a base hash of 0, item null and the listener set, the value is
        // 0*28629151+0 = 0, then 31*0+1 = 1. Without the listener it stays 0.
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (interaction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListItemSmallDoctorCardBindingModel_{"+
                "item=" + item +
                ", interaction=" + interaction +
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
        return R.layout.list_item_small_doctor_card;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout has no variable with that id, and this becomes an
        // exception. These ids must match the ones in the diffing overload below.
        if (!binding.setVariable(41, item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class, or none at all, cannot be diffed, so both variables
        // are set in full.
        if (!(previousModel instanceof UserEventActivityInjector)) {
            setDataBindingVariables(binding);
            return;
        }
        UserEventActivityInjector that = (UserEventActivityInjector) previousModel;
        // Pushes item only when it is unequal to the previous model's item. Any failure from
        // setVariable is not checked on this path.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(41, item);
        }
        // Pushes the listener only when it changes between null and non-null.
        if ((interaction == null) != (that.interaction == null)) {
            binding.setVariable(34, interaction);
        }
    }

    @Override
    public EpoxyModel reset() {
        // Nulls both fields before the base reset so a reused model carries no old data.
        this.interaction = null;
        this.item = null;
        super.reset();
        return this;
    }

    /**
     * These id, layout, show, hide and span overrides call the base and return this, so chained
     * calls keep working.
     */
    @Override
    public EpoxyModel id(long id) {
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

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * Hands a span callback to the base for use in grid layouts.
     */
    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
