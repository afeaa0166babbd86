/*
 * Epoxy list model that passes an EventCallback and a SectionClick into the
 * list_item_section_connect_remote layout through data binding. A full bind sets both variables
 * and throws if the layout lacks either one. A partial bind compares against the previous model
 * and pushes sectionClick only when equals reports a difference. It pushes interaction only when
 * that field switches between null and non-null. Equality and hashing follow the same rules, and
 * the checks before and after each bind throw if the model changed after it was added.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.callbacks2.EventCallback;
import app.callbacks2.SectionClick;

public final class ListItemSectionConnectRemoteBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Only its nullness counts in equals, hashCode and partial rebinding, so swapping one non-null
   * callback for another is neither a model change nor pushed by the partial bind.
   */
  public EventCallback interaction;

  /**
   * Compared with its own equals, so how SectionClick defines equality decides when a new instance
   * rebinds.
   */
  public SectionClick sectionClick;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Arms the add-time state check used by handlePreBind and handlePostBind; it must follow
    // super.addTo.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable reports false when the layout declares no variable for the id, and this turns a
    // layout that does not match the model into an exception at the first full bind.
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(55, sectionClick)) {
      throw new IllegalStateException("The attribute sectionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, cannot be compared field by field, so both
    // variables are set in full.
    if (!(previousModel instanceof ListItemSectionConnectRemoteBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSectionConnectRemoteBindingModel that = (ListItemSectionConnectRemoteBindingModel) previousModel;
    // Fires only on a null to non-null switch or the reverse; two different non-null callbacks
    // leave the bound one in place.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
    // Null-safe equals check: pushes the new value when exactly one side is null or when both are
    // non-null and not equal.
    if ((sectionClick != null ? !sectionClick.equals(that.sectionClick) : that.sectionClick != null)) {
      binding.setVariable(55, sectionClick);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel reset() {
    // Both fields are cleared before super.reset so a reused model does not keep the previous
    // callbacks.
    interaction = null;
    sectionClick = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws with this message if the model's state changed while it was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_section_connect_remote;
  }

  @Override
  public String toString() {
    return "ListItemSectionConnectRemoteBindingModel_{interaction=" + interaction + ", sectionClick=" + sectionClick + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListItemSectionConnectRemoteBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListItemSectionConnectRemoteBindingModel that = (ListItemSectionConnectRemoteBindingModel) o;
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    if ((sectionClick != null ? !sectionClick.equals(that.sectionClick) : that.sectionClick != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Worked example: with super.hashCode() 0, a non-null interaction and a sectionClick hash of
    // 5, this gives 31 * (0 + 1) = 31, and the next line gives 31 + 5 = 36.
    result = 31 * (result + (interaction != null ? 1 : 0));
    result = result + (sectionClick != null ? sectionClick.hashCode() : 0);
    return result;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Sets a plain String as the model's key id through the CharSequence id overload.
   */
  public void withId(String id) {
    super.id(id);
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ListItemSectionConnectRemoteBindingModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
