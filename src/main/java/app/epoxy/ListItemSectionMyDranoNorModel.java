/*
 * Holds one section row for an Epoxy list and writes an EventCallback and a SectionClick into a
 * data-binding layout as variables. addTo registers the model and runs the debug validation.
 * handlePreBind and handlePostBind then check that neither field was changed after adding or
 * during binding. The two-argument setDataBindingVariables rebinds interaction only when its
 * null-ness differs from the previous model's, and sectionClick only when the two are unequal;
 * equals and hashCode apply the same rules. reset nulls both fields.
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

public final class ListItemSectionMyDranoNorModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Only null-ness matters to equals, hashCode and the partial rebind. Replacing one non-null
     * instance with another does not reset the layout variable.
     */
    public EventCallback interaction;
    /**
     * Compared by equals, so an equal replacement leaves the bound variable as it is.
     */
    public SectionClick sectionClick;

    public ListItemSectionMyDranoNorModel() {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_section_my_care_book;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout declares no variable with that id. interaction is
        // checked first, so a miss there throws before sectionClick is set.
        if (!binding.setVariable(34, this.interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(55, this.sectionClick)) {
            throw new IllegalStateException("The attribute sectionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // With a previous model of another class, or null, there is nothing to diff, so both
        // variables are set.
        if (!(previousModel instanceof ListItemSectionMyDranoNorModel)) {
            this.setDataBindingVariables(binding);
        } else {
            ListItemSectionMyDranoNorModel that = (ListItemSectionMyDranoNorModel)previousModel;
            if (this.interaction == null != (that.interaction == null)) {
                binding.setVariable(34, this.interaction);
            }

            // Both early returns end the method, which works because this is its final step.
            // Example: a null previous sectionClick and a non-null current one fall through to the
            // set below.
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
     * Unlike the id overrides, this returns nothing, so it cannot sit inside a call chain.
     */
    public void setStringId(String str) {
        super.id(str);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records this model's state on its first controller for the
        // bind-time checks.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ListItemSectionMyDranoNorModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ListItemSectionMyDranoNorModel that = (ListItemSectionMyDranoNorModel)o;
            // A difference in interaction's null-ness fails equality at once, before sectionClick
            // is looked at.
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
        // Example: with interaction set and sectionClick null, the steps add 1 then 0, giving 31 *
        // (31 * base + 1) + 0, where base is super.hashCode() * 923521.
        result = 31 * result + (this.sectionClick != null ? this.sectionClick.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListItemSectionMyDranoNorBindingModel_{interaction=" + this.interaction + ", sectionClick=" + this.sectionClick + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        DataBindingHolder holder = (DataBindingHolder)object;
        // Throws when the current state differs from what was recorded at add time, which catches
        // writes between addTo and bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingHolder holder = (DataBindingHolder)object;
        // Repeats the check once binding is done, catching writes made during the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EpoxyModel reset() {
        // Clearing before the base reset leaves a reused instance with no callback or click
        // handler from earlier use.
        this.interaction = null;
        this.sectionClick = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel hide() {
        // The overrides from here on call the base unchanged and return this instance for
        // chaining.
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
