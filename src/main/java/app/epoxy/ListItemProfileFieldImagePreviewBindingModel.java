/*
 * Describes one row of the list_item_profile_field_image_preview layout, holding only the imageUri
 * string, for an Epoxy controller. After addTo, handlePreBind and handlePostBind check that the
 * model was not changed after being added or during the bind. setDataBindingVariables writes
 * imageUri to binding variable 31: always on a full bind, and on a partial bind against a previous
 * model of this type only when the value differs. equals and hashCode include imageUri, so a
 * changed uri makes two models differ.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * A {@link com.airbnb.epoxy.EpoxyModel} that uses a data binding layout to set values in views
 * bound by a {@link DataBindingEpoxyModel.DataBindingHolder}.
 */
public final class ListItemProfileFieldImagePreviewBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Assigned directly, with no setter calling onMutation, so it needs to be set before addTo; the
   * pre-bind and post-bind checks compare the model's state with what it was when added.
   */
  public String imageUri;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_profile_field_image_preview;
  }

  /**
   * Every model built this way gets id 0, so two of them added in the same controller build share
   * one id.
   */
  public ListItemProfileFieldImagePreviewBindingModel withZeroId() {
    super.id(0L);
    return this;
  }

  /**
   * Full bind, used when there is no comparable previous model. setVariable returns false when the
   * layout declares no variable with id 31, and that is raised as an IllegalStateException instead
   * of leaving the view unbound.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // 31 is the binding variable id of "imageUri"
    if (!binding.setVariable(31, imageUri)) {
      throw new IllegalStateException("The attribute imageUri was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemProfileFieldImagePreviewBindingModel)) return false;
    if (!super.equals(o)) return false;
    ListItemProfileFieldImagePreviewBindingModel that = (ListItemProfileFieldImagePreviewBindingModel) o;
    // Null-safe comparison: two nulls are equal, while null against "a", or "a" against "b", makes
    // the models unequal.
    if ((imageUri != null) ? !imageUri.equals(that.imageUri) : (that.imageUri != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null uri adds 0, so models that are equal under equals above also hash alike.
    int result = super.hashCode() * 28629151;
    result = result + (imageUri != null ? imageUri.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemProfileFieldImagePreviewBindingModel_{" +
        "imageUri=" + imageUri +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every variable is set.
    // For the same type only a changed uri is rebound: "a" then "a" sets nothing and the view
    // keeps its value, while "a" then null calls setVariable(31, null). The result of setVariable
    // is not checked on this path.
    if (!(previousModel instanceof ListItemProfileFieldImagePreviewBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemProfileFieldImagePreviewBindingModel that = (ListItemProfileFieldImagePreviewBindingModel) previousModel;
    if ((imageUri != null) ? !imageUri.equals(that.imageUri) : (that.imageUri != null)) {
      binding.setVariable(31, imageUri);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewVisibleHeight, int totalViewVisibleWidth,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * This and the following overrides only delegate to the base model and return this, typed as
   * EpoxyModel, so a chain continuing after them sees only the base type's methods.
   */
  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> reset() {
    // Clears the uri before the base reset, so a reused instance does not carry the old value.
    imageUri = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> spanSizeOverride(SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }
}
