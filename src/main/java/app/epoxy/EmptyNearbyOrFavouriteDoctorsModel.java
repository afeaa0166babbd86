/*
 * Describes one list row that shows a single text message through data binding, for use in an
 * Epoxy controller. The message field is its only state, and it feeds the binding, equality, hash
 * and text form, so the diff treats rows with different messages as changed. Callers set message
 * and an id, then add the model to a controller. After that the message must stay fixed, or the
 * pre- and post-bind checks fail.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class EmptyNearbyOrFavouriteDoctorsModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Text handed to the layout; null is allowed and matches only another null message in equals and
   * in the rebind check.
   */
  public String message;

   @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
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

  /**
   * Unlike the overrides above, this returns this class's own type, so chaining needs no cast; the
   * string is used as a CharSequence key.
   */
  public EmptyNearbyOrFavouriteDoctorsModel withId(String id) {
    super.id(id);
    return this;
  }

  /**
   * super.addTo registers the model first; addWithDebugValidation then records its state so the
   * bind hooks below can detect later changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
      // A false result from setVariable means the inflated layout has no variable with this id, so
      // a layout mismatch throws at bind time instead of leaving the row blank.
      if(!binding.setVariable(46, message)) throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // Without a previous model of this class there is nothing to compare against, so every
    // variable is set through the full bind.
    if (!(previouslyBoundModel instanceof EmptyNearbyOrFavouriteDoctorsModel)) {
      setDataBindingVariables(binding);
      return;
    }
    EmptyNearbyOrFavouriteDoctorsModel that = (EmptyNearbyOrFavouriteDoctorsModel) previouslyBoundModel;
    // Rebinds only when the text differs, including a change to or from null; equal strings skip
    // the setVariable call.
    if ((message != null) ? !message.equals(that.message) : that.message != null) {
      binding.setVariable(46, message);
    }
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
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyNearbyOrFavouriteDoctorsModel)) return false;
    if (!super.equals(o)) return false;
    EmptyNearbyOrFavouriteDoctorsModel that = (EmptyNearbyOrFavouriteDoctorsModel) o;
    if ((message != null) ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Example: with super.hashCode() of 1 and a null message the result is 28629151 + 0; a
    // non-null message adds its String hash, and int overflow wraps silently.
    result = result + (message != null ? message.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemEmptyNearbyOrFavouriteDoctorsBindingModel_{"
        + "message=" + message
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_empty_nearby_or_favourite_doctors;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Runs before binding and throws with this message if the model's state differs from what was
    // recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // The same check after binding catches a model that was changed while its variables were being
    // set.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel reset() {
    // Clears the field before the base reset so the model returns to its unset state.
    message = null;

    super.reset();
    return this;
  }
}
