/*
 * Binds a TitledEditTextUiItem to a title, a subtitle and an EditText. item.text fills the field,
 * and mTextWatcher is attached on the first full pass. setItem registers the item in slot 2, and
 * executeBindings registers its text, visible and count fields in slots 0, 1 and 3. onFieldChange
 * can then mark bits 0x1, 0x2 and 0x8. invalidateAll sets 0x10, the full-rebind bit, and each view
 * update runs only when its mask meets the snapshot of mDirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import account.profile.CallbackListener;
import app.functions.TitledEditTextUiItem;
import app.ui.binding.ConnectionViewBindings;

public final class ItemTitledEditTextBinding extends FieldScreenBinding {
  /**
   * Read only on a full rebind (0x10), so a new value takes effect only after invalidateAll. It
   * copies the typed text back into item.text (the two-way text binding).
   */
  public CallbackListener mTextWatcher = new CallbackListener(this, 8);

  /* flag mapping
      flag 0 (0x1L): item.text
      flag 1 (0x2L): item.visible
      flag 2 (0x4L): item
      flag 3 (0x8L): item.count
      flag 4 (0x10L): null
    flag mapping end*/
  public long mDirtyFlags;

  public ItemTitledEditTextBinding(Object bindingComponent, View root, TextView titleView,
      ConstraintLayout rootLayout, EditText inputField, TextView subtitleView) {
    super(bindingComponent, root, titleView, rootLayout, inputField, subtitleView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The flags are overwritten, because 0x10 is part of every mask in executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
      // Id 73 is the only variable here; any other id returns false.
      if (73 == variableId) {
          setItem((TitledEditTextUiItem) variable);
          variableSet = true;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setItem(TitledEditTextUiItem Item) {
    // The item is registered before it is assigned. Property changes on the new item then reach
    // case 2 of onFieldChange and set 0x4, the same bit this setter sets.
    updateRegistration(2, Item);
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so bits raised during this pass stay for
    // the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    TitledEditTextUiItem uiPresenter = this.item;
    String uiPresenterTextBindingFieldGet;
    ObservableField itemCount;
    int uiPresenterTitleRes;
    int itemCountGet;
    boolean itemVisibleGet;

    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x15 is 0x10 + 0x4 + 0x1: the text is reread on a full pass, on a new item, or on a text
        // change. A null item or unset text yields null.
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableField uiPresenterTextBindingField = (uiPresenter != null) ? uiPresenter.text : null;
            updateRegistration(0, uiPresenterTextBindingField);
            uiPresenterTextBindingFieldGet = (uiPresenterTextBindingField != null) ? (String) uiPresenterTextBindingField.get() : null;
        } else {
            uiPresenterTextBindingFieldGet = null;
        }
        // titleRes is a plain field, not an observable one. It is reread only on a full pass or a
        // new item (0x14), so changing it alone is not seen until then.
        if ((dirtyFlags & 0x14L) != 0 && uiPresenter != null) {
            uiPresenterTitleRes = uiPresenter.titleRes;
        } else {
            uiPresenterTitleRes = 0;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableField itemVisible = (uiPresenter != null) ? uiPresenter.visible : null;
            updateRegistration(1, itemVisible);
            itemVisibleGet = ViewDataBinding.safeUnbox(itemVisible != null ? (Boolean) itemVisible.get() : null);
        } else {
            itemVisibleGet = false;
        }
        // count feeds two views. Its ObservableField is kept in itemCount and passed whole to
        // bindEditTextBackground, while its unboxed value, 0 when missing, goes to
        // setTextFromResource.
        if ((dirtyFlags & 0x1cL) != 0) {
            itemCount = (uiPresenter != null) ? uiPresenter.count : null;
            updateRegistration(3, itemCount);
            itemCountGet = ViewDataBinding.safeUnbox(itemCount != null ? (Integer) itemCount.get() : null);
        } else {
            itemCount = null;
            itemCountGet = 0;
        }
    } else {
        itemCount = null;
        uiPresenterTextBindingFieldGet = null;
        itemCountGet = 0;
        uiPresenterTitleRes = 0;
        itemVisibleGet = false;
    }
    if ((dirtyFlags & 0x16L) != 0) {
        // titleView's visibility comes from visible and its text from count. Bits 0x2 and 0x8
        // therefore update the same view through separate blocks.
        ConnectionViewBindings.setVisibleOrGone(this.titleView, itemVisibleGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        ConnectionViewBindings.setTextFromResource(this.titleView, itemCountGet);
        ConnectionViewBindings.bindEditTextBackground(this.inputField, itemCount);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        TextViewBindingAdapter.setText(this.inputField, uiPresenterTextBindingFieldGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The watcher is attached only on a full pass. The three null arguments leave the before,
        // on and after text callbacks unset.
        TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, mTextWatcher);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        ConnectionViewBindings.setTextFromResource(this.subtitleView, uiPresenterTitleRes);
    }
  }

  // Marks the observed item or item field as dirty; only whole-value changes (field id 0) count.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // changed stays false unless the slot is known and the field id is 0.
    boolean changed = false;
    switch (localFieldId) {
        case 0:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        case 1:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
        case 2:
            {
                // Slot 2 is the item itself, registered in setItem rather than in executeBindings.
                TitledEditTextUiItem changedItem = (TitledEditTextUiItem) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
        case 3:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
        default:
            return false;
    }
  }
}
