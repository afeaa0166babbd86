/*
 * Holds one section row for an Epoxy list, whose EventCallback and SectionClick fields become
 * variables of a data-binding layout. The controller adds it through addTo, which runs debug
 * validation. handlePreBind and handlePostBind then verify that neither field changed after adding
 * or while binding, so both should be assigned first. On a partial rebind, setDataBindingVariables
 * with a previous model sets interaction only when its null-ness flips, and sectionClick only when
 * the two are unequal, mirroring equals and hashCode.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.callbacks2.EventCallback;
import app.callbacks2.SectionClick;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ListItemSectionSleepGoalModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Equality, hashing and partial rebinds see only whether this is null. Swapping one non-null
     * callback for another leaves the layout variable unchanged on a partial rebind.
     */
    public EventCallback interaction;
    /**
     * Compared by value through equals in every diff, equality and hash step.
     */
    public SectionClick sectionClick;

    public ListItemSectionSleepGoalModel() {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_section_sleep_goal;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // Each false from setVariable, meaning the layout lacks that variable id, becomes an
        // IllegalStateException. interaction is tried first.
        if (!binding.setVariable(34, this.interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(55, this.sectionClick)) {
            throw new IllegalStateException("The attribute sectionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model that is null or of another class has no fields to diff, so the full
        // bind runs.
        if (!(previousModel instanceof ListItemSectionSleepGoalModel)) {
            this.setDataBindingVariables(binding);
        } else {
            ListItemSectionSleepGoalModel that = (ListItemSectionSleepGoalModel)previousModel;
            if (this.interaction == null != (that.interaction == null)) {
                binding.setVariable(34, this.interaction);
            }

            // Returning early skips only the sectionClick set, since nothing follows it. Example:
            // a non-null previous value and a null current one are unequal, so the variable is set
            // to null.
            if (this.sectionClick != null) {
                if (this.sectionClick.equals(that.sectionClick)) {
                    return;
                }
            } else if (that.sectionClick == null) {
                return;
            }

            binding.setVariable(55, this.sectionClick);
        }
    }

    /**
     * Chainable form: sets a string id through the base id(CharSequence) and returns this model.
     */
    public ListItemSectionSleepGoalModel withStringId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records this model's state on the first controller it is added to, which the pre- and
        // post-bind checks compare against.
        this.addWithDebugValidation(controller);
    }

    /**
     * Same effect as withStringId, but it returns nothing, so it can only end a chain.
     */
    public void setStringId(String str) {
        super.id(str);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ListItemSectionSleepGoalModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ListItemSectionSleepGoalModel that = (ListItemSectionSleepGoalModel)o;
            if (this.interaction == null != (that.interaction == null)) {
                return false;
            } else {
                if (this.sectionClick != null) {
                    if (!this.sectionClick.equals(that.sectionClick)) {
                        return false;
                    }
                } else if (that.sectionClick != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        result = 31 * result + (this.interaction != null ? 1 : 0);
        // Example: with both fields null, the steps add 0 then 0, so the result is 961 *
        // super.hashCode() * 923521, which is super.hashCode() times 31^6 with int wraparound.
        result = 31 * result + (this.sectionClick != null ? this.sectionClick.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListItemSectionSleepGoalBindingModel_{interaction=" + this.interaction + ", sectionClick=" + this.sectionClick + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        DataBindingHolder holder = (DataBindingHolder)object;
        // Throws if the state now differs from the one recorded at add time, which catches field
        // writes between addTo and bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingHolder holder = (DataBindingHolder)object;
        // Running the check again after binding catches writes made inside the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EpoxyModel reset() {
        // Nulled before the base reset, so a recycled instance carries no earlier callback or
        // click handler.
        this.interaction = null;
        this.sectionClick = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel hide() {
        // These overrides delegate to the base unchanged and return this instance, so chained
        // calls stay on this model.
        super.hide();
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
    public EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }
}
