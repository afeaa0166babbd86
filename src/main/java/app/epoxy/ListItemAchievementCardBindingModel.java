/*
 * Describes one achievement dashboard card row for an Epoxy list: it holds the card data and an
 * interaction handler, pushes them into the layout's data-binding variables, and lets Epoxy
 * compare rows through equals and hashCode. Once addTo registers the row with a controller, the
 * bind hooks check that its state is unchanged, so both fields must be set before adding. A rebind
 * against a previous row of this class touches only the variables whose tracked state differs,
 * while any other previous row gets a full bind. The card data counts by value, but the handler
 * counts only by whether it is null.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.achievements.AchievementDashboardViewModel;
import app.achievement.ui.AchievementDashboardCardUiData;

public final class ListItemAchievementCardBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Card contents, compared with equals, so any change in value marks the row as changed and
     * makes a partial bind push it again.
     */
    public AchievementDashboardCardUiData model;

    /**
     * Only this handler's nullness takes part in equality, hashing and partial rebinding, so
     * swapping one non-null handler for another is not seen as a change.
     */
    public AchievementDashboardViewModel interaction;

    public ListItemAchievementCardBindingModel() {
    }

    /**
     * Adds the row, then records its state for the debug checks that handlePreBind and
     * handlePostBind run later; set the fields before calling this.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * show, show(boolean) and hide only forward to the base class and return this for chaining.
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

    // Binding variable ids: 47 is model, 34 is interaction.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id, and the row then
        // throws instead of silently binding nothing. Both variables are set even when their
        // values are null.
        if (!binding.setVariable(47, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding " + "model (" + "com.airbnb.epoxy.DataBindingEpoxyModel" + ") but a data variable of " + "that name was not found in the layout.");
        }
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding " + "model (" + "com.airbnb.epoxy.DataBindingEpoxyModel" + ") but a data variable of " + "that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous row of another class has no fields to compare, so the full bind runs and its
        // missing-variable checks apply.
        if ((previousModel instanceof ListItemAchievementCardBindingModel) == false) {
            setDataBindingVariables(binding);
            return;
        }
        ListItemAchievementCardBindingModel that = (ListItemAchievementCardBindingModel) previousModel;
        // Example: a previous model of null and a new non-null model give !model.equals(null), so
        // variable 47 is pushed; if both are null it is skipped. Here a false result from
        // setVariable is ignored.
        if ((model != null) ? !model.equals(that.model) : that.model != null) {
            binding.setVariable(47, model);
        }
        // Only a switch between null and non-null pushes the handler again; with two different
        // non-null handlers, the view keeps the one bound earlier.
        if ((interaction == null) != (that.interaction == null)) {
            binding.setVariable(34, interaction);
        }
    }

    /**
     * Same as id(CharSequence) but returns this class, so chained calls keep the concrete type.
     */
    public ListItemAchievementCardBindingModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // list_item_achievement_card layout
        return R.layout.list_item_achievement_card;
    }

    /**
     * Runs after binding and fails if the row's state differs from what addTo recorded, which
     * catches fields changed during bind.
     */
    @Override
    public void handlePostBind(final DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, the same check catches changes made after the row was added.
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
        // Both fields are cleared before the base reset, so a reused instance starts empty.
        model = null;
        this.interaction = null;
        super.reset();
        return this;
    }

    /**
     * The id overloads forward to the base class and return this; none of them touches the two
     * fields.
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
        if ((object instanceof ListItemAchievementCardBindingModel) == false) {
            return false;
        }
        // The instanceof test above also turns null into false; the base state must match before
        // the fields are compared.
        if (!super.equals(object)) {
            return false;
        }
        ListItemAchievementCardBindingModel that = (ListItemAchievementCardBindingModel) object;
        if ((model != null) ? !model.equals(that.model) : that.model != null) {
            return false;
        }
        if ((interaction == null) != (that.interaction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the handler adds 1 or 0. Rows that differ only in which non-null handler
        // they hold therefore hash alike.
        int result = super.hashCode();
        // 28629151 is 31^5
        result = 28629151 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (interaction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists both fields, then appends the base class's own string.
        return "ListItemAchievementCardBindingModel_{" + "model=" + model + ", interaction=" + interaction + "}" + super.toString();
    }
}
