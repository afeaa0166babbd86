/*
 * Binds the diagnostic-logs layout to a view model and an observable UI state. Each setter or
 * observed field change ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose mask matches. The
 * state's flag, text, lastCount and count fields are observed in registration slots 0 to 3, and
 * the state object itself in slot 4, so onFieldChange can map a change back to its bit. Typed text
 * flows back into the state through the inverse listener, and the two buttons reach the view model
 * through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.component.ClickTracker;
import androidx.databinding.InverseBindingListener;
import app.binding.listeners.ItemClickCallback;
import com.galrario.features.diagnostic_logs.DiagnosticLogsViewModel;

public final  class DiagnosticLogsBindingImpl extends DiagnosticLogsBindingBase implements ItemClickCallback  {

    /**
     * Maps layout ids to slots 13 to 16 of the 17-entry bindings array, so mapBindings fills those
     * slots too; none of them is passed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_view, 13);
        sViewsWithIds.put(R.id.flipper, 14);
        sViewsWithIds.put(R.id.diagnostic_logs_binding_impl, 15);
        sViewsWithIds.put(R.id.statusToolbar, 16);
    }
    // listeners
    public final InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed text back into uiState.text; without a state the edit is dropped.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            // A local copy makes the null check and the write use the same state object even if
            // setUiState runs in between.
            app.diagnostic.ObservableFieldsState uiState = mUiState;
            if (uiState != null && uiState.text != null) {
                uiState.text.set(text);
            }
        }
    };
    /**
     * Click listeners that call back into onItemClick with their number as sourceId: 2 for the
     * link button, 1 for the primary button.
     */
    public final app.binding.listeners.ClickListener mCallback2;
    public final app.binding.listeners.ClickListener mCallback1;
    // variables
    public long dirtyFlags = -1;

    /**
     * Walks the view tree once and collects 17 views into an array indexed by slot, then hands it
     * to the private constructor.
     */
    public DiagnosticLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout; slots 1 to 12 become the typed view fields of the
     * superclass in the order the casts list them.
     */
    private DiagnosticLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[8]
            , (TextView) bindings[9]
            , (EditText) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        // Fails at construction when no DataBindingComponent is given, because executeBindings
        // calls mBindingComponent.getAnalyticsAdapter().
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // Clears the tags that mapBindings used to locate these views, so they no longer hold
        // binding markers.
        this.primaryButton.setTag(null);
        this.linkButton.setTag(null);
        this.paragraphText.setTag(null);
        this.titleText.setTag(null);
        this.sectionTitleText.setTag(null);
        this.errorText.setTag(null);
        this.countText.setTag(null);
        this.headingText.setTag(null);
        this.bodyText.setTag(null);
        this.boldText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressOverlay.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);

        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them.
        mCallback2 = new app.binding.listeners.ClickListener(this, 2);
        mCallback1 = new app.binding.listeners.ClickListener(this, 1);
        // Sets the one-time setup bit 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId picks the button. Each case reads mViewModel at click time, so a click before a
        // view model is set does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                DiagnosticLogsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Records the press before navigating, so the event is sent even if navigation
                    // leaves the screen.
                    viewModel.trackEvent("Interaction", "Button Press", "Cancel", null);
                    viewModel.navigate(new app.navigation.SimpleNavigation(2));
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DiagnosticLogsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendLogs();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set. The initial value of -1 counts as pending until the
            // first pass clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all bits with 0x40 rather than ORing. Every mask tested in
                // executeBindings includes 0x40, so the next pass refreshes every view and runs
                // the one-time setup.
                dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only ids 34 (view model) and 73 (UI state); any other id returns false and
        // changes nothing.
        if (34 == variableId) {
            setViewModel((DiagnosticLogsViewModel) variable);
        }
        else if (73 == variableId) {
            setUiState((app.diagnostic.ObservableFieldsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiagnosticLogsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in no mask in executeBindings. Setting the view model redraws
            // nothing and only changes what later clicks call.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setUiState(@Nullable app.diagnostic.ObservableFieldsState UiState) {
        // Moves the slot-4 observer from the previous state object to this one, or drops it when
        // UiState is null.
        updateRegistration(4, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 to 3 are the
        // state's fields, 4 is the state itself.
        switch (localFieldId) {
            case 0 :
                return onChangeUiStateFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUiStateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUiStateLastCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeUiStateCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeUiState((app.diagnostic.ObservableFieldsState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiStateFlag(androidx.databinding.ObservableField<java.lang.Boolean> UiStateFlag, int fieldId) {
        // ObservableField.set notifies with fieldId 0. Any other fieldId returns false and marks
        // nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateText(androidx.databinding.ObservableField<java.lang.String> UiStateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateLastCount(androidx.databinding.ObservableField<java.lang.Integer> UiStateLastCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateCount(androidx.databinding.ObservableField<java.lang.Integer> UiStateCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in all four field masks, so a change to the state object rereads flag, text,
     * lastCount and count together.
     */
    private boolean onChangeUiState(app.diagnostic.ObservableFieldsState UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and reset inside the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> uiStateFlag = null;
        androidx.databinding.ObservableField<java.lang.String> uiStateText = null;
        androidx.databinding.ObservableField<java.lang.Integer> uiStateLastCount = null;
        app.diagnostic.ObservableFieldsState uiState = mUiState;
        androidx.databinding.ObservableField<java.lang.Integer> uiStateCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxUiStateLastCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiStateFlag = false;
        java.lang.String uiStateTextGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxUiStateCount = 0;
        java.lang.Integer uiStateCountGet = null;
        java.lang.Integer uiStateLastCountGet = null;

        // 0x5f covers the setup bit, the state bit and the four field bits; if none is set, no
        // state fields are read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: a change to uiState.flag alone sets 0x1. Then 0x1 & 0x51 is nonzero but 0x1
            // & 0x52, 0x54 and 0x58 are zero, so only the progress overlay is updated.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (uiState != null) {
                        // read uiState.flag
                        uiStateFlag = uiState.flag;
                    }
                    // Runs even when the field is null, so the slot-0 observer follows whichever
                    // field object the current state holds, or is removed.
                    updateRegistration(0, uiStateFlag);


                    if (uiStateFlag != null) {
                        // read uiState.flag.get()
                        androidxDatabindingViewDataBindingSafeUnboxUiStateFlag = androidx.databinding.ViewDataBinding.safeUnbox(uiStateFlag.get());
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (uiState != null) {
                        // read uiState.text
                        uiStateText = uiState.text;
                    }
                    updateRegistration(1, uiStateText);


                    if (uiStateText != null) {
                        // read uiState.text.get()
                        uiStateTextGet = uiStateText.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (uiState != null) {
                        // read uiState.lastCount
                        uiStateLastCount = uiState.lastCount;
                    }
                    updateRegistration(2, uiStateLastCount);


                    if (uiStateLastCount != null) {
                        // read uiState.lastCount.get()
                        uiStateLastCountGet = uiStateLastCount.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(uiState.lastCount.get())
                        androidxDatabindingViewDataBindingSafeUnboxUiStateLastCount = androidx.databinding.ViewDataBinding.safeUnbox(uiStateLastCountGet);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (uiState != null) {
                        // read uiState.count
                        uiStateCount = uiState.count;
                    }
                    updateRegistration(3, uiStateCount);


                    if (uiStateCount != null) {
                        // read uiState.count.get()
                        uiStateCountGet = uiStateCount.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(uiState.count.get())
                        androidxDatabindingViewDataBindingSafeUnboxUiStateCount = androidx.databinding.ViewDataBinding.safeUnbox(uiStateCountGet);
            }
        }
        // Runs on the first pass and after invalidateAll: it attaches listeners and fixed text
        // styles that no state change affects.
        if ((dirtyFlags & 0x40L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
            // Installs the inverse listener, so every text change in inputField is written back to
            // uiState.text. That write sets bit 0x2 and rebinds the field's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFieldandroidTextAttrChanged);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.primaryButton, app.ui.TextAppearance.ButtonNormal);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.linkButton, app.ui.TextAppearance.Link);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.paragraphText, app.ui.TextAppearance.Paragraph);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.titleText, app.ui.TextAppearance.Heading1);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.sectionTitleText, app.ui.TextAppearance.Heading3);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.errorText, app.ui.TextAppearance.Paragraph);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.countText, app.ui.TextAppearance.Paragraph);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.headingText, app.ui.TextAppearance.Heading3);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.bodyText, app.ui.TextAppearance.Paragraph);
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.boldText, app.ui.TextAppearance.ParagraphBold);


            // The link button's click goes through the analytics adapter with mCallback2, while
            // the primary button gets mCallback1 directly.
            mBindingComponent.getAnalyticsAdapter().track((this.linkButton), null, mCallback2);

        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Uses the unboxed flag, so a null or missing flag is false.
            app.ui.binding.ConnectionViewBindings.setVisibleOrInvisible(this.progressOverlay, androidxDatabindingViewDataBindingSafeUnboxUiStateFlag);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, uiStateTextGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            app.ui.binding.ViewBindingsKt.bindTextResource(this.errorText, androidxDatabindingViewDataBindingSafeUnboxUiStateLastCount);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Receives the ObservableField itself, not its value, so a null count field passes
            // null through.
            app.ui.binding.ConnectionViewBindings.bindEditTextBackground(this.inputField, uiStateCount);
            app.ui.binding.ViewBindingsKt.bindTextResource(this.countText, androidxDatabindingViewDataBindingSafeUnboxUiStateCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): uiState.flag
        flag 1 (0x2L): uiState.text
        flag 2 (0x4L): uiState.lastCount
        flag 3 (0x8L): uiState.count
        flag 4 (0x10L): uiState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
