/*
 * Models one sleep section row for an Epoxy list, binding a single SleepSectionUiData into the
 * list_item_sleep_section_data layout through Android data binding. The model reaches a controller
 * through addTo. Each bind then passes handlePreBind, a setDataBindingVariables overload and
 * handlePostBind, with the hooks checking that the field was not altered after adding. equals and
 * the partial bind both rely on SleepSectionUiData.equals, so a rebind happens only when that
 * method reports a difference or when nullness changes.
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

public final class ListItemSleepSectionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Nullable. A null value is passed to the layout as is.
     */
    public SleepSectionUiData model;


    /**
     * Equal when the base state matches and both models are null or equal by
     * SleepSectionUiData.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ListItemSleepSectionModel)) return false;
        if (!super.equals(o)) return false;

        ListItemSleepSectionModel that = (ListItemSleepSectionModel) o;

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
        return R.layout.list_item_sleep_section_data;
    }

    /**
     * After the variable is set, this reports a model that was changed during binding.
     */
    @Override
    public void handlePostBind(final DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dbHolder = object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before the variable is set, this reports a model that changed since it was added to the
     * controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dbHolder = object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Adds the section's hash, or 0 when null, to the base hash times a fixed multiplier.
        int result = super.hashCode() * 28629151;

        {
            /*@Nullable*/
            SleepSectionUiData __value = this.model;
            result = result + (__value != null ? __value.hashCode() : 0);
        }

        return result;
    }

    /**
     * The fluent methods below call their base version and return this, so calls can be chained.
     */
    public final ListItemSleepSectionModel hide() {
        super.hide();
        return this;
    }

    public final ListItemSleepSectionModel layout(
            @LayoutRes
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Clears the section before the base reset, so a reused model binds null until a new one is
     * assigned.
     */
    @Override
    public ListItemSleepSectionModel reset() {
        this.model = null;
        super.reset();
        return this;
    }

    public final ListItemSleepSectionModel show() {
        super.show();
        return this;
    }

    public final ListItemSleepSectionModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ListItemSleepSectionModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    @Override
    public ListItemSleepSectionModel id(
            long id) {
        super.id(id);
        return this;
    }

    @Override
    public ListItemSleepSectionModel id(
            long id1,
            long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ListItemSleepSectionModel id(
            @Nullable
                    CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ListItemSleepSectionModel id(
            @Nullable
                    CharSequence key,
            @Nullable
                    CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ListItemSleepSectionModel id(
            @Nullable
                    CharSequence key,
            long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public ListItemSleepSectionModel id(
            @Nullable
                    Number[] ids) {
        super.id(ids);
        return this;
    }

    /**
     * A final String form of id(CharSequence).
     */
    public final ListItemSleepSectionModel setKey(String key) {
        super.id(key);
        return this;
    }

    /**
     * Joins the controller first, then registers with addWithDebugValidation so the bind hooks can
     * check later state.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Throws IllegalStateException when setVariable returns false, which happens when the layout
     * declares no variable for this id.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(47, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gets the full bind.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ListItemSleepSectionModel)) {
            setDataBindingVariables(binding);
            return;
        }

        ListItemSleepSectionModel that = (ListItemSleepSectionModel) previousModel;
        // True when exactly one side is null, or both are set and unequal. Example: old null and
        // new set gives true and rebinds; two equal sections give false and skip the write.
        if ((model == null) != (that.model == null)
                || (model != null && !model.equals(that.model))) {
            binding.setVariable(47, model);
        }
    }

    /**
     * Shows the section value, then the base model's text.
     */
    @Override
    public String toString() {
        return "ListItemSleepSectionDataBindingModel_{"
                + "model=" + model
                + "}"
                + super.toString();
    }

    /**
     * This override and the next two only forward to the base class.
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
