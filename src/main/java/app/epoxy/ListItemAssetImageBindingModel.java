/*
 * Binds a single nullable String, url, into the list_item_asset_image layout as an Epoxy
 * data-binding row. addTo registers the model with a controller and captures its state, and the
 * bind hooks later compare against that capture, so url must not be changed once added. A full
 * bind always sets the url variable and fails if the layout lacks it. A bind against a previous
 * model of this class sets it only when the value changed. equals and hashCode cover url on top of
 * the base model's state.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ListItemAssetImageBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * The only row data; compared with String.equals, so two equal URLs from different objects count
   * as unchanged.
   */
  public String url;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo; the state recorded here is what handlePreBind and handlePostBind
    // check against.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable", "MismatchedReadAndWriteOfArray"})
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout has no variable for this id, which is treated as a setup
    // error rather than ignored.
    if (!binding.setVariable(75, url)) {
      throw new IllegalStateException("The attribute url was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a same-class predecessor there is nothing to diff against, so the full bind runs and
    // its layout check applies.
    if (!(previousModel instanceof ListItemAssetImageBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemAssetImageBindingModel that = (ListItemAssetImageBindingModel) previousModel;
    // Example: previous url "a", new url "a" does nothing; previous null, new "b" sets "b";
    // previous "b", new null sets null.
    if (url != null ? !url.equals(that.url) : that.url != null) {
      binding.setVariable(75, url);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_asset_image;
  }

  public ListItemAssetImageBindingModel withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws with this message if the model's state differs from what was captured when it was
    // added, i.e. url was reassigned in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Same check after binding, catching any change made while the binding ran.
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
    // Cleared ahead of super.reset so the model starts empty when reused.
    url = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public String toString() {
    return "ListItemAssetImageBindingModel_{"
        + "url=" + url
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemAssetImageBindingModel)) return false;
    if (!super.equals(o)) return false;
    ListItemAssetImageBindingModel that = (ListItemAssetImageBindingModel) o;
    if (url != null ? !url.equals(that.url) : that.url != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Null url adds 0, so a model with null url hashes to super.hashCode() × 31^5 exactly.
    result = result + (url != null ? url.hashCode() : 0);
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
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
