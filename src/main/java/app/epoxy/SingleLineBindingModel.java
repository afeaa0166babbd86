/*
 * Binds a SingleLineUiItem and a ScreenListener into the component_single_line layout as an Epoxy
 * data-binding row, using variable 73 for the item and 34 for the listener. Binding is full on a
 * first bind and limited to changed variables against a previous SingleLineBindingModel. equals
 * and hashCode use the item's value and only the listener's presence, and the bind hooks check
 * that neither changed after addTo or during binding.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import app.chart.data.ScreenListener;
import app.chart.data.SingleLineUiItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * A data-binding Epoxy model class.
 */
public final class SingleLineBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * The only field compared by value, so its equals decides whether variable 73 is rebound and
   * whether the row counts as changed.
   */
  public SingleLineUiItem uiItem_Boolean;
  /**
   * Presence alone counts, so replacing one listener with another leaves equals, hashCode and the
   * partial bind unaffected.
   */
  public ScreenListener interaction_Listener;

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.component_single_line;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public final EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Unlike the string withId of the other models here, takes one or more numbers and passes them
   * to id(Number...), returning this typed as SingleLineBindingModel.
   */
  public final SingleLineBindingModel withId(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Reports a field changed between addTo and this bind; set uiItem_Boolean and
   * interaction_Listener before adding.
   */
  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight,
      com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, dataBinding);
  }

  /**
   * Variable 73 first, then 34. A false from setVariable means the layout has no such variable and
   * throws IllegalStateException naming uiItem or interaction; if 73 fails, 34 is never tried.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(73, uiItem_Boolean)) {
      throw new IllegalStateException("The attribute uiItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction_Listener)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Returns both fields to null ahead of the base reset, so the next fill starts from the same
   * nulls as a new instance.
   */
  @Override
  public final EpoxyModel reset() {
    uiItem_Boolean = null;
    interaction_Listener = null;
    super.reset();
    return this;
  }

  /**
   * Null or a model of another type fails instanceof and takes the full bind. Otherwise, example:
   * an item that differs by equals, with a listener present in both, sets only variable 73.
   * Neither variable is set when the item is equal and both listeners are non-null.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SingleLineBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SingleLineBindingModel that = (SingleLineBindingModel) previousModel;
    if ((uiItem_Boolean != null ? !uiItem_Boolean.equals(that.uiItem_Boolean) : that.uiItem_Boolean != null)) {
      binding.setVariable(73, uiItem_Boolean);
    }
    if ((interaction_Listener == null) != (that.interaction_Listener == null)) {
      binding.setVariable(34, interaction_Listener);
    }
  }

  @Override
  public final String toString() {
    return "ComponentSingleLineBindingModel_{uiItem=" + uiItem_Boolean
        + ", interaction=" + interaction_Listener
        + "}"
        + super.toString();
  }

  /**
   * super.equals runs before the fields, so models that differ in base state are unequal whatever
   * their items.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SingleLineBindingModel)) return false;
    if (!super.equals(o)) return false;

    SingleLineBindingModel that = (SingleLineBindingModel) o;

    if ((uiItem_Boolean != null ? !uiItem_Boolean.equals(that.uiItem_Boolean) : that.uiItem_Boolean != null)) return false;
    if ((interaction_Listener == null) != (that.interaction_Listener == null)) return false;
    return true;
  }

  /**
   * Base hash times 31^5 plus the item's hash or 0, then times 31 plus 1 if a listener is set; int
   * overflow wraps. With base 1, no item and a listener: 28629151, then 31*28629151+1 = 887503682.
   */
  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    result = result + (uiItem_Boolean != null ? uiItem_Boolean.hashCode() : 0);
    result = 31 * result + (interaction_Listener != null ? 1 : 0);
    return result;
  }
}
