/*
 * Binds a card with a button, a label and a heading. Button clicks are passed to an EventCallback
 * as an event carrying a SectionClick payload. setVariable stores the callback (id 34, bit 0x1) or
 * the payload (id 55, bit 0x2). executeBindings acts only on the full-invalidate bit 0x4, where it
 * styles the three text views and attaches clickCallback to the button. onItemClick reads both
 * variables at click time, so new values take effect without a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.callbacks2.EventCallback;
import app.callbacks2.SectionClick;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class CardActionBinding extends CardBaseBinding implements ItemClickCallback {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    // container and icon are found by id and placed in slots 4 and 5. The other slots hold views
    // carrying binding tags.
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.icon, 5);
  }
  public long mDirtyFlags = -1;
  @NonNull
  public final ClickListener clickCallback;

  public CardActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CardActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the button and slots 2 and 1 are the text views passed to the base class. Slot 0
    // is the root card.
    super(bindingComponent, root, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    ConstraintLayout container = (ConstraintLayout) bindings[4];
    ImageView icon = (ImageView) bindings[5];
    // Requires a binding component, since executeBindings tracks clicks through mBindingComponent.
    ensureBindingComponentIsNotNull(ClickTracker.class);
    ((Button) this.container).setTag(null);
    ((CardView) bindings[0]).setTag(null);
    ((TextView) this.labelView).setTag(null);
    ((TextView) this.iconView).setTag(null);
    setRootTag(root);
    clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int listenerId, View view) {
    // A null callback means the click is ignored. A null payload is still passed to a non-null
    // callback.
    EventCallback eventCallback = (EventCallback) actionView;
    SectionClick payloadTwo = (SectionClick) payload;
    if (eventCallback != null) {
      eventCallback.onEvent(payloadTwo);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bits 0x1 and 0x2 alone never pass this test, so variable changes cause no view work; only
    // invalidateAll's 0x4 does.
    if ((dirtyFlags & 0x4L) != 0) {

        ConnectionViewBindings.applyTextAppearance((Button) this.container, TextAppearance.ButtonSmall);
        mBindingComponent.getAnalyticsAdapter().track((Button) this.container, null, clickCallback);
        ConnectionViewBindings.applyTextAppearance((TextView) this.labelView, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance((TextView) this.iconView, TextAppearance.Heading2);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    switch(variableId) {
        case 34 : {

              actionView = (EventCallback) variable;
              synchronized(this) {
                  // Bit 0x1 makes hasPendingBindings report true until the next executeBindings
                  // clears it.
                  mDirtyFlags |= 0x1L;
              }
              notifyPropertyChanged(34);
              super.requestRebind();
            return true;
        }
        case 55 : {

              payload = (SectionClick) variable;
              synchronized(this) {
                  mDirtyFlags |= 0x2L;
              }
              notifyPropertyChanged(55);
              super.requestRebind();
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so every change report returns false.
    switch (localFieldId) {
    }
    return false;
  }

}
