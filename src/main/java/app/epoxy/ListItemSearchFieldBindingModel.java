/*
 * Describes one Epoxy list row inflated from the list_item_search_field data-binding layout,
 * carrying a hint, the current input text and a StringCallback. A controller sets the public
 * fields, can give the row a constant id through withFixedId, and then calls addTo. The full
 * setDataBindingVariables pushes all three values. The two-argument form pushes hint or input only
 * when their text changed, and callback only when it went from absent to present or back. equals
 * and hashCode follow the same rules, so swapping one non-null callback for another is not treated
 * as a change by the list diff or the bind checks. The remaining overrides forward to the base
 * class and return this.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.callbacks.StringCallback;

public final class ListItemSearchFieldBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * All three fields are nullable and cleared by reset. They must stay unchanged after the model
   * is added, or the bind-time checks throw.
   */
  public String hint;

  public String input;

  public StringCallback callback;

  public ListItemSearchFieldBindingModel() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position_) {
    // Throws if a field changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws if the bind itself changed a field.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyModel reset() {
    // Every field is cleared before the base reset, so a reused instance carries no old text or
    // callback.
    hint = null;
    input = null;
    callback = null;
    super.reset();
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Bound in the order hint, input, callback. The first variable the layout lacks throws and
    // stops the rest from being set.
    if (!binding.setVariable(30, hint)) {
        throw new IllegalStateException("The attribute hint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(32, input)) {
        throw new IllegalStateException("The attribute input was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(10, callback)) {
        throw new IllegalStateException("The attribute callback was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so all three variables are bound.
    if (!(previousModel instanceof ListItemSearchFieldBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSearchFieldBindingModel that = (ListItemSearchFieldBindingModel) previousModel;
    if ((hint != null) ? !hint.equals(that.hint) : that.hint != null) {
        binding.setVariable(30, hint);
      }
    // Text fields diff by value. Previous input "ab" and current "abc" rebinds input; equal hints
    // skip their set.
    if ((input != null) ? !input.equals(that.input) : that.input != null) {
        binding.setVariable(32, input);
      }
    // The callback is only compared by presence, not by identity
    if ((callback == null) != (that.callback == null)) {
        // Previous callback null and current non-null rebinds it. When both are non-null, even as
        // different objects, the set is skipped.
        binding.setVariable(10, callback);
      }
  }

  /**
   * Sets the same constant id on every call, so the row keeps one identity across controller
   * rebuilds.
   */
  public ListItemSearchFieldBindingModel withFixedId() {
    super.id(-2L);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemSearchFieldBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListItemSearchFieldBindingModel that = (ListItemSearchFieldBindingModel) o;
    if ((hint != null) ? !hint.equals(that.hint) : that.hint != null) {
        return false;
      }
    if ((input != null) ? !input.equals(that.input) : that.input != null) {
        return false;
      }
    // Compares callback presence only, matching the diff above and the 1 or 0 that hashCode adds
    // for it.
    if ((callback == null) != (that.callback == null)) {
        return false;
      }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // hint and input fold in by value, with null as 0. callback adds only 1 or 0, consistent with
    // equals comparing presence.
    _result = 28629151 * _result + (hint != null ? hint.hashCode() : 0);
    _result = 31 * _result + (input != null ? input.hashCode() : 0);
    _result = 31 * _result + (callback != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The callback is printed with its own toString, while equals looks only at whether it is set.
    return "ListItemSearchFieldBindingModel_{hint=" + hint + ", input=" + input + ", callback=" + callback + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_search_field;
  }

  /**
   * This and each builder override below it forwards to the base class and returns this, typed as
   * EpoxyModel.
   */
  @Override
  public EpoxyModel id(long id) {
    super.id(id);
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
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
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
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
