/*
 * Models one banner row for an Epoxy list, binding a BannerUiItem and a Marker into the
 * list_item_banner layout through Android data binding. After addTo hands the model to a
 * controller, each bind runs handlePreBind, a setDataBindingVariables overload, then
 * handlePostBind, and both hooks check that the model still matches its state when added. equals
 * and hashCode decide whether Epoxy rebinds the row. The item is compared with its own equals,
 * while the interaction counts only by whether it is present.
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

import app.list.BannerUiItem;
import app.list.Marker;

public final class ListItemBannerModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Compared with BannerUiItem.equals, so any change that method ignores never triggers a
     * rebind.
     */
    public BannerUiItem item;
    /**
     * Any two non-null markers look alike to equals, hashCode and the partial bind.
     */
    public Marker interaction;


    /**
     * Example: equal items where one model has a Marker and the other has none give false. Equal
     * items with two different non-null Markers give true.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ListItemBannerModel)) return false;
        if (!super.equals(o)) return false;

        ListItemBannerModel that = (ListItemBannerModel) o;

        {
            /*@Nullable*/
            BannerUiItem __one = this.item;
            BannerUiItem __two = that.item;
            if (__one != null ? !__one.equals(__two) : __two != null) return false;
        }

        // The interaction only counts by whether it is set.
        return (interaction == null) == (that.interaction == null);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_banner;
    }

    /**
     * Called after binding. It reports a model whose fields changed while the bind was running.
     */
    @Override
    public void handlePostBind(final DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dbHolder = object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Called before binding. It reports a model altered after it was added to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dbHolder = object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Takes the base hash times a fixed multiplier, then 31 × (that + item hash, or 0 for
        // null), then adds 1 if interaction is set. So equal items with any markers hash alike, as
        // equals requires.
        int result = super.hashCode() * 28629151;

        {
            /*@Nullable*/
            BannerUiItem __value = this.item;
            result = 31 * (result + (__value != null ? __value.hashCode() : 0));
        }

        result = result + (interaction != null ? 1 : 0);

        return result;
    }

    /**
     * Each fluent wrapper forwards to the base class and returns this for chaining.
     */
    public final ListItemBannerModel hide() {
        super.hide();
        return this;
    }

    public final ListItemBannerModel layout(
            @LayoutRes
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Nulls both fields before the base reset, so a reused model starts empty.
     */
    @Override
    public ListItemBannerModel reset() {
        this.item = null;
        this.interaction = null;
        super.reset();
        return this;
    }

    public final ListItemBannerModel show() {
        super.show();
        return this;
    }

    public final ListItemBannerModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ListItemBannerModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    @Override
    public ListItemBannerModel id(
            long id) {
        super.id(id);
        return this;
    }

    @Override
    public ListItemBannerModel id(
            long id1,
            long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ListItemBannerModel id(
            @Nullable
                    CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ListItemBannerModel id(
            @Nullable
                    CharSequence key,
            @Nullable
                    CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ListItemBannerModel id(
            @Nullable
                    CharSequence key,
            long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public ListItemBannerModel id(
            @Nullable
                    Number[] ids) {
        super.id(ids);
        return this;
    }

    /**
     * A final String form of id(CharSequence).
     */
    public final ListItemBannerModel setKey(String key) {
        super.id(key);
        return this;
    }

    /**
     * Adds to the controller before addWithDebugValidation, giving the bind hooks an added state
     * to compare with.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Binds both fields. A false result from setVariable means the layout lacks that variable and
     * throws IllegalStateException naming it.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(41, item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * When the previous model is a banner, only differing fields are pushed; any other type falls
     * back to the full bind. Example: previous item null, new item set, both with markers, so only
     * item is bound.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ListItemBannerModel)) {
            setDataBindingVariables(binding);
            return;
        }

        ListItemBannerModel that = (ListItemBannerModel) previousModel;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(41, item);
        }
        // The interaction is rebound only when it changes between set and unset.
        if ((interaction == null) != (that.interaction == null)) {
            binding.setVariable(34, interaction);
        }
    }

    @Override
    public String toString() {
        // Lists both fields, then the base model's text.
        return "ListItemBannerBindingModel_{"
                + "item=" + item
                + ", interaction=" + interaction
                + "}"
                + super.toString();
    }

    /**
     * This override and the next two just forward to the base class.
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
