/*
 * Describes one single-choice survey step row for an Epoxy list, holding the step data and a
 * handler that are pushed into the layout's data-binding variables. Epoxy compares rows through
 * equals and hashCode, where the step data counts by value but the handler only by whether it is
 * null. addTo registers the row and records its state, and the bind hooks fail if that state later
 * changes, so set both fields before adding. A rebind against a previous row of this class pushes
 * only the variables whose tracked state differs; any other previous row gets a full bind.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.article4.ArticleView;
import app.ui.item.SurveyStepUiItem;

public final class ListItemSimpleChoiceBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Step data compared with equals, so a change in value marks the row changed and is pushed
     * again on a partial bind.
     */
    public SurveyStepUiItem model;

    /**
     * Only this handler's nullness counts in equality, hashing and partial rebinding; a different
     * non-null handler is not treated as a change.
     */
    public ArticleView interaction;

    public ListItemSimpleChoiceBindingModel() {
    }

    /**
     * Adds the row, then records its state for the later checks in handlePreBind and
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

    // Binding variable ids: 47 is model, 34 is interaction.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout has no variable with this id, and the row throws instead
        // of binding nothing. Null values are still set.
        if (!binding.setVariable(47, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding " + "model (" + "com.airbnb.epoxy.DataBindingEpoxyModel" + ") but a data variable of " + "that name was not found in the layout.");
        }
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding " + "model (" + "com.airbnb.epoxy.DataBindingEpoxyModel" + ") but a data variable of " + "that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous row of another class cannot be compared, so the checked full bind runs.
        if ((previousModel instanceof ListItemSimpleChoiceBindingModel) == false) {
            setDataBindingVariables(binding);
            return;
        }
        ListItemSimpleChoiceBindingModel that = (ListItemSimpleChoiceBindingModel) previousModel;
        // Example: old and new step data that are equal by value skip the push; a new non-null
        // value against a null one gives !model.equals(null), so variable 47 is set.
        if ((model != null) ? !model.equals(that.model) : that.model != null) {
            binding.setVariable(47, model);
        }
        // The handler is pushed only on a null/non-null switch, so the view otherwise keeps the
        // handler bound earlier; setVariable results are ignored here.
        if ((interaction == null) != (that.interaction == null)) {
            binding.setVariable(34, interaction);
        }
    }

    /**
     * Returns this class instead of EpoxyModel so chained calls keep the concrete type.
     */
    public ListItemSimpleChoiceBindingModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // list_item_simple_choice layout
        return R.layout.list_item_simple_choice;
    }

    /**
     * Fails after binding if the row's state differs from what addTo recorded.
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
        // Both fields are cleared before the base reset so a reused instance starts empty.
        model = null;
        this.interaction = null;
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
        if ((object instanceof ListItemSimpleChoiceBindingModel) == false) {
            return false;
        }
        // Base state must match first; instanceof already rejected null and other classes.
        if (!super.equals(object)) {
            return false;
        }
        ListItemSimpleChoiceBindingModel that = (ListItemSimpleChoiceBindingModel) object;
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
        // Mirrors equals: the step data hashes by value, while the handler adds only 1 or 0.
        int result = super.hashCode();
        // 28629151 is 31^5
        result = 28629151 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (interaction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists both fields, then appends the base class's own string.
        return "ListItemSimpleChoiceBindingModel_{" + "model=" + model + ", interaction=" + interaction + "}" + super.toString();
    }
}
