/*
 * Epoxy list model that passes a single DeviceLink into the list_item_section_diagnostic_logs
 * layout through data binding. A full bind sets the variable and throws if the layout does not
 * declare it. A partial bind against the previous model pushes the value only when it switches
 * between null and non-null. Equality and hashing use the same nullness-only rule. The checks
 * before and after each bind throw if the model's state changed after it was added to a
 * controller.
 */
package app.epoxy;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.profile.DeviceLink;

public final class ListItemSectionDiagnosticLogsBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Only whether this is null matters to equals, hashCode and partial rebinding. A different
   * non-null DeviceLink counts as no change and is not pushed to an already bound view.
   */
  public DeviceLink interaction;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the add-time state record that handlePreBind and handlePostBind compare against; it
    // runs once super.addTo has added the model.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no variable for the id, so the model fails at its first
    // full bind instead of leaving the view unbound.
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class to compare against, the single variable is set in full.
    if (!(previousModel instanceof ListItemSectionDiagnosticLogsBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSectionDiagnosticLogsBindingModel that = (ListItemSectionDiagnosticLogsBindingModel) previousModel;
    // True only when one side is null and the other is not, e.g. old null and new link pushes the
    // link, while old link A and new link B pushes nothing.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel reset() {
    // Cleared before super.reset so a reused model starts without a link.
    interaction = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Throws with this message if the model changed while the bind was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.list_item_section_diagnostic_logs;
  }

  @Override
  public String toString() {
    return "ListItemSectionDiagnosticLogsBindingModel_{interaction=" + interaction + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListItemSectionDiagnosticLogsBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListItemSectionDiagnosticLogsBindingModel that = (ListItemSectionDiagnosticLogsBindingModel) o;
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Adds 1 or 0 to agree with equals. With super.hashCode() 2 and a non-null link, the result is
    // 2 * 28629151 + 1 = 57258303.
    result = result + (interaction != null ? 1 : 0);
    return result;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  public ListItemSectionDiagnosticLogsBindingModel withFixedId() {
    // The id is a fixed constant, so every model built through this call gets the same id.
    super.id(16L);
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ListItemSectionDiagnosticLogsBindingModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
