/*
 * Binds one nullable Integer, descriptionText, into the list_item_simple_description_text layout
 * as an Epoxy data-binding row. addTo places the model in a controller and captures its state for
 * validation, and the pre- and post-bind hooks throw if descriptionText changes after that. A full
 * bind always sets the variable and requires the layout to declare it. A bind against a previous
 * model of this class skips the update when the values are equal. equals and hashCode include
 * descriptionText so changed rows are detected.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ListItemSimpleDescriptionTextBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Boxed so it can be null; compared by Integer.equals, so equal values from distinct objects
   * count as the same.
   */
  public Integer descriptionText;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Placed after super.addTo so the state captured for later checks belongs to a model already
    // in the controller.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable", "MismatchedReadAndWriteOfArray"})
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Fails fast with IllegalStateException when the layout has no variable for this id.
    if (!binding.setVariable(17, descriptionText)) {
      throw new IllegalStateException("The attribute descriptionText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A missing or different-class predecessor leaves nothing to diff, so the full bind runs
    // instead.
    if (!(previousModel instanceof ListItemSimpleDescriptionTextBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSimpleDescriptionTextBindingModel that = (ListItemSimpleDescriptionTextBindingModel) previousModel;
    // Example: previous 5 and new 5 skip the update; previous null and new 5, or previous 5 and
    // new 7, set the new value.
    if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null) {
      binding.setVariable(17, descriptionText);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_simple_description_text;
  }

  public ListItemSimpleDescriptionTextBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws if descriptionText was reassigned between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Repeats the check once binding is done, catching any change made during it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyModel reset() {
    // Reset to null before super.reset so no value carries over when the model is reused.
    descriptionText = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public String toString() {
    return "ListItemSimpleDescriptionTextBindingModel_{"
        + "descriptionText=" + descriptionText
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemSimpleDescriptionTextBindingModel)) return false;
    if (!super.equals(o)) return false;
    ListItemSimpleDescriptionTextBindingModel that = (ListItemSimpleDescriptionTextBindingModel) o;
    if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Integer's hashCode is its value, so with super.hashCode() of 2 and descriptionText 7 the
    // result is 57258302 + 7 = 57258309.
    result = result + (descriptionText != null ? descriptionText.hashCode() : 0);
    return result;
  }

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
  public EpoxyModel id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(
      int layoutRes) {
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
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
