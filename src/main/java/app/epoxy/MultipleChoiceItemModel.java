/*
 * Feeds a text, an item and an interaction object into the data-binding variables of a
 * multiple-choice Epoxy row, and supplies the equality and hash Epoxy uses to decide whether a row
 * changed. A first bind sets all three variables and throws if the layout lacks one. A rebind
 * against an earlier model of the same class pushes only the fields that differ. Set the fields
 * before addTo, because addTo records the model's state and the pre- and post-bind hooks fail if
 * it has changed since.
 */
package app.epoxy;

import android.text.SpannableString;

import androidx.databinding.ViewDataBinding;

import app.patient.VelteNiaItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrario.features.velteNia.VelteNiaViewModel;

/**
 * The fields are public and assigned directly by the code that builds the list. The id and
 * visibility overrides below only delegate to the base model and return this so calls can be
 * chained.
 */
public final class MultipleChoiceItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public SpannableString text;

  public VelteNiaItem item;

  /**
   * Equals and the rebind path look only at whether this field is null, so any two non-null
   * interaction objects count as the same.
   */
  public VelteNiaViewModel interaction;

  @Override
  public final int getDefaultLayout() {
    return R.layout.list_item_multiple_choice;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, so each check
    // turns a layout missing text, item or interaction into an immediate failure instead of a row
    // that shows nothing.
    if (!binding.setVariable(69, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(41, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model fails instanceof just as a model of another class does, and in both
    // cases every variable goes through the checked full bind.
    if (!(previousModel instanceof MultipleChoiceItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MultipleChoiceItemModel that = ((MultipleChoiceItemModel) previousModel);
    // The comparison is null-safe: null replacing null is skipped, while null replacing a value is
    // pushed so the row clears. The setVariable results are not checked on this path.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(69, text);
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(41, item);
    }
    // Only a switch between null and non-null pushes interaction. One non-null interaction
    // replacing another is not pushed here.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the state that is recorded is the state as added.
    // handlePreBind and handlePostBind later check against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MultipleChoiceItemModel)) {
      return false;
    }
    // Base-model state is compared before the fields, so models that differ there are unequal even
    // with identical fields.
    if (!super.equals(o)) {
      return false;
    }
    MultipleChoiceItemModel that = (MultipleChoiceItemModel) o;
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // The base hash, scaled by 31^5, has text added, and then item and interaction are each folded
    // in with a further factor of 31. The int arithmetic wraps on overflow.
    result = result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // Adds only 1 or 0 to match equals, which looks at nothing but nullness here. Hashing the
    // object itself could give equal models different hashes.
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The label printed is the layout-based name rather than the class name, so search logs for
    // that label.
    return "ListItemMultipleChoiceBindingModel_{"
        + "text=" + text
        + ", item=" + item
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void handlePostBind(DataBindingHolder object, int position) {
    // Fails when a field changed during this bind, by comparing against the state recorded in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    // Fails when a field was assigned after addTo but before this bind began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final EpoxyModel<DataBindingHolder> reset() {
    // All three fields are cleared before the base reset, so a reused model carries nothing from
    // its earlier row.
    text = null;
    item = null;
    interaction = null;
    super.reset();
    return this;
  }

  /**
   * Unlike the id overloads below, this keeps the concrete return type. The array is passed on as
   * the Number varargs form of id.
   */
  public final MultipleChoiceItemModel withIds(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> layout(int layoutRes) {
    // Replaces the default layout. Any replacement must still declare the text, item and
    // interaction variables, or the full bind throws.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    // Visibility events go straight to the base model, and no field of this model reacts to them.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
