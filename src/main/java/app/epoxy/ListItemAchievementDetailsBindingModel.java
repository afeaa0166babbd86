/*
 * Describes one achievement details row for an Epoxy list, holding an interaction handler and an
 * achievement item that are pushed into the layout's data-binding variables. Epoxy compares rows
 * through equals and hashCode, and both fields count there only by whether they are null, so two
 * rows with different non-null items are equal. addTo registers the row and records its state, and
 * the bind hooks then fail if that state changes, so fields must be set first. A rebind against a
 * previous row of this class pushes a variable again only when its value switches between null and
 * non-null, while any other previous row gets a full bind.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.achievements.details.AchievementViewModel;
import app.achievements.AchievementItem;

public final class ListItemAchievementDetailsBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Only this handler's nullness matters to equality, hashing and partial rebinding.
     */
    public AchievementViewModel interaction;

    /**
     * The item's content never takes part in comparison: replacing one non-null item with another
     * is not seen as a change.
     */
    public AchievementItem item;

    public ListItemAchievementDetailsBindingModel() {
    }

    /**
     * Adds the row, then records its state for the later debug checks in handlePreBind and
     * handlePostBind.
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

    // Binding variable ids: 34 is interaction, 41 is item.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout lacks a variable with this id; the row throws rather
        // than bind nothing. Null values are still set.
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding " + "model (" + "com.airbnb.epoxy.DataBindingEpoxyModel" + ") but a data variable of " + "that name was not found in the layout.");
        }
        if (!binding.setVariable(41, item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding " + "model (" + "com.airbnb.epoxy.DataBindingEpoxyModel" + ") but a data variable of " + "that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A row of another class cannot be compared field by field, so the full bind with its
        // checks runs instead.
        if ((previousModel instanceof ListItemAchievementDetailsBindingModel) == false) {
            setDataBindingVariables(binding);
            return;
        }
        ListItemAchievementDetailsBindingModel that = (ListItemAchievementDetailsBindingModel) previousModel;
        // Example: a previous handler present and a new one null gives true != false, so null is
        // pushed to variable 34; both non-null pushes nothing.
        if ((interaction == null) != (that.interaction == null)) {
            binding.setVariable(34, interaction);
        }
        // Likewise, two non-null items skip the rebind, so the view keeps showing the item bound
        // earlier; a false result from setVariable here is ignored.
        if ((item == null) != (that.item == null)) {
            binding.setVariable(41, item);
        }
    }

    /**
     * Returns this class instead of EpoxyModel so chained calls keep the concrete type.
     */
    public ListItemAchievementDetailsBindingModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // list_item_achievement_details layout
        return R.layout.list_item_achievement_details;
    }

    /**
     * Fails after binding if the row's state no longer matches what addTo recorded.
     */
    @Override
    public void handlePostBind(final DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Fails before binding if the row changed after being added.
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
        // Clears both fields ahead of the base reset so a reused instance starts empty.
        this.interaction = null;
        item = null;
        super.reset();
        return this;
    }

    /**
     * The id overloads forward to the base class and return this.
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
        if ((object instanceof ListItemAchievementDetailsBindingModel) == false) {
            return false;
        }
        // Base state must match first; the instanceof test above already rejects null and other
        // classes.
        if (!super.equals(object)) {
            return false;
        }
        ListItemAchievementDetailsBindingModel that = (ListItemAchievementDetailsBindingModel) object;
        if ((interaction == null) != (that.interaction == null)) {
            return false;
        }
        if ((item == null) != (that.item == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each field adds only 1 or 0, so any two rows with both fields non-null
        // and equal base state hash alike.
        int result = super.hashCode();
        // 28629151 is 31^5
        result = 28629151 * result + (interaction != null ? 1 : 0);
        result = 31 * result + (item != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists both fields, then appends the base class's own string.
        return "ListItemAchievementDetailsBindingModel_{" + "interaction=" + interaction + ", item=" + item + "}" + super.toString();
    }
}
