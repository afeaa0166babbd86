/*
 * Epoxy data binding model for one list row that binds two layout variables: a SurveyChoiceUiItem
 * and a CheckboxInteraction. A controller adds it through addTo, which also arms debug validation.
 * Before and after each bind, Epoxy checks that the model's state has not changed since it was
 * added. Binding either sets both variables or, given the previous model of the same type, sets
 * only the ones that changed. equals, hashCode and that diff all treat interaction only by whether
 * it is null, so a different non-null listener does not count as a change.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.callbacks2.CheckboxInteraction;
import app.ui.item.SurveyChoiceUiItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ListItemTextChoiceEssModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Row data passed to the layout; equals compares it by value, and a null attribute equals only
     * another null one.
     */
    public SurveyChoiceUiItem attribute;
    /**
     * Row callback passed to the layout; only whether it is null takes part in equals, hashCode
     * and rebinding.
     */
    public CheckboxInteraction interaction;

    /**
     * Calls debug validation after adding, so later field changes are caught by handlePreBind and
     * handlePostBind.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * This and the other plain overrides call super and only narrow the return type, so chained
     * calls stay on this model type.
     */
    @Override
    public final ListItemTextChoiceEssModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final ListItemTextChoiceEssModel show() {
        super.show();
        return this;
    }

    @Override
    public final ListItemTextChoiceEssModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final ListItemTextChoiceEssModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final ListItemTextChoiceEssModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final ListItemTextChoiceEssModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final ListItemTextChoiceEssModel id(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public final ListItemTextChoiceEssModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * The String goes to the CharSequence id overload, so it gives the same id as id(CharSequence)
     * with the same text.
     */
    public final ListItemTextChoiceEssModel withId(String id) {
        super.id(id);
        return this;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ListItemTextChoiceEssBindingModel_{");
        sb.append("model=");
        sb.append(this.attribute);
        sb.append(", ");
        sb.append("interaction=");
        sb.append(this.interaction);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Requires the same model type, an equal super state, an equal attribute, and interaction with
     * matching nullity.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ListItemTextChoiceEssModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ListItemTextChoiceEssModel that = (ListItemTextChoiceEssModel) o;
        if (this.attribute != null ? !this.attribute.equals(that.attribute) : that.attribute != null) {
            return false;
        }
        return (this.interaction == null) == (that.interaction == null);
    }

    /**
     * Mirrors equals. For example, with attribute and interaction both null and a super hash of h,
     * the result is h * 28629151 * 31.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        return (result + (this.attribute != null ? this.attribute.hashCode() : 0)) * 31 + (this.interaction != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.list_item_text_choice_ess;
    }

    /**
     * The numbers 47 and 34 are the binding variable ids used for attribute and interaction.
     * setVariable returns false when the layout lacks the variable, and that is turned into an
     * IllegalStateException. Because of the else-if, interaction is set only after attribute was
     * accepted.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(47, this.attribute)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(34, this.interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * With no previous model of this type, everything is bound. Otherwise attribute is rebound
     * when it differs by equals or goes from non-null to null, and interaction only when its
     * nullity flips.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousNotCastedModel) {
        if (!(previousNotCastedModel instanceof ListItemTextChoiceEssModel)) {
            this.setDataBindingVariables(binding);
            return;
        } else {
            ListItemTextChoiceEssModel previous = (ListItemTextChoiceEssModel)previousNotCastedModel;
            if (this.attribute != null) {
                if (!this.attribute.equals(previous.attribute)) {
                    binding.setVariable(47, this.attribute);
                }
            } else if (previous.attribute != null) {
                binding.setVariable(47, this.attribute);
            }

            if ((this.interaction == null) != (previous.interaction == null)) {
                binding.setVariable(34, this.interaction);
            }

        }
    }

    /**
     * Clears both fields before the super reset, so a reused model carries no row data or
     * callback.
     */
    @Override
    public final ListItemTextChoiceEssModel reset() {
        this.attribute = null;
        this.interaction = null;
        super.reset();
        return this;
    }

    @Override
    public final ListItemTextChoiceEssModel spanSizeOverride(SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    /**
     * Runs after binding, so a field changed inside the bind call is reported with its position.
     */
    @Override
    public final void handlePostBind(Object holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    @Override
    public final void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }




    /**
     * The two varargs id overloads only narrow the return to this instance, for chaining.
     */
    @Override
    public final EpoxyModel id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }
}
