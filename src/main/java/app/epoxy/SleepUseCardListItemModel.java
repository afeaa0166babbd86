/*
 * Describes one sleep-use card in an Epoxy list, carrying a card item and a listener into the
 * row's data-binding layout. addTo records the model's state, and binding then sets both
 * variables, or only the changed one when a previous model of this class filled the view. equals
 * and hashCode compare the item by value and the listener only by nullness. handlePreBind and
 * handlePostBind use that hash to reject changes made after the model was added or during binding.
 */
package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import sleep.FeatureListener;
import sleep.SleepUseCardUiItem;

public final class SleepUseCardListItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals, so a new but equal item skips rebinding and keeps equals true.
   */
  public SleepUseCardUiItem item;

  /**
   * Only its nullness counts in diffing, equals and hashCode, so replacing one non-null listener
   * with another is not seen as a change.
   */
  public FeatureListener interaction;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state, after the base addTo, that the pre- and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false if the layout declares no variable for that id. A missing item
    // variable throws before interaction is tried.
    if (!binding.setVariable(41, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, interaction)) {
      throw new IllegalStateException("The attribute interaction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null or different-class previous model gives no old values, so both variables go through
    // the full bind and its checks.
    if (!(previousModel instanceof SleepUseCardListItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SleepUseCardListItemModel that = (SleepUseCardListItemModel) previousModel;
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      binding.setVariable(41, item);
    }
    // Only a null/non-null switch pushes the listener, and a different non-null listener stays
    // unbound until a full bind.
    if ((interaction == null) != (that.interaction == null)) {
      binding.setVariable(34, interaction);
    }
  }

  /**
   * Returns this class so chained calls keep the concrete type. The overrides below only forward
   * to the base and return this.
   */
  public SleepUseCardListItemModel withId(String id) {
    super.id(id);
    return this;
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
  public EpoxyModel id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel layout(int arg0) {
    super.layout(arg0);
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
  public EpoxyModel reset() {
    // Clears both fields before the base reset so a reused model shows no earlier card.
    item = null;
    interaction = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "ListItemSleepUseCardBindingModel_{"
        + "item=" + item
        + ", interaction=" + interaction
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Used unless layout(int) sets another, and it must declare both variables bound above.
    return R.layout.list_item_sleep_use_card;
  }

  @Override
  public void onVisibilityStateChanged(int state,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityStateChanged(state, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // With validation on, this fails if item changed or the listener became null or non-null after
    // addTo, because those alter the hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SleepUseCardListItemModel)) {
      return false;
    }
    // Base-class state must match before the fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    SleepUseCardListItemModel that = (SleepUseCardListItemModel) o;
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      return false;
    }
    if ((interaction == null) != (that.interaction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: base hash 2, item hash 7, non-null listener: 2*28629151+7=57258309, then
    // 31*57258309+1=1775007580, which stays within int range.
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (interaction != null ? 1 : 0);
    return result;
  }
}
