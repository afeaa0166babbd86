/*
 * Describes one survey-choice list row that shows a SurveyChoiceUiItem in the
 * list_item_text_choice layout and passes a CheckboxInteraction to that layout as its listener.
 * After addTo registers the row, each bind runs handlePreBind, setDataBindingVariables and
 * handlePostBind in that order, and the two handle methods reject changes made to the fields after
 * addTo. equals and hashCode decide when the controller treats the row as changed. The diffing
 * overload of setDataBindingVariables uses the same tests to push only changed values.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.callbacks2.CheckboxInteraction;
import app.ui.item.SurveyChoiceUiItem;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class UserJourneyActivityInjector extends DataBindingEpoxyModel implements GeneratedModel {
    public CheckboxInteraction interaction;

    public SurveyChoiceUiItem model;

    /**
     * Sets the given string as the row id and returns this. Rows given equal strings share an id.
     */
    public UserJourneyActivityInjector withStringId(String id) {
        super.id(id);
        return this;
    }


    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
        // Fails with the bind-time message if the model was altered during this bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder2 = (DataBindingEpoxyModel.DataBindingHolder)object;
        // Fails with the pre-bind message if the model was altered after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model after the base add so the two validation calls above have a state to
        // compare against.
        addWithDebugValidation(controller);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof UserJourneyActivityInjector)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }
        UserJourneyActivityInjector that = (UserJourneyActivityInjector) o;
        // Compares model by value but the listener by null-ness alone, so swapping in another
        // CheckboxInteraction does not make two rows unequal.
        if (model != null ? !model.equals(that.model) : that.model != null) {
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
        // Example: with a base hash of 3, model hash 7 and no listener, the value is 3*28629151+7
        // = 85887460, then 31*85887460+0, wrapping on overflow.
        result = result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (interaction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListItemTextChoiceBindingModel_{"+
                "model=" + model +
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
        return R.layout.list_item_text_choice;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // Throws when the layout lacks a variable with this id. The ids 47 and 34 are reused
        // unchanged in the diffing overload and must stay in step with it.
        if (!binding.setVariable(47, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Falls back to a full checked bind when the previous model is of another class.
        if (!(previousModel instanceof UserJourneyActivityInjector)) {
            setDataBindingVariables(binding);
            return;
        }
        UserJourneyActivityInjector that = (UserJourneyActivityInjector) previousModel;
        // Sets model only if it differs from the previous one, and the result of setVariable is
        // ignored here.
        if (model != null ? !model.equals(that.model) : that.model != null) {
            binding.setVariable(47, model);
        }
        // Rebinds the listener only on a null to non-null change or the reverse.
        if ((interaction == null) != (that.interaction == null)) {
            binding.setVariable(34, interaction);
        }
    }

    @Override
    public EpoxyModel reset() {
        // Resets both fields to null ahead of the base reset, leaving a reused model empty.
        this.interaction = null;
        this.model = null;
        super.reset();
        return this;
    }

    /**
     * The id, layout, show, hide and span overrides all forward to the base and return this for
     * chaining.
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
     * Forwards the span callback to the base and returns this.
     */
    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
