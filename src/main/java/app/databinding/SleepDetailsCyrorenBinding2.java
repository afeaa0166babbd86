/*
 * Binds the sleep details screen to a connection state model and a screen view model. Four
 * observable integer fields of the state become text resources on a button and three text views,
 * and the state's goal item is passed to an evaluation bar. Each input owns a dirty bit: 0x1 the
 * state object, 0x2 to 0x10 its message, subtitle, title and status fields, 0x20 the view model,
 * and 0x40 a full invalidation. Setters and observer callbacks only set bits and request a rebind;
 * executeBindings reads the mask once and updates each view whose mask overlaps it. The view model
 * is never bound to a view and is read only in onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.connection.viewmodel.ConnectionStateViewModel;
import app.evaluation.ui.GoalUiItem;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.ViewBindingsKt;
import app.ui.TextAppearance;

import com.galrario.features.sleep.cyroren.sleep_details.SleepDetailsCyrorenViewModel;
import com.galrario.uiComponents.evaluationBar.EvaluationBar;

public final class SleepDetailsCyrorenBinding2 extends SleepDetailsCyrorenBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar2, 7);
        sViewsWithIds.put(R.id.action_list_binding_2, 8);
        sViewsWithIds.put(R.id.divider2, 9);
    }
    /**
     * Click listener built with callback id 1 around this binding; it is handed to the analytics
     * adapter for actionButton during each full rebind.
     */
    public final ClickListener mCallback2;

    public SleepDetailsCyrorenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects ten views from the inflated root: slot 0 is the root
        // ConstraintLayout, slots 1 to 6 the bound widgets passed to the superclass, and 7 to 9
        // the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SleepDetailsCyrorenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[6]
            , (EvaluationBar) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (Toolbar) bindings[7]
            , (TextView) bindings[1]
            );
        // A binding component is required because executeBindings calls
        // mBindingComponent.getAnalyticsAdapter(); this check fails early when none was supplied.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.evaluationBar.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.headerText.setTag(null);
        // After the views' tags are cleared, setRootTag marks the root with this binding.
        setRootTag(root);
        mCallback2 = new ClickListener(this, 1);
        // Runs after the field initializer, so the all-ones starting mask is replaced by 0x40 and
        // the first pass binds everything once.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 alone still overlaps every mask tested in executeBindings, including 0x5f,
                // so a full rebind follows.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65 selects the connection state and 64 the view model; other ids leave the binding
        // untouched and return false.
        if (65 == variableId) {
            setUiState((ConnectionStateViewModel) variable);
        }
        else if (64 == variableId) {
            setViewModel((SleepDetailsCyrorenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUiState(@Nullable ConnectionStateViewModel UiState) {
        // Slot 0 observes the state object itself, so a change notified on it sets 0x1 and causes
        // its four fields to be read again.
        updateRegistration(0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable SleepDetailsCyrorenViewModel ViewModel) {
        // No observable registration is made for the view model, and bit 0x20 lies outside every
        // mask executeBindings tests, so this setter changes no view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the bits 0x1, 0x2, 0x4, 0x8 and 0x10 set by the handlers below; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((ConnectionStateViewModel) object, fieldId);
            case 1 :
                return onChangeUiStateMessageField((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeUiStateSubtitleField((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeUiStateTitleField((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeUiStateStatusField((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0 and otherwise returns false, leaving the mask as
     * it was.
     */
    private boolean onChangeUiState(ConnectionStateViewModel UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateMessageField(ObservableField<Integer> UiStateMessageField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateSubtitleField(ObservableField<Integer> UiStateSubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateTitleField(ObservableField<Integer> UiStateTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateStatusField(ObservableField<Integer> UiStateStatusField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock so that a change arriving during this
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectionStateViewModel uiState = mUiState;
        int androidxDatabindingViewDataBindingSafeUnboxUiStateStatusFieldGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUiStateMessageFieldGet;
        int androidxDatabindingViewDataBindingSafeUnboxUiStateSubtitleFieldGet;
        GoalUiItem uiStateGoalItem;
        int androidxDatabindingViewDataBindingSafeUnboxUiStateTitleFieldGet;

        // 0x5f covers every bit except 0x20, so a pass caused only by setViewModel skips all field
        // reads and falls to the zeroing branch.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<Integer> uiStateMessageField = null;
                if (uiState != null) {
                    uiStateMessageField = uiState.messageField;
                }
                // Re-registering slot 1 moves observation to the current state's message field;
                // when the state is null the argument is null and the slot stops observing.
                updateRegistration(1, uiStateMessageField);
                // safeUnbox turns a null Integer into 0, so a missing field or empty value hands
                // resource id 0 to bindTextResource.
                androidxDatabindingViewDataBindingSafeUnboxUiStateMessageFieldGet = ViewDataBinding.safeUnbox(uiStateMessageField != null ? uiStateMessageField.get() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxUiStateMessageFieldGet = 0;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableField<Integer> uiStateSubtitleField = null;
                if (uiState != null) {
                    uiStateSubtitleField = uiState.subtitleField;
                }
                updateRegistration(2, uiStateSubtitleField);
                androidxDatabindingViewDataBindingSafeUnboxUiStateSubtitleFieldGet = ViewDataBinding.safeUnbox(uiStateSubtitleField != null ? uiStateSubtitleField.get() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxUiStateSubtitleFieldGet = 0;
            }
            // The goal item is read straight from the state's actionHandler field without
            // observation, so it refreshes only when 0x1 or 0x40 is set.
            if ((dirtyFlags & 0x41L) != 0 && uiState != null) {
                uiStateGoalItem = uiState.actionHandler;
            } else {
                uiStateGoalItem = null;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField<Integer> uiStateTitleField = null;
                if (uiState != null) {
                    uiStateTitleField = uiState.titleField;
                }
                updateRegistration(3, uiStateTitleField);
                androidxDatabindingViewDataBindingSafeUnboxUiStateTitleFieldGet = ViewDataBinding.safeUnbox(uiStateTitleField != null ? uiStateTitleField.get() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxUiStateTitleFieldGet = 0;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableField<Integer> uiStateStatusField = null;
                if (uiState != null) {
                    uiStateStatusField = uiState.statusField;
                }
                updateRegistration(4, uiStateStatusField);
                // When 0x51 is clear the status value keeps its initial 0, and headerText is not
                // bound in that pass anyway.
                androidxDatabindingViewDataBindingSafeUnboxUiStateStatusFieldGet = ViewDataBinding.safeUnbox(uiStateStatusField != null ? uiStateStatusField.get() : null);
            }
        } else {
            // Reached only when no bit of 0x5f is set, in which case no later test matches either,
            // so these zeros exist only to satisfy definite assignment.
            androidxDatabindingViewDataBindingSafeUnboxUiStateStatusFieldGet = 0;
            androidxDatabindingViewDataBindingSafeUnboxUiStateMessageFieldGet = 0;
            androidxDatabindingViewDataBindingSafeUnboxUiStateSubtitleFieldGet = 0;
            androidxDatabindingViewDataBindingSafeUnboxUiStateTitleFieldGet = 0;
            uiStateGoalItem = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Fixed styling and click tracking run only on a full invalidation, not when state
            // fields change.
            ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonNormal);
            mBindingComponent.getAnalyticsAdapter().track(this.actionButton, null, mCallback2);
            ConnectionViewBindings.applyTextAppearance(this.primaryText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.secondaryText, TextAppearance.Heading2);
            ConnectionViewBindings.applyTextAppearance(this.headerText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.tertiaryText, TextAppearance.Heading3);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The field names and views do not line up by name: the subtitle field feeds
            // primaryText, the title field feeds secondaryText, and the status field feeds headerText.
            ViewBindingsKt.bindTextResource(this.actionButton, androidxDatabindingViewDataBindingSafeUnboxUiStateMessageFieldGet);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            EvaluationBar evaluationBar = this.evaluationBar;
            // A null goal item skips setup, so the bar keeps whatever it showed before.
            if (evaluationBar != null && uiStateGoalItem != null) {
                evaluationBar.setup(uiStateGoalItem);
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Example: subtitleField changes, onFieldChange sets 0x4, and 0x4 & 0x45 is nonzero,
            // so only primaryText is rebound while the other views keep their text.
            ViewBindingsKt.bindTextResource(this.primaryText, androidxDatabindingViewDataBindingSafeUnboxUiStateSubtitleFieldGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindingsKt.bindTextResource(this.secondaryText, androidxDatabindingViewDataBindingSafeUnboxUiStateTitleFieldGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingsKt.bindTextResource(this.headerText, androidxDatabindingViewDataBindingSafeUnboxUiStateStatusFieldGet);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position and view are ignored; with a view model present it tracks an Interaction /
        // Button Press event labelled Upload data while the state is loading and Device settings
        // otherwise.
        boolean viewModelJavaLangObjectNull = false;
        SleepDetailsCyrorenViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.trackEvent("Interaction", "Button Press", viewModel.getUiState().loading ? "Upload data" : "Device settings", null);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
