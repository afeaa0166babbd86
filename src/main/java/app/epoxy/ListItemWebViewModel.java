/*
 * Binds an ArticleView and a SurveyStepUiItem into the list_item_web_view layout as one Epoxy row.
 * Equality and the hash decide, during Epoxy's diff, whether the row changed. Binding writes both
 * variables when there is no previous model of this class, and otherwise writes only what differs.
 * Fields must not change between addTo and the end of binding, which the bind hooks check.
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

public final class ListItemWebViewModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Only its nullness affects equality, hashing and partial rebinding.
     */
    public ArticleView interaction;

    /**
     * Compared with SurveyStepUiItem.equals, so an equal replacement item is neither seen as a
     * change nor rewritten.
     */
    public SurveyStepUiItem model;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the adding-time state that handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ListItemWebViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ListItemWebViewModel that = (ListItemWebViewModel) o;
        // Any two non-null interactions pass this test; only set against unset differs.
        if ((interaction == null) != (that.interaction == null)) {
            return false;
        }
        if (model != null ? !model.equals(that.model) : that.model != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_web_view;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Detects edits made between adding the model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // The interaction flag goes in before the final factor of 31 and the model hash after. For
        // example, a base hash of 2, a null interaction and a model hash of 5 give (57258302 + 0)
        // * 31 + 5 = 1775007367.
        result = result + (interaction != null ? 1 : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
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
        // A false return means the layout has no such variable, which surfaces as an
        // IllegalStateException.
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(47, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so every variable is
        // written.
        if (!(previousModel instanceof ListItemWebViewModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ListItemWebViewModel that = (ListItemWebViewModel) previousModel;
        // A non-null interaction replaced by a different non-null one is not written, in line with
        // equals.
        if ((interaction == null) != (that.interaction == null)) {
            binding.setVariable(34, interaction);
        }
        // Two nulls are skipped. Differing nullness writes the new value even when it is null, and
        // two non-null values are written only if equals fails.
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
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long p0) {
        // Forwards to the base id and returns this for chaining, as do the other id overloads.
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
        // Fields are cleared before the base reset so the model can be reused from an empty state.
        interaction = null;
        model = null;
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
        return "ListItemWebViewBindingModel_{"
                + "interaction="
                + interaction
                + ", model="
                + model
                + "}"
                + super.toString();
    }

    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Delegates entirely to the base unbind.
        super.unbind(holder);
    }

    /**
     * Sets a string id and returns the concrete type so the public fields remain reachable without
     * a cast.
     */
    public ListItemWebViewModel withStringId(String p0) {
        super.id(p0);
        return this;
    }
}
