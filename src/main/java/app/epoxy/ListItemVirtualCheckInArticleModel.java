/*
 * Binds an ArticleView and an ArticleContentModel into the list_item_virtual_check_in_article
 * layout as one Epoxy list row. After a controller adds the model, Epoxy uses equals and hashCode
 * to decide whether the row changed. Binding then writes both variables for a new or foreign
 * previous model, or only the differing ones for a previous model of this class. Both fields must
 * stay unchanged from addTo through the end of binding.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.article4.ArticleContentModel;
import app.article4.ArticleView;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model binding an ArticleView and an ArticleContentModel into its layout; interaction is
 * compared only by whether it is null, model by equals.
 */
public final class ListItemVirtualCheckInArticleModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    public ArticleView interaction;

    public ArticleContentModel model;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Keeps the adding-time state so the bind hooks can detect later edits.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ListItemVirtualCheckInArticleModel)) {
            return false;
        }
        // The base class state is compared before this class's fields.
        if (!super.equals(o)) {
            return false;
        }
        ListItemVirtualCheckInArticleModel that = (ListItemVirtualCheckInArticleModel) o;
        if ((interaction == null) != (that.interaction == null)) {
            return false;
        }
        // Model content is compared by equals, so new content triggers a rebind through the diff.
        if (model != null ? !model.equals(that.model) : that.model != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_item_virtual_check_in_article;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Throws when a field changed while the variables were being written.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Unlike the other fields, the interaction flag is added first and then multiplied by 31.
        // For example, a base hash of 1, a set interaction and a null model give (28629151 + 1) *
        // 31 + 0 = 887503712.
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
        // setVariable returns false when the layout lacks the variable, and that is turned into an
        // IllegalStateException on the first full bind.
        if (!binding.setVariable(34, interaction)) {
            throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(47, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // No earlier model of this class means no values to diff, so everything is written.
        if (!(previousModel instanceof ListItemVirtualCheckInArticleModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ListItemVirtualCheckInArticleModel that = (ListItemVirtualCheckInArticleModel) previousModel;
        // Rebinds interaction only when nullness flips and model whenever it differs, mirroring
        // equals.
        if ((interaction == null) != (that.interaction == null)) {
            binding.setVariable(34, interaction);
        }
        // If both models are null, this is skipped. If only the old one is non-null, null is
        // written. If the new one is non-null, it is written whenever equals with the old value
        // fails.
        if (model != null ? !model.equals(that.model) : that.model != null) {
            binding.setVariable(47, model);
        }
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long p0) {
        // Each id overload forwards to the base and returns this so calls can be chained.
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
        // Both fields are cleared before the base reset so a reused model starts empty.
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
        return "ListItemVirtualCheckInArticleBindingModel_{"
                + "interaction="
                + interaction
                + ", model="
                + model
                + "}"
                + super.toString();
    }

    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Only the base unbind runs; no field is cleared.
        super.unbind(holder);
    }

    /**
     * Sets a string id and returns this class so callers keep typed access to interaction and
     * model.
     */
    public ListItemVirtualCheckInArticleModel withStringId(String p0) {
        super.id(p0);
        return this;
    }
}
