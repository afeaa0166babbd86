/*
 * Binds an OrderHistoryTimelineUiItem to a timeline row through a long dirty mask: bits 0x1 to
 * 0x20 stand for six observable fields of the model, 0x40 for a newly set model and 0x80 for a
 * full rebind. setModel, onFieldChange and invalidateAll set bits under the lock and ask for a
 * rebind. executeBindings then takes and clears the mask, re-reads and re-registers the affected
 * fields, and touches only the views whose masks intersect it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.orderhistory.model.OrderHistoryTimelineUiItem;
import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class ObservableFieldBinding extends ChecklistBinding {
  /**
   * Static table filled once below, pairing seven view ids with indices 17 to 23.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Pending bits; every read and write of this field in the class happens inside
   * synchronized(this).
   */
  public long mDirtyFlags;

  public ObservableFieldBinding(Object bindingComponent, View root, View topDivider, View bottomDivider,
      TextView titleText, TextView subtitleText, ImageView leadingIcon, ImageView trailingIcon, View rowOne,
      View rowTwo, LinearLayout layout, View sectionDivider, View sectionFooter, TextView primaryLabel,
      TextView secondaryLabel, View actionRow, View actionDivider, TextView statusText, TextView hintText) {
    super(bindingComponent, root, topDivider, bottomDivider, titleText, subtitleText, leadingIcon, trailingIcon,
        rowOne, rowTwo, layout, sectionDivider, sectionFooter, primaryLabel, secondaryLabel, actionRow,
        actionDivider, statusText, hintText);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Take and clear the mask under the lock, so a change reported while views update sets fresh
      // bits for another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    } 
    // Every model getter below is guarded, so a null model leaves the values at null, false or 0.
    OrderHistoryTimelineUiItem orderHistoryTimelineUiItem = this.mModel;
    String shippedTime;
    String orderedTime;
    int shippedTextColor;
    int deliveredTextColor;
    boolean shippedVisible;
    Integer deliveredIcon;
    boolean shippedHidden;
    Integer shippedIcon;
    boolean deliveredVisible;
    boolean deliveredHidden;
    String deliveredTime;
    // If no bit in 0xFF is set, the defaults are used and every apply step below skips too,
    // because each of their masks lies inside 0xFF.
    if ((0xFFL & dirtyFlags) != 0L) {
      // Each mask is the field's own bit plus 0xC0: 0xC1 = full rebind 0x80 | new model 0x40 |
      // delivered-icon change 0x01, so the icon is re-read in any of those cases.
      if ((dirtyFlags & 0xC1L) != 0L) {
        ObservableField observableField = null;
        if (orderHistoryTimelineUiItem != null)
          observableField = orderHistoryTimelineUiItem.getDeliveredIcon();
        // Moves the listener in local slot 0 to this field, or drops it when the field is null;
        // later changes to the field come back as onFieldChange case 0.
        updateRegistration(0, observableField);
        if (observableField != null) {
          deliveredIcon = (Integer)observableField.get();
        } else {
          deliveredIcon = null;
        } 
      } else {
        deliveredIcon = null;
      } 
      if ((dirtyFlags & 0xC2L) != 0L) {
        ObservableField observableField = null;
        if (orderHistoryTimelineUiItem != null)
          observableField = orderHistoryTimelineUiItem.getDeliveredVisible(); 
        updateRegistration(1, observableField);
        // safeUnbox maps a null Boolean to false, so a missing field or value counts as not
        // visible, and the hidden flag is then true.
        deliveredVisible = ViewDataBinding.safeUnbox(observableField != null ? (Boolean)observableField.get() : null);
        deliveredHidden = ViewDataBinding.safeUnbox(Boolean.valueOf(!deliveredVisible));
      } else {
        deliveredVisible = false;
        deliveredHidden = false;
      } 
      // The times are plain strings with no registration, so they refresh only on a new model or a
      // full rebind, not when they are changed in place.
      if ((dirtyFlags & 0xC0L) != 0L && orderHistoryTimelineUiItem != null) {
        deliveredTime = orderHistoryTimelineUiItem.getDeliveredTime();
        shippedTime = orderHistoryTimelineUiItem.getShippedTime();
        orderedTime = orderHistoryTimelineUiItem.getOrderedTime();
      } else {
        shippedTime = null;
        orderedTime = null;
        deliveredTime = null;
      } 
      if ((dirtyFlags & 0xC4L) != 0L) {
        ObservableField observableField = null;
        if (orderHistoryTimelineUiItem != null)
          observableField = orderHistoryTimelineUiItem.getShippedTextColor(); 
        updateRegistration(2, observableField);
        shippedTextColor = ViewDataBinding.safeUnbox(observableField != null ? (Integer)observableField.get() : null);
      } else {
        shippedTextColor = 0;
      } 
      if ((dirtyFlags & 0xC8L) != 0L) {
        ObservableField observableField = null;
        if (orderHistoryTimelineUiItem != null)
          observableField = orderHistoryTimelineUiItem.getDeliveredTextColor(); 
        updateRegistration(3, observableField);
        deliveredTextColor = ViewDataBinding.safeUnbox(observableField != null ? (Integer)observableField.get() : null);
      } else {
        deliveredTextColor = 0;
      } 
      if ((dirtyFlags & 0xD0L) != 0L) {
        ObservableField observableField = null;
        if (orderHistoryTimelineUiItem != null)
          observableField = orderHistoryTimelineUiItem.getShippedVisible(); 
        updateRegistration(4, observableField);
        shippedVisible = ViewDataBinding.safeUnbox(observableField != null ? (Boolean)observableField.get() : null);
        shippedHidden = ViewDataBinding.safeUnbox(Boolean.valueOf(!shippedVisible));
      } else {
        shippedVisible = false;
        shippedHidden = false;
      } 
      if ((dirtyFlags & 0xE0L) != 0L) {
        ObservableField observableField = null;
        if (orderHistoryTimelineUiItem != null)
          observableField = orderHistoryTimelineUiItem.getShippedIcon(); 
        updateRegistration(5, observableField);
        if (observableField != null) {
          shippedIcon = (Integer)observableField.get();
        } else {
          shippedIcon = null;
        } 
      } else {
        shippedIcon = null;
      } 
    } else {
      deliveredVisible = false;
      shippedHidden = false;
      deliveredHidden = false;
      deliveredTime = null;
      shippedTime = null;
      orderedTime = null;
      deliveredTextColor = 0;
      shippedVisible = false;
      shippedTextColor = 0;
      deliveredIcon = null;
      shippedIcon = null;
    } 
    // topDivider and rowTwo get the inverse of bottomDivider and rowOne: a null delivered-visible
    // value gives false to the second pair and true to the first.
    if ((dirtyFlags & 0xC2L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.topDivider, deliveredHidden);
      ConnectionViewBindings.setVisibleOrGone(this.bottomDivider, deliveredVisible);
      ConnectionViewBindings.setVisibleOrGone(this.rowOne, deliveredVisible);
      ConnectionViewBindings.setVisibleOrGone(this.rowTwo, deliveredHidden);
    } 
    if ((dirtyFlags & 0xC0L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, deliveredTime);
      TextViewBindingAdapter.setText(this.primaryLabel, orderedTime);
      TextViewBindingAdapter.setText(this.statusText, shippedTime);
    } 
    if ((dirtyFlags & 0xC8L) != 0L)
      ConnectionViewBindings.setTextColorFromResource(this.subtitleText, deliveredTextColor); 
    // Only 0x80 reaches here, so the Heading3 appearance is reapplied after invalidateAll but not
    // when only a new model is set.
    if ((dirtyFlags & 0x80L) != 0L) {
      TextView textView = this.subtitleText;
      TextAppearance textAppearance = TextAppearance.Heading3;
      ConnectionViewBindings.applyTextAppearance(textView, textAppearance);
      ConnectionViewBindings.applyTextAppearance(this.secondaryLabel, textAppearance);
      ConnectionViewBindings.applyTextAppearance(this.hintText, textAppearance);
    } 
    if ((dirtyFlags & 0xC1L) != 0L)
      ConnectionViewBindings.setImageDrawableFromId(this.leadingIcon, deliveredIcon); 
    if ((dirtyFlags & 0xE0L) != 0L)
      ConnectionViewBindings.setImageDrawableFromId(this.trailingIcon, shippedIcon); 
    // sectionDivider and actionRow follow shippedVisible; sectionFooter and actionDivider follow
    // its inverse.
    if ((dirtyFlags & 0xD0L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.sectionDivider, shippedVisible);
      ConnectionViewBindings.setVisibleOrGone(this.sectionFooter, shippedHidden);
      ConnectionViewBindings.setVisibleOrGone(this.actionRow, shippedVisible);
      ConnectionViewBindings.setVisibleOrGone(this.actionDivider, shippedHidden);
    } 
    if ((dirtyFlags & 0xC4L) != 0L)
      ConnectionViewBindings.setTextColorFromResource(this.hintText, shippedTextColor);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return !(this.mDirtyFlags == 0L);
    } 
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns 0x80 rather than OR-ing it in; because every apply mask includes 0x80, this still
      // updates every view.
      this.mDirtyFlags = 128L;
    } 
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    ObservableField observableField;
    boolean changed = false;
    // localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n, e.g. slot
    // 4 (shipped visibility) sets 0x10. Only fieldId 0, which ObservableField reports when its
    // value changes, marks a bit, and unknown slots return false.
    switch (localFieldId) {
      default:
        return false;
      case 5:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            changed = true;
          } 
        } 
        return changed;
      case 4:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            changed = true;
          } 
        } 
        return changed;
      case 3:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            changed = true;
          } 
        } 
        return changed;
      case 2:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            changed = true;
          } 
        } 
        return changed;
      case 1:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            changed = true;
          } 
        } 
        return changed;
      // Slot 0 leaves the switch and shares the code below, which sets 0x1 for the delivered icon.
      case 0:
        break;
    } 
    observableField = (ObservableField)object;
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        changed = true;
      } 
    } 
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    // 73 is the only variable id handled; any other id returns false so the caller knows this
    // binding ignored it.
    if (73 == variableId) {
      setModel((OrderHistoryTimelineUiItem)variable);
    } else {
      handled = false;
    } 
    return handled;
  }

  @Override
  public final void setModel(OrderHistoryTimelineUiItem Model) {
    // The model is stored before the flag is set; 0x40 makes the next executeBindings re-read
    // every model value and re-register all six fields.
    this.mModel = Model;
    synchronized (this) {
      this.mDirtyFlags |= 0x40L;
    } 
    // Tells property observers that variable 73 changed, then asks for a rebind.
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  static {
    sViewsWithIds.put(R.id.observable_field_binding_6, 17);
    sViewsWithIds.put(R.id.observable_field_binding_3, 18);
    sViewsWithIds.put(R.id.observable_field_binding_2, 19);
    sViewsWithIds.put(R.id.observable_field_binding_7, 20);
    sViewsWithIds.put(R.id.observable_field_binding_5, 21);
    sViewsWithIds.put(R.id.observable_field_binding, 22);
    sViewsWithIds.put(R.id.observable_field_binding_4, 23);
  }
}
