/*
 * Models one Epoxy list row for a sleep section, binding one SleepSectionUiData into the
 * list_item_sleep_section_why_i_dont_feel_rested_data layout through Android data binding. addTo
 * places the model in a controller. Each bind then runs handlePreBind, a setDataBindingVariables
 * overload and handlePostBind, and the hooks confirm that the field is unchanged since adding.
 * Rebinds are decided by equals and hashCode, which compare the section with its own equals, and
 * the partial bind writes the variable only when that comparison or nullness differs.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import sleep.SleepSectionUiData;

public final class ListItemSleepSectionWhyIDontFeelRestedModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Nullable. When it is null, null is bound to the layout.
     */
    public SleepSectionUiData model;


    /**
     * Returns true when the base state matches and both sections are null or equal by
     * SleepSectionUiData.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ListItemSleepSectionWhyIDontFeelRestedModel)) return false;
        if (!super.equals(o)) return false;

        ListItemSleepSectionWhyIDontFeelRestedModel that = (ListItemSleepSectionWhyIDontFeelRestedModel) o;

        {
            /*@Nullable*/
            SleepSectionUiData __one = this.model;
            SleepSectionUiData __two = that.model;
            if (__one != null ? !__one.equals(__two) : __two != null) return false;
        }

        return true;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_sleep_section_why_i_dont_feel_rested_data;
    }

    /**
     * Post-bind check that catches the field being changed during the bind call.
     */
    @Override
    public void handlePostBind(final DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dbHolder = object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Pre-bind check that catches changes made after the model was added to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dbHolder = object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // The result is the base hash times a fixed multiplier plus the section's hash, or plus 0
        // when the section is null.
        int result = super.hashCode() * 28629151;

        {
            /*@Nullable*/
            SleepSectionUiData __value = this.model;
            result = result + (__value != null ? __value.hashCode() : 0);
        }

        return result;
    }

    /**
     * Fluent methods from here on forward to the base class and return this for chaining.
     */
    public final ListItemSleepSectionWhyIDontFeelRestedModel hide() {
        super.hide();
        return this;
    }

    public final ListItemSleepSectionWhyIDontFeelRestedModel layout(
            @LayoutRes
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Nulls the section, then resets base state, so a reused model carries nothing over.
     */
    @Override
    public ListItemSleepSectionWhyIDontFeelRestedModel reset() {
        this.model = null;
        super.reset();
        return this;
    }

    public final ListItemSleepSectionWhyIDontFeelRestedModel show() {
        super.show();
        return this;
    }

    public final ListItemSleepSectionWhyIDontFeelRestedModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ListItemSleepSectionWhyIDontFeelRestedModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    @Override
    public ListItemSleepSectionWhyIDontFeelRestedModel id(
            long id) {
        super.id(id);
        return this;
    }

    @Override
    public ListItemSleepSectionWhyIDontFeelRestedModel id(
            long id1,
            long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ListItemSleepSectionWhyIDontFeelRestedModel id(
            @Nullable
                    CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ListItemSleepSectionWhyIDontFeelRestedModel id(
            @Nullable
                    CharSequence key,
            @Nullable
                    CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ListItemSleepSectionWhyIDontFeelRestedModel id(
            @Nullable
                    CharSequence key,
            long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public ListItemSleepSectionWhyIDontFeelRestedModel id(
            @Nullable
                    Number[] ids) {
        super.id(ids);
        return this;
    }

    /**
     * Final String form of id(CharSequence), setting the same key.
     */
    public final ListItemSleepSectionWhyIDontFeelRestedModel setKey(String key) {
        super.id(key);
        return this;
    }

    /**
     * Adds to the controller before addWithDebugValidation, which gives the bind hooks a reference
     * state.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * A false result from setVariable means the layout has no variable for this id, and it throws
     * IllegalStateException naming model.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(47, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Falls back to the full bind unless the previous model is this same type.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ListItemSleepSectionWhyIDontFeelRestedModel)) {
            setDataBindingVariables(binding);
            return;
        }

        ListItemSleepSectionWhyIDontFeelRestedModel that = (ListItemSleepSectionWhyIDontFeelRestedModel) previousModel;
        // Rebinds when nullness differs or both are set but unequal. Example: old section set, new
        // section null gives true, so null is written; equal sections skip the write.
        if ((model == null) != (that.model == null)
                || (model != null && !model.equals(that.model))) {
            binding.setVariable(47, model);
        }
    }

    /**
     * Prints the section value followed by the base model's text.
     */
    @Override
    public String toString() {
        return "ListItemSleepSectionWhyIDontFeelRestedDataBindingModel_{"
                + "model=" + model
                + "}"
                + super.toString();
    }

    /**
     * Here and in the next two overrides the call only passes through to the base class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

}
