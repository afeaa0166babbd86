/*
 * Binds one checklist row to a CheckBoxRadioButtonsUiItem and a CheckBoxListener through
 * dirty-flag bookkeeping. Setters and observable-field callbacks OR bits into dirtyFlags and
 * request a rebind. executeBindings then swaps the flags to zero under the lock, reads the item
 * once and pushes only the values whose bits are set. Each observable field it reads is
 * re-registered in one of slots 0 to 4, so a later change to that field reaches onFieldChange and
 * sets the matching bit. Taps arrive in onItemClick as ClickListener ids 1 or 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.ui.binding.ConnectionViewBindings;
import app.ui.checkbox.CheckBoxListener;
import app.ui.checkbox.CheckBoxRadioButtonsUiItem;

/**
 * Binds one checklist row: a title, a subtitle and two checkboxes that each report a toggle to the
 * current CheckBoxListener. Dirty bits: 1 isErrorVisible, 2 item, 4 optionLabel, 8 optionGroup, 16
 * errorTextRes, 32 state, 64 full rebind.
 */
public final class CheckRowBinding extends ChecklistItemBinding implements ItemClickCallback {
    /**
     * The initial -1 is replaced by 64 when the constructor calls invalidateAll. Every read and
     * write goes through synchronized(this), so the swap in executeBindings cannot interleave with
     * a setter or field callback.
     */
    public long dirtyFlags = -1L;
    public final ClickListener falseListener;
    public final ClickListener trueListener;

    public CheckRowBinding(DataBindingComponent component, View view) {
        // The 5 is the size of the view array mapBindings fills from the view tree. The casts in
        // the private constructor rely on index 0 being the root LinearLayout and indices 1 to 4
        // being the two text views and the two checkboxes.
        this(component, view, mapBindings(component, view, 5, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    // Views are looked up once and handed to the real constructor.
    private CheckRowBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CheckBox)bindings[3], (TextView)bindings[4], (TextView)bindings[1], (CheckBox)bindings[2]);
        // Fails early if no binding component is present, because executeBindings calls
        // getAnalyticsAdapter on it to attach click tracking.
        this.ensureBindingComponentIsNotNull(ClickTracker.class);
        // The tags used to locate the views are cleared once the views are captured.
        this.firstCheckBox.setTag((Object)null);
        this.titleView.setTag((Object)null);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.secondCheckBox.setTag((Object)null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        this.setRootTag(view);
        // These ids must match the cases in onItemClick: id 2 reports false and id 1 reports true.
        this.falseListener = new ClickListener(this, 2);
        this.trueListener = new ClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, which styles the views
        // and attaches both listeners.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CheckBoxRadioButtonsUiItem item = this.mItem;
        int bindingFlag1 = 0;
        int bindingFlag2 = 0;
        int bindingFlag3 = 0;
        boolean bindingFlag4 = false;
        boolean bindingFlag5 = false;
        int bindingFlag6 = 0;
        boolean bindingFlag7 = false;
        // 0x5f covers every bit except 32. The listener is read only in onItemClick, so after a
        // setState alone (flags = 32) no model value is read and no binding block below runs.
        if ((0x5fL & flags) != 0L) {
            ObservableField<Boolean> field = null;
            // 0x42 means a new item or a full rebind. The three resource ids are plain ints, not
            // observables, so they change only when the item is replaced. With a null item they
            // stay 0.
            if ((flags & 0x42L) != 0L && item != null) {
                bindingFlag1 = item.topOptionTextRes;
                bindingFlag2 = item.bottomOptionTextRes;
                bindingFlag3 = item.titleRes;
            }

            // Re-registering slot 0 moves the observer to the current item's isErrorVisible, or
            // drops it when the item is null.
            if ((flags & 0x43L) != 0L) {
                if (item != null) {
                    field = item.isErrorVisible;
                } else {
                    field = null;
                }

                this.updateRegistration(0, field);
                // safeUnbox turns a missing field or a null value into false; the errorTextRes
                // read below turns them into 0 the same way.
                bindingFlag4 = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }

            if ((flags & 0x46L) != 0L) {
                field = null;
                if (item != null) {
                    field = item.optionLabel;
                }

                this.updateRegistration(2, field);
                bindingFlag5 = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }

            if ((flags & 0x4aL) != 0L) {
                field = null;
                if (item != null) {
                    field = item.optionGroup;
                }

                this.updateRegistration(3, field);
                bindingFlag7 = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }

            // 0x52 is errorTextRes (16), the item (2) or a full rebind (64).
            if ((flags & 0x52L) != 0L) {
                ObservableField<Integer> selectedOption = null;
                if (item != null) {
                    selectedOption = item.errorTextRes;
                }

                this.updateRegistration(4, selectedOption);
                bindingFlag6 = ViewDataBinding.safeUnbox(selectedOption != null ? selectedOption.get() : null);
            }
        }

        // Each apply block repeats the mask of the read block that produced its value, so a view
        // is written only when its input was re-read.
        if ((flags & 0x46L) != 0L) {
            ConnectionViewBindings.setCheckBoxState(this.firstCheckBox, bindingFlag5);
        }

        // Bit 64 alone: text styling and click tracking are set up once per full rebind, not on
        // every model change. Each checkbox gets its own listener so onItemClick can tell which
        // one was tapped.
        if ((flags & 0x40L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.firstCheckBox, TextAppearance.Heading3);
            this.mBindingComponent.getAnalyticsAdapter().track(this.firstCheckBox, (String)null, this.falseListener);
            ConnectionViewBindings.applyTextAppearance(this.secondCheckBox, TextAppearance.Heading3);
            this.mBindingComponent.getAnalyticsAdapter().track(this.secondCheckBox, (String)null, this.trueListener);
        }

        // Example: setting a new item sets bit 2, and flags & 0x42 = 2, so all three texts update.
        // A change to optionLabel alone sets bit 4, so only firstCheckBox's checked state is
        // rewritten.
        if ((flags & 0x42L) != 0L) {
            ConnectionViewBindings.setTextFromResource(this.firstCheckBox, bindingFlag2);
            ConnectionViewBindings.setTextFromResource(this.subtitleView, bindingFlag3);
            ConnectionViewBindings.setTextFromResource(this.secondCheckBox, bindingFlag1);
        }

        if ((flags & 0x43L) != 0L) {
            // isErrorVisible drives titleView's visibility, while errorTextRes supplies its text
            // in the block below.
            ConnectionViewBindings.setVisibleOrGone(this.titleView, bindingFlag4);
        }

        if ((flags & 0x52L) != 0L) {
            ConnectionViewBindings.setTextFromResource(this.titleView, bindingFlag6);
        }

        if ((flags & 0x4aL) != 0L) {
            ConnectionViewBindings.setCheckBoxState(this.secondCheckBox, bindingFlag7);
        }

    }

    /**
     * True while any bit is set, including the full-rebind bit the constructor sets.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because every apply mask includes bit 64, so the individual
            // bits would add nothing.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n; for
     * example, slot 3 (optionGroup) sets 8. Only fieldId 0, which data binding uses for a change
     * of the whole object, marks the slot dirty. Returning true tells ViewDataBinding that a
     * rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
            case 0:
                ObservableField<Boolean> field = (ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                break;
            case 1:
                CheckBoxRadioButtonsUiItem item = (CheckBoxRadioButtonsUiItem)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                break;
            case 2:
                ObservableField<Boolean> optionLabel = (ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                break;
            case 3:
                field = (ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                break;
            case 4:
                ObservableField<Integer> selectedOption = (ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 16L;
                        changed = true;
                    }
                }
                break;
            default:
                break;
        }

        return changed;
    }

    /**
     * Variable id 73 is the item and 34 is the listener. Any other id returns false so the caller
     * knows the value was not applied.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (73 == variableId) {
            this.setItem((CheckBoxRadioButtonsUiItem)value);
        } else {
            if (34 != variableId) {
                variableSet = false;
            } else {
                this.setState((CheckBoxListener)value);
            }
        }

        return variableSet;
    }

    /**
     * Sets only bit 32 and registers nothing: the listener is not observed, and executeBindings
     * reads no value for it.
     */
    @Override
    public final void setState(@Nullable CheckBoxListener state) {
        this.mState = state;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Registering slot 1 before storing the item points onFieldChange at the new object; passing
     * null unregisters the old one.
     */
    @Override
    public final void setItem(@Nullable CheckBoxRadioButtonsUiItem item) {
        this.updateRegistration(1, item);
        this.mItem = item;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Reads mState at tap time, so a listener set after binding is still used. A null listener
     * drops the tap, and positions other than 1 and 2 are ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        CheckBoxListener state = null;
        switch(position) {
            case 1:
                state = this.mState;
                if (state != null) {
                    state.onToggled(true);
                }
                break;
            case 2:
                state = this.mState;
                if (state != null) {
                    state.onToggled(false);
                }
        }

    }
}
