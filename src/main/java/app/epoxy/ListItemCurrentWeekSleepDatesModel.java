/*
 * Lays out one list row as a data-binding Epoxy model that carries a List and a FeatureCallbacks
 * into the list_item_current_week_sleep_dates layout. A controller adds it through addTo, Epoxy
 * compares it with the previous model using equals and hashCode, and the binding then receives the
 * variables. When the earlier model is of the same class, only the changed variables are written;
 * otherwise all of them are. The public fields must not change between addTo and the end of
 * binding, and the pre- and post-bind hooks check this.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

import sleep.FeatureCallbacks;

public final class ListItemCurrentWeekSleepDatesModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Written to the layout and compared with List.equals, so a new list holding equal elements
     * counts as unchanged and is not written again.
     */
    public List items;

    /**
     * Only its nullness counts in equals, hashCode and partial rebinding, so replacing one
     * non-null callback with another leaves the model equal.
     */
    public FeatureCallbacks interaction;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base registration so the model's state at this point can be compared
        // against later by the pre- and post-bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ListItemCurrentWeekSleepDatesModel)) {
            return false;
        }
        // The base class's own state must match before either field is looked at.
        if (!super.equals(o)) {
            return false;
        }
        ListItemCurrentWeekSleepDatesModel that = (ListItemCurrentWeekSleepDatesModel) o;
        if (items != null ? !items.equals(that.items) : that.items != null) {
            return false;
        }
        // Null against non-null differs, but any two non-null callbacks pass this test.
        if ((interaction == null) != (that.interaction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_current_week_sleep_dates;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Fails if a field was changed while the variables were being written, because the state
        // no longer matches what was recorded at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // The items hash is added without a further factor of 31. For example, a base hash of 1,
        // null items and a set interaction give (28629151 + 0) * 31 + 1 = 887503682, and larger
        // values wrap silently on int overflow.
        result = result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (interaction != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable for this id, and that
        // becomes an IllegalStateException, so a layout missing the variable fails on the first
        // bind.
        if (!binding.setVariable(43, items)) {
            throw new IllegalStateException("The attribute items was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type, or none, gives nothing to compare against, so every
        // variable is written.
        if (!(previousModel instanceof ListItemCurrentWeekSleepDatesModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ListItemCurrentWeekSleepDatesModel that = (ListItemCurrentWeekSleepDatesModel) previousModel;
        // When both are null, nothing is written. When nullness differs, the new value is written,
        // even if it is null. When both are non-null, the list is written only if equals reports a
        // difference.
        if ((items == null) && (that.items == null)) {
            // Do nothing
        } else {
            if ((items == null) != (that.items == null)) {
                binding.setVariable(43, items);
            } else {
                if (!items.equals(that.items)) {
                    binding.setVariable(43, items);
                }
            }
        }
        // This follows equals: a non-null callback swapped for another non-null one is not
        // written, so the binding keeps the instance from the earlier bind.
        if ((interaction == null) != (that.interaction == null)) {
            binding.setVariable(34, interaction);
        }
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long p0) {
        // Each id overload forwards to the base and returns this so that calls can be chained.
        super.id(p0);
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
    public EpoxyModel id(CharSequence p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] othersKeys) {
        super.id(key, othersKeys);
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
    public EpoxyModel reset() {
        // Both fields are cleared before the base reset, so the reused model starts with no list
        // and no callback.
        items = null;
        interaction = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean p0) {
        super.show(p0);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback p0) {
        super.spanSizeOverride(p0);
        return this;
    }

    @Override
    public String toString() {
        return "ListItemCurrentWeekSleepDatesBindingModel_{"
                + "items="
                + items
                + ", interaction="
                + interaction
                + "}"
                + super.toString();
    }

    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * This sets a string id like id(CharSequence) but returns this class, so callers can still
     * reach items and interaction without a cast.
     */
    public ListItemCurrentWeekSleepDatesModel withStringId(String p0) {
        super.id(p0);
        return this;
    }
}
