/*
 * Lays out one row as a data-binding Epoxy model that binds a SurveyStepUiItem and an ArticleView
 * into the list_item_demo_simple_choice_ess layout. A controller adds the model, Epoxy compares it
 * with the earlier one using equals and hashCode, and binding writes either all variables or only
 * those that differ from a previous model of the same class. Fields must stay unchanged from addTo
 * until binding finishes, which the bind hooks verify.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.article4.ArticleView;
import app.ui.item.SurveyStepUiItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ListItemDemoSimpleChoiceModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Compared with SurveyStepUiItem.equals, so the row is rewritten only when that equals reports
     * a change.
     */
    public SurveyStepUiItem model;

    /**
     * Counts only as set or unset in equals, hashCode and partial rebinding.
     */
    public ArticleView interaction;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at adding time for the validation done in handlePreBind and
        // handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ListItemDemoSimpleChoiceModel)) {
            return false;
        }
        // The base class state has to match first, and only then are the two fields checked.
        if (!super.equals(o)) {
            return false;
        }
        ListItemDemoSimpleChoiceModel that = (ListItemDemoSimpleChoiceModel) o;
        if (model != null ? !model.equals(that.model) : that.model != null) {
            return false;
        }
        // Any two non-null interactions count as equal here.
        if ((interaction == null) != (that.interaction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_demo_simple_choice_ess;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Catches edits to model or interaction made after adding but before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // The model hash is added directly to the scaled base hash, and the interaction flag comes
        // after one more factor of 31. For example, a base hash of 1, a model hash of 4 and a null
        // interaction give (28629151 + 4) * 31 + 0 = 887503805.
        result = result + (model != null ? model.hashCode() : 0);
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
        // A false return means the layout declares no matching variable, which is reported as an
        // IllegalStateException instead of leaving the row unbound.
        if (!binding.setVariable(47, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Without a previous model of this class there is no old value to compare, so both
        // variables are written.
        if (!(previousModel instanceof ListItemDemoSimpleChoiceModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ListItemDemoSimpleChoiceModel that = (ListItemDemoSimpleChoiceModel) previousModel;
        // The new model is written when nullness differs (including when it becomes null) or when
        // both are non-null and not equal; two nulls are skipped.
        if ((model == null) && (that.model == null)) {
            // Do nothing
        } else {
            if ((model == null) != (that.model == null)) {
                binding.setVariable(47, model);
            } else {
                if (!model.equals(that.model)) {
                    binding.setVariable(47, model);
                }
            }
        }
        // A different non-null interaction does not trigger a write, matching how equals treats
        // it.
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
        // Forwards to the base id and returns this for chaining; the other overloads follow the
        // same pattern.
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
        // The fields are emptied before the base reset so the model can be reused.
        model = null;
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
        return "ListItemDemoSimpleChoiceEssBindingModel_{"
                + "model="
                + model
                + ", interaction="
                + interaction
                + "}"
                + super.toString();
    }

    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Only the base unbind runs; nothing in this class is cleared here.
        super.unbind(holder);
    }

    /**
     * This returns the concrete type after setting a string id, so the public fields stay
     * reachable without a cast.
     */
    public ListItemDemoSimpleChoiceModel withStringId(String p0) {
        super.id(p0);
        return this;
    }
}
