/*
 * Epoxy list model that binds a single serial number string into the
 * layout_associate_upload_data_description layout through data binding. A full bind sets the one
 * variable and throws if the layout does not declare it. A partial bind against the previous model
 * pushes the string only when it differs. Equality, hashing and the bind checks all follow the
 * same null-safe string comparison. After the model is added, the checks before and after each
 * bind throw if its state has changed.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class LayoutAssociateUploadDataDescriptionBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with String.equals, so two different instances with the same text count as unchanged;
   * null matches only null.
   */
  public String serialNumber;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the add-time state record that the later pre-bind and post-bind checks compare
    // against; it comes after super.addTo so the model is already on the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no variable for this id; throwing here makes a model and
    // layout that do not match fail at the first full bind.
    if (!binding.setVariable(57, serialNumber)) {
      throw new IllegalStateException("The attribute serialNumber was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class to compare, the full bind runs and may throw; the
    // partial path below never throws.
    if (!(previousModel instanceof LayoutAssociateUploadDataDescriptionBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    LayoutAssociateUploadDataDescriptionBindingModel that = (LayoutAssociateUploadDataDescriptionBindingModel) previousModel;
    // Old null and new null skips the update, old "A" and new "B" pushes "B", and equal strings
    // skip it.
    if ((serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null)) {
      binding.setVariable(57, serialNumber);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel reset() {
    // Cleared before super.reset so a recycled model does not keep the previous serial number.
    serialNumber = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws if the serial number or other model state was changed while the bind itself was
    // running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws if the model was changed after it was added to the controller but before it was
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.layout_associate_upload_data_description;
  }

  @Override
  public String toString() {
    return "LayoutAssociateUploadDataDescriptionBindingModel_{serialNumber=" + serialNumber + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LayoutAssociateUploadDataDescriptionBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LayoutAssociateUploadDataDescriptionBindingModel that = (LayoutAssociateUploadDataDescriptionBindingModel) o;
    if ((serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Worked example: with super.hashCode() 1 and a null serialNumber, the result is 1 * 28629151
    // + 0 = 28629151. A non-null string adds its own String hash, wrapping on int overflow.
    result = result + (serialNumber != null ? serialNumber.hashCode() : 0);
    return result;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  public LayoutAssociateUploadDataDescriptionBindingModel withFixedId() {
    // The id is a fixed constant rather than one derived from data, so every model built this way
    // gets the same id.
    super.id(-3L);
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel show() {
    super.show();
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel hide() {
    super.hide();
    return this;
  }

  @Override
  public LayoutAssociateUploadDataDescriptionBindingModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
