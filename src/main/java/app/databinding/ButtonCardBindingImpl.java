/*
 * Binds a VelteNiaUiItem view state and a TooltipView listener to the card's views. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the lock, re-reads only the viewState fields whose bit
 * (or the viewState or full-invalidation bit) is set, re-registers observers on them, and pushes
 * the values into the views. Button clicks go through mboundView4, which is created with this
 * binding as its callback, to onItemClick. That method reads mListener at click time, so a new
 * listener needs no view rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.ViewBindingsKt;
import com.galrario.uiComponents.buttons.secondary.smallNoIcon.ButtonSecondarySmallNoIcon;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.sleep.cyroren.TooltipView;
import app.veltenia.ui.VelteNiaUiItem;
import app.ui.TextAppearance;

public final class ButtonCardBindingImpl extends ButtonCardBinding implements ItemClickCallback {

    /**
     * Click adapter with source id 1, handed to the analytics adapter on a full rebind so that
     * button clicks are routed back to this binding.
     */
    public final ClickListener mboundView4;

    public ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 tagged views into an array, and the private constructor casts
        // slots 0 to 4 to their widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ButtonSecondarySmallNoIcon) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Throws if no ClickTracker binding component was supplied, because executeBindings
        // dereferences mBindingComponent to get the analytics adapter.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // The binding tags are cleared once the views are mapped, so they do not stay on the
        // views.
        this.button.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        mboundView4 = new ClickListener(this, 1);
        // Schedules the first bind with only the full-invalidation bit set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every branch mask in executeBindings includes it, so a full
                // rebind refreshes every view even though no variable bit is set.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that this layout has no such variable. A
        // value of the wrong type for 34 or 73 throws ClassCastException at the cast.
        if (34 == variableId) {
            setListener((TooltipView) variable);
        }
        else if (73 == variableId) {
            setViewState((VelteNiaUiItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setListener(TooltipView Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 is in no branch mask of executeBindings, so a new listener changes no view
            // and only matters at the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setViewState(VelteNiaUiItem ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so a new viewState makes executeBindings
            // re-read all four observable fields and move their observers to the new object.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is titleRes,
        // 1 is subtitleRes, 2 is canEdit and 3 is imageRes. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewStateTitleRes((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewStateSubtitleRes((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewStateCanEdit((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewStateImageRes((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewStateTitleRes(ObservableField<Integer> ViewStateTitleRes, int fieldId) {
        // fieldId 0 means the whole ObservableField value changed. Other property ids return
        // false, so the data binding library requests no rebind for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateSubtitleRes(ObservableField<Integer> ViewStateSubtitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateCanEdit(ObservableField<Boolean> ViewStateCanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateImageRes(ObservableField<Integer> ViewStateImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means that changes arriving during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewStateSubtitleResGet = null;
        VelteNiaUiItem viewState = this.mViewState;
        int viewStateSubtitleResGetViewStateSubtitleResGetViewDataBindingSafeUnboxViewStateSubtitleRes = 0;
        ObservableField<Boolean> viewStateCanEdit = null;
        Boolean viewStateCanEditGet = null;
        Integer viewStateTitleResGet = null;
        ObservableField<Integer> viewStateSubtitleRes = null;
        ObservableField<Integer> viewStateImageRes = null;
        int viewStateTitleResGetViewDataBindingSafeUnbox = 0;
        boolean viewStateCanEditGetViewDataBindingSafeUnbox = false;
        Integer viewStateImageResGet = null;
        ObservableField<Integer> viewStateTitleRes = null;

        // 0x6f is every bit except the listener's 0x10, so this whole read block is skipped when
        // only the listener changed.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewState != null) {
                    // read viewState.titleRes
                    viewStateTitleRes = viewState.getTitleRes();
                }
                // Registering even when viewStateTitleRes is null drops the observer on the
                // previous viewState's field. Slots 1 to 3 below work the same way.
                updateRegistration(0, viewStateTitleRes);


                if (viewStateTitleRes != null) {
                    // read viewState.titleRes.get()
                    viewStateTitleResGet = viewStateTitleRes.get();
                }


                // read ViewDataBinding.safeUnbox(viewState.titleRes.get())
                viewStateTitleResGetViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewStateTitleResGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewState != null) {
                    // read viewState.subtitleRes
                    viewStateSubtitleRes = viewState.getSubtitleRes();
                }
                updateRegistration(1, viewStateSubtitleRes);


                if (viewStateSubtitleRes != null) {
                    // read viewState.subtitleRes.get()
                    viewStateSubtitleResGet = viewStateSubtitleRes.get();
                }


                // read ViewDataBinding.safeUnbox(viewState.subtitleRes.get())
                viewStateSubtitleResGetViewStateSubtitleResGetViewDataBindingSafeUnboxViewStateSubtitleRes = ViewDataBinding.safeUnbox(viewStateSubtitleResGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewState != null) {
                    // read viewState.canEdit
                    viewStateCanEdit = viewState.getCanEdit();
                }
                updateRegistration(2, viewStateCanEdit);


                if (viewStateCanEdit != null) {
                    // read viewState.canEdit.get()
                    viewStateCanEditGet = viewStateCanEdit.get();
                }


                // read ViewDataBinding.safeUnbox(viewState.canEdit.get())
                viewStateCanEditGetViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewStateCanEditGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewState != null) {
                    // read viewState.imageRes
                    viewStateImageRes = viewState.getImageRes();
                }
                updateRegistration(3, viewStateImageRes);


                // imageRes is not unboxed, so viewStateImageResGet stays null when viewState or
                // its value is null, and the drawable setter receives that null.
                if (viewStateImageRes != null) {
                    // read viewState.imageRes.get()
                    viewStateImageResGet = viewStateImageRes.get();
                }
        }
        }
        // 0x64 covers canEdit, viewState and full invalidation. For example, a new viewState
        // (0x20) reaches this branch, while a titleRes change alone (0x1) does not.
        if ((dirtyFlags & 0x64L) != 0) {

            ConnectionViewBindings.setVisibleOrGone(this.button, viewStateCanEditGetViewDataBindingSafeUnbox);
        }
        // Analytics tracking and the text appearances depend on no variable, so they run only on a
        // full invalidation such as the first bind.
        if ((dirtyFlags & 0x40L) != 0) {

            mBindingComponent.getAnalyticsAdapter().track(this.button, null, this.mboundView4);
            ConnectionViewBindings.applyTextAppearance(this.title, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.subtitle, TextAppearance.Heading2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ConnectionViewBindings.setImageDrawableFromId(this.icon, viewStateImageResGet);
        }
        // 0x62 fires on a subtitleRes change, a new viewState or a full invalidation, and applies
        // the value read from subtitleRes.
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingsKt.bindTextResource(this.title, viewStateSubtitleResGetViewStateSubtitleResGetViewDataBindingSafeUnboxViewStateSubtitleRes);
        }
        // 0x61 is the titleRes counterpart of the branch above and applies the value read from
        // titleRes.
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingsKt.bindTextResource(this.subtitle, viewStateTitleResGetViewDataBindingSafeUnbox);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        TooltipView listener = this.mListener;



        if (listener != null) {


            listener.onBack();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState.titleRes
        flag 1 (0x2L): viewState.subtitleRes
        flag 2 (0x4L): viewState.canEdit
        flag 3 (0x8L): viewState.imageRes
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewState
        flag 6 (0x40L): null
    flag mapping end*/
}
