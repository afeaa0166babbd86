/*
 * Describes one Epoxy list row that binds an asset id, a URL and a StatusCallback into the
 * list_item_asset_video layout through Android data binding. A controller takes the model in
 * addTo. When the row is shown, handlePreBind checks the model against its state at add time, a
 * setDataBindingVariables overload pushes the fields into the layout, and handlePostBind checks
 * again. equals and hashCode drive Epoxy's diffing, so only what they compare can trigger a
 * rebind, and the listener counts only by whether it is set. The public fields must stay unchanged
 * after addTo, or the bind hooks report it.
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

import app.callbacks.StatusCallback;

public final class ListItemAssetVideoModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Nullable. It is compared with String.equals in equals and in the partial bind, so two null
     * ids count as equal.
     */
    public String assetId;
    public String url;
    /**
     * Compared only as set or unset. Replacing one non-null listener with another changes neither
     * equals, hashCode nor the partial bind, so a partial rebind leaves the earlier listener in
     * the binding.
     */
    public StatusCallback listener;


    /**
     * Two models are equal when the base Epoxy state matches, assetId and url are each equal or
     * both null, and both or neither have a listener. For example, ids "a" and "a", null urls and
     * two different listeners give true.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ListItemAssetVideoModel)) return false;
        if (!super.equals(o)) return false;

        ListItemAssetVideoModel that = (ListItemAssetVideoModel) o;

        {
            /*@Nullable*/
            String __one = this.assetId;
            String __two = that.assetId;
            if (__one != null ? !__one.equals(__two) : __two != null) return false;
        }

        {
            /*@Nullable*/
            String __one = this.url;
            String __two = that.url;
            if (__one != null ? !__one.equals(__two) : __two != null) return false;
        }

        // The listener only counts by whether it is set.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_asset_video;
    }

    /**
     * Runs after the variables are set and reports a model whose fields changed during the bind
     * itself.
     */
    @Override
    public void handlePostBind(final DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dbHolder = object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before the variables are set and reports a model that differs from its state when it
     * was added to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dbHolder = object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Starts from the base hash times a fixed multiplier, then folds in each string as 31 ×
        // (running value + its hash, or 0 for null). The listener adds only 1 or 0, which keeps
        // the hash in step with equals.
        int result = super.hashCode() * 28629151;

        {
            /*@Nullable*/
            String __value = this.assetId;
            result = 31 * (result + (__value != null ? __value.hashCode() : 0));
        }

        {
            /*@Nullable*/
            String __value = this.url;
            result = 31 * (result + (__value != null ? __value.hashCode() : 0));
        }

        result = result + (listener != null ? 1 : 0);

        return result;
    }

    /**
     * This and the following fluent methods call the base method and return this, so settings can
     * be chained on the typed model.
     */
    public final ListItemAssetVideoModel hide() {
        super.hide();
        return this;
    }

    public final ListItemAssetVideoModel layout(
            @LayoutRes
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Nulls all three fields before the base reset, so a reused model binds nothing left over from
     * earlier use.
     */
    @Override
    public ListItemAssetVideoModel reset() {
        this.assetId = null;
        this.url = null;
        this.listener = null;
        super.reset();
        return this;
    }

    public final ListItemAssetVideoModel show() {
        super.show();
        return this;
    }

    public final ListItemAssetVideoModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ListItemAssetVideoModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    @Override
    public ListItemAssetVideoModel id(
            long id) {
        super.id(id);
        return this;
    }

    @Override
    public ListItemAssetVideoModel id(
            long id1,
            long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ListItemAssetVideoModel id(
            @Nullable
                    CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ListItemAssetVideoModel id(
            @Nullable
                    CharSequence key,
            @Nullable
                    CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ListItemAssetVideoModel id(
            @Nullable
                    CharSequence key,
            long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public ListItemAssetVideoModel id(
            @Nullable
                    Number[] ids) {
        super.id(ids);
        return this;
    }

    /**
     * Same as id(CharSequence) but takes a String and cannot be overridden.
     */
    public final ListItemAssetVideoModel setKey(String key) {
        super.id(key);
        return this;
    }

    /**
     * Joins the controller first, then passes it to addWithDebugValidation, so the bind hooks have
     * an added state to check against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Full bind. setVariable returns false when the layout has no variable for that id, and each
     * such case throws IllegalStateException naming the field, so a layout lacking assetId, url or
     * listener fails at the first bind.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(6, assetId)) {
            throw new IllegalStateException("The attribute assetId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(75, url)) {
            throw new IllegalStateException("The attribute url was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(45, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Partial bind after a diff. A previous model of another type gets the full bind; otherwise
     * only changed fields are pushed, and setVariable results are not checked here. Example:
     * previous url "x", new url "y", same assetId, both with listeners, so only url is set.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ListItemAssetVideoModel)) {
            setDataBindingVariables(binding);
            return;
        }

        ListItemAssetVideoModel that = (ListItemAssetVideoModel) previousModel;
        if (assetId != null ? !assetId.equals(that.assetId) : that.assetId != null) {
            binding.setVariable(6, assetId);
        }
        if (url != null ? !url.equals(that.url) : that.url != null) {
            binding.setVariable(75, url);
        }
        // The listener is rebound only when it changes between set and unset.
        if ((listener == null) != (that.listener == null)) {
            binding.setVariable(45, listener);
        }
    }

    @Override
    public String toString() {
        // Names each field, then appends the base model's own text.
        return "ListItemAssetVideoBindingModel_{"
                + "assetId=" + assetId
                + ", url=" + url
                + ", listener=" + listener
                + "}"
                + super.toString();
    }

    /**
     * This override and the two below only forward to the base class, keeping the typed holder in
     * their signatures.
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
