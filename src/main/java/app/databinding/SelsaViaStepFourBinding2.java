/*
 * Binds a form step's views to a StepFourUiState handler and a SelsaViaStepFourViewModel. Setters
 * and change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits and reads only the handler values whose bits are set. It
 * re-registers observers on each ObservableField and on the item that field holds, then pushes the
 * results into the views. Clicks on five views reach onItemClick through ClickListener ids and
 * call into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.chart.FeatureFlags;
import app.functions.TitledEditTextUiItem;
import app.list.CallbackOutcome;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.ui.checkbox.CheckBoxRadioButtonsUiItem;
import app.enummap4.DateOfBirthAlertAction;
import app.enummap4.StepFourUiState;

import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel;
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.checkBoxRadioButtons.CheckBoxRadioButtons;
import com.galrario.uiComponents.titledEditText.TitledEditText;

/**
 * Implements ItemClickCallback so each ClickListener built with this binding as its target can
 * route its id back into onItemClick.
 */
public final class SelsaViaStepFourBinding2 extends SelsaViaStepFourBinding implements ItemClickCallback {

    // Views that carry an id but no binding expression, mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 18 and 19 are the last two of the 20 slots mapBindings fills in the public
        // constructor.
        sViewsWithIds.put(R.id.progressIndicator, 18);
        sViewsWithIds.put(R.id.dividerView, 19);
    }
    /**
     * Bit n stands for local field slot n (0 to 16), 0x20000 for a new view model and 0x40000 for
     * a full rebind. The initial -1 is replaced by 0x40000 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Not a superclass field, so the constructor assigns it itself from slot 5.
     */
    @NonNull
    public final ScrollView scrollView;
    // Click listeners; each id is dispatched to onItemClick
    public final ClickListener closeClickListener;
    public final ClickListener primaryButtonClickListener;
    public final ClickListener firstNameClickListener;
    public final ClickListener phoneClickListener;
    public final ClickListener notesClickListener;

    public SelsaViaStepFourBinding2(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects its views into a 20-entry array, placing ids
        // from sViewsWithIds at their mapped indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SelsaViaStepFourBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the superclass constructor's parameter types in parameter order. Slot
        // 0, the root ConstraintLayout, is not passed on and is used only to clear its tag.
        super(bindingComponent, root, (ImageView) bindings[3], (ButtonPrimaryLargeNoIcon) bindings[16],
                (View) bindings[4], (TextView) bindings[15], (Group) bindings[17], (TitledEditText) bindings[10],
                (TitledEditText) bindings[11], (TitledEditText) bindings[8], (TitledEditText) bindings[12],
                (TitledEditText) bindings[9], (CheckBoxRadioButtons) bindings[14], (TitledEditText) bindings[13],
                (Toolbar) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2]);
        // executeBindings calls mBindingComponent.getAnalyticsAdapter() without a null check, so a
        // missing ClickTracker component fails here at construction instead.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // Clears the tags mapBindings used to locate each bound view, leaving the tag free for
        // other use.
        imageView.setTag(null);
        submitButton.setTag(null);
        divider.setTag(null);
        titleText.setTag(null);
        formGroup.setTag(null);
        firstNameField.setTag(null);
        lastNameField.setTag(null);
        emailField.setTag(null);
        phoneField.setTag(null);
        addressField.setTag(null);
        optionsGroup.setTag(null);
        notesField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        scrollView = (ScrollView) bindings[5];
        scrollView.setTag(null);
        toolbar.setTag(null);
        headerText.setTag(null);
        descriptionText.setTag(null);
        errorText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The ids are the case labels in onItemClick: 1 on imageView, 2 on firstNameField, 3 on
        // phoneField, 4 on notesField and 5 on submitButton. They do not follow field order.
        closeClickListener = new ClickListener(this, 1);
        primaryButtonClickListener = new ClickListener(this, 5);
        firstNameClickListener = new ClickListener(this, 2);
        phoneClickListener = new ClickListener(this, 3);
        notesClickListener = new ClickListener(this, 4);
        // Must come after the listeners are created. It sets 0x40000, a bit inside every mask
        // executeBindings tests, so the first pass binds all values and attaches those listeners.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The handler and view model are read once, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        StepFourUiState handler = mHandler;
        SelsaViaStepFourViewModel viewModel = mViewModel;
        boolean handlerLoadingGet;
        boolean notHandlerLoadingGet;
        TitledEditTextUiItem handlerLastNameItemGet;
        boolean handlerTitleVisibleGet;
        boolean notHandlerFieldsLocked;
        TitledEditTextUiItem handlerFirstNameItemGet;
        TitledEditTextUiItem handlerEmailItemGet;
        TitledEditTextUiItem handlerPhoneItemGet;
        TitledEditTextUiItem handlerAddressItemGet;
        TitledEditTextUiItem handlerNotesItemGet;
        CheckBoxRadioButtonsUiItem handlerOptionsItemGet;

        // 0x5ffff covers bits 0 to 16 plus 0x40000 but not 0x20000. A change that only replaces
        // the view model therefore skips every handler read and takes the default branch.
        if ((dirtyFlags & 0x5ffffL) != 0L) {
            // 0x40014 means a full rebind, a new handler (0x10) or a loading change (0x4).
            if ((dirtyFlags & 0x40014L) != 0L) {
                ObservableField<Boolean> handlerLoading = null;
                if (handler != null) {
                    handlerLoading = handler.isLoading();
                }
                // Moves the slot-2 observer onto the current field and drops the previous one. A
                // later change on the field calls onFieldChange(2), which sets 0x4.
                updateRegistration(2, handlerLoading);
                // safeUnbox maps null to false, so a null handler or empty field counts as not
                // loading and notHandlerLoadingGet becomes true.
                handlerLoadingGet = ViewDataBinding.safeUnbox(handlerLoading != null ? handlerLoading.get() : null);
                notHandlerLoadingGet = !handlerLoadingGet;
            } else {
                handlerLoadingGet = false;
                notHandlerLoadingGet = false;
            }
            // Two-level observation: the field from getEmail sits in slot 5 (0x20) and the item it
            // holds in slot 15 (0x8000). A change to either, a new handler or a full rebind
            // rereads it for lastNameField.
            if ((dirtyFlags & 0x48030L) != 0L) {
                ObservableField<TitledEditTextUiItem> handlerLastNameItem = null;
                if (handler != null) {
                    handlerLastNameItem = handler.getEmail();
                }
                updateRegistration(5, handlerLastNameItem);
                handlerLastNameItemGet = null;
                if (handlerLastNameItem != null) {
                    handlerLastNameItemGet = handlerLastNameItem.get();
                }
                // Registering the held item as well means a change inside the item reruns this
                // block even when the field keeps the same reference.
                updateRegistration(15, handlerLastNameItemGet);
            } else {
                handlerLastNameItemGet = null;
            }
            // isScreenErrorVisible, observed in slot 7, drives only titleText visibility.
            if ((dirtyFlags & 0x40090L) != 0L) {
                ObservableField<Boolean> handlerTitleVisible = null;
                if (handler != null) {
                    handlerTitleVisible = handler.isScreenErrorVisible();
                }
                updateRegistration(7, handlerTitleVisible);
                handlerTitleVisibleGet = ViewDataBinding.safeUnbox(handlerTitleVisible != null ? handlerTitleVisible.get() : null);
            } else {
                handlerTitleVisibleGet = false;
            }
            // isDemoMode is read directly and not observed, so it refreshes only on a new handler
            // or a full rebind. Example: a null handler gives false, so notHandlerFieldsLocked is
            // true and the three fields stay focusable.
            if ((dirtyFlags & 0x40010L) != 0L) {
                notHandlerFieldsLocked = !(handler != null ? handler.isDemoMode() : false);
            } else {
                notHandlerFieldsLocked = false;
            }
            // Same pattern for getSexAtBirth: field in slot 8 (0x100), item in slot 10 (0x400),
            // feeding optionsGroup.
            if ((dirtyFlags & 0x40510L) != 0L) {
                ObservableField<CheckBoxRadioButtonsUiItem> handlerOptionsItem = null;
                if (handler != null) {
                    handlerOptionsItem = handler.getSexAtBirth();
                }
                updateRegistration(8, handlerOptionsItem);
                handlerOptionsItemGet = null;
                if (handlerOptionsItem != null) {
                    handlerOptionsItemGet = handlerOptionsItem.get();
                }
                updateRegistration(10, handlerOptionsItemGet);
            } else {
                handlerOptionsItemGet = null;
            }
            // getWeight: field in slot 9 (0x200), item in slot 6 (0x40), feeding notesField.
            if ((dirtyFlags & 0x40250L) != 0L) {
                ObservableField<TitledEditTextUiItem> handlerNotesItem = null;
                if (handler != null) {
                    handlerNotesItem = handler.getWeight();
                }
                updateRegistration(9, handlerNotesItem);
                handlerNotesItemGet = null;
                if (handlerNotesItem != null) {
                    handlerNotesItemGet = handlerNotesItem.get();
                }
                updateRegistration(6, handlerNotesItemGet);
            } else {
                handlerNotesItemGet = null;
            }
            // getDateOfBirth: field in slot 12 (0x1000), item in slot 3 (0x8), feeding
            // firstNameField.
            if ((dirtyFlags & 0x41018L) != 0L) {
                ObservableField<TitledEditTextUiItem> handlerFirstNameItem = null;
                if (handler != null) {
                    handlerFirstNameItem = handler.getDateOfBirth();
                }
                updateRegistration(12, handlerFirstNameItem);
                handlerFirstNameItemGet = null;
                if (handlerFirstNameItem != null) {
                    handlerFirstNameItemGet = handlerFirstNameItem.get();
                }
                updateRegistration(3, handlerFirstNameItemGet);
            } else {
                handlerFirstNameItemGet = null;
            }
            // getFirstName: field in slot 13 (0x2000), item in slot 1 (0x2), feeding emailField.
            if ((dirtyFlags & 0x42012L) != 0L) {
                ObservableField<TitledEditTextUiItem> handlerEmailItem = null;
                if (handler != null) {
                    handlerEmailItem = handler.getFirstName();
                }
                updateRegistration(13, handlerEmailItem);
                handlerEmailItemGet = null;
                if (handlerEmailItem != null) {
                    handlerEmailItemGet = handlerEmailItem.get();
                }
                updateRegistration(1, handlerEmailItemGet);
            } else {
                handlerEmailItemGet = null;
            }
            // getHeight: field in slot 14 (0x4000), item in slot 0 (0x1), feeding phoneField.
            if ((dirtyFlags & 0x44011L) != 0L) {
                ObservableField<TitledEditTextUiItem> handlerPhoneItem = null;
                if (handler != null) {
                    handlerPhoneItem = handler.getHeight();
                }
                updateRegistration(14, handlerPhoneItem);
                handlerPhoneItemGet = null;
                if (handlerPhoneItem != null) {
                    handlerPhoneItemGet = handlerPhoneItem.get();
                }
                updateRegistration(0, handlerPhoneItemGet);
            } else {
                handlerPhoneItemGet = null;
            }
            // getLastName: field in slot 16 (0x10000), item in slot 11 (0x800), feeding
            // addressField.
            if ((dirtyFlags & 0x50810L) != 0L) {
                ObservableField<TitledEditTextUiItem> handlerAddressItem = null;
                if (handler != null) {
                    handlerAddressItem = handler.getLastName();
                }
                updateRegistration(16, handlerAddressItem);
                handlerAddressItemGet = null;
                if (handlerAddressItem != null) {
                    handlerAddressItemGet = handlerAddressItem.get();
                }
                updateRegistration(11, handlerAddressItemGet);
            } else {
                handlerAddressItemGet = null;
            }
        } else {
            // These defaults satisfy definite assignment and are never written to views. Every
            // later block that reads them tests a mask inside 0x5ffff, and that mask was zero
            // here.
            handlerAddressItemGet = null;
            handlerEmailItemGet = null;
            handlerPhoneItemGet = null;
            handlerLoadingGet = false;
            handlerLastNameItemGet = null;
            notHandlerLoadingGet = false;
            handlerTitleVisibleGet = false;
            notHandlerFieldsLocked = false;
            handlerOptionsItemGet = null;
            handlerNotesItemGet = null;
            handlerFirstNameItemGet = null;
        }

        // Runs only on a full rebind. It attaches the five click listeners through the binding
        // component's analytics adapter and sets fixed text appearances. It also makes the three
        // click-driven fields non-focusable.
        if ((dirtyFlags & 0x40000L) != 0L) {
            mBindingComponent.getAnalyticsAdapter().track(imageView, null, closeClickListener);
            mBindingComponent.getAnalyticsAdapter().track(submitButton, null, primaryButtonClickListener);
            firstNameField.setIsFocusable(false);
            mBindingComponent.getAnalyticsAdapter().track(firstNameField, null, firstNameClickListener);
            phoneField.setIsFocusable(false);
            mBindingComponent.getAnalyticsAdapter().track(phoneField, null, phoneClickListener);
            notesField.setIsFocusable(false);
            mBindingComponent.getAnalyticsAdapter().track(notesField, null, notesClickListener);
            ConnectionViewBindings.applyTextAppearance(headerText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(descriptionText, TextAppearance.Heading1);
            ConnectionViewBindings.applyTextAppearance(errorText, TextAppearance.Heading3);
        }
        // formGroup gets the loading flag, while divider, scrollView and toolbar get its negation,
        // so the two sets always receive opposite values.
        if ((dirtyFlags & 0x40014L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(divider, notHandlerLoadingGet);
            ConnectionViewBindings.setVisibleOrGone(formGroup, handlerLoadingGet);
            ConnectionViewBindings.setVisibleOrGone(scrollView, notHandlerLoadingGet);
            ConnectionViewBindings.setVisibleOrGone(toolbar, notHandlerLoadingGet);
        }
        if ((dirtyFlags & 0x40090L) != 0L) {
            // titleText receives the unboxed flag, which is false when the handler or its field is
            // null.
            ConnectionViewBindings.setVisibleOrGone(titleText, handlerTitleVisibleGet);
        }
        if ((dirtyFlags & 0x41018L) != 0L) {
            // Passes null when the handler or its field is null.
            firstNameField.setTitledEditTextUiItem(handlerFirstNameItemGet);
        }
        // In demo mode notHandlerFieldsLocked is false, so these three fields become
        // non-focusable; otherwise they are focusable.
        if ((dirtyFlags & 0x40010L) != 0L) {
            lastNameField.setIsFocusable(notHandlerFieldsLocked);
            emailField.setIsFocusable(notHandlerFieldsLocked);
            addressField.setIsFocusable(notHandlerFieldsLocked);
        }
        if ((dirtyFlags & 0x48030L) != 0L) {
            lastNameField.setTitledEditTextUiItem(handlerLastNameItemGet);
        }
        if ((dirtyFlags & 0x42012L) != 0L) {
            emailField.setTitledEditTextUiItem(handlerEmailItemGet);
        }
        if ((dirtyFlags & 0x44011L) != 0L) {
            phoneField.setTitledEditTextUiItem(handlerPhoneItemGet);
        }
        if ((dirtyFlags & 0x50810L) != 0L) {
            addressField.setTitledEditTextUiItem(handlerAddressItemGet);
        }
        // 0x60000 reruns on a new view model or a full rebind, passing the view model (possibly
        // null) to optionsGroup as its interaction target.
        if ((dirtyFlags & 0x60000L) != 0L) {
            optionsGroup.setCheckBoxRadioButtonsUiInteraction(viewModel);
        }
        if ((dirtyFlags & 0x40510L) != 0L) {
            optionsGroup.setCheckBoxRadioButtonsUiItem(handlerOptionsItemGet);
        }
        if ((dirtyFlags & 0x40250L) != 0L) {
            notesField.setTitledEditTextUiItem(handlerNotesItemGet);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x40000 right after construction.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40000 alone lies in every mask and any finer
                // pending bits add nothing.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerPhoneItemGet((TitledEditTextUiItem) object, fieldId);
            case 1 :
                return onChangeHandlerEmailItemGet((TitledEditTextUiItem) object, fieldId);
            case 2 :
                return onChangeHandlerLoading((ObservableField<?>) object, fieldId);
            case 3 :
                return onChangeHandlerFirstNameItemGet((TitledEditTextUiItem) object, fieldId);
            case 4 :
                return onChangeHandler((StepFourUiState) object, fieldId);
            case 5 :
                return onChangeHandlerLastNameItem((ObservableField<?>) object, fieldId);
            case 6 :
                return onChangeHandlerNotesItemGet((TitledEditTextUiItem) object, fieldId);
            case 7 :
                return onChangeHandlerTitleVisible((ObservableField<?>) object, fieldId);
            case 8 :
                return onChangeHandlerOptionsItem((ObservableField<?>) object, fieldId);
            case 9 :
                return onChangeHandlerNotesItem((ObservableField<?>) object, fieldId);
            case 10 :
                return onChangeHandlerOptionsItemGet((CheckBoxRadioButtonsUiItem) object, fieldId);
            case 11 :
                return onChangeHandlerAddressItemGet((TitledEditTextUiItem) object, fieldId);
            case 12 :
                return onChangeHandlerFirstNameItem((ObservableField<?>) object, fieldId);
            case 13 :
                return onChangeHandlerEmailItem((ObservableField<?>) object, fieldId);
            case 14 :
                return onChangeHandlerPhoneItem((ObservableField<?>) object, fieldId);
            case 15 :
                return onChangeHandlerLastNameItemGet((TitledEditTextUiItem) object, fieldId);
            case 16 :
                return onChangeHandlerAddressItem((ObservableField<?>) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Every onChange method below has this shape. On fieldId 0 it ORs in its slot's bit under the
     * lock and returns true, which tells ViewDataBinding to request a rebind.
     */
    private boolean onChangeHandlerPhoneItemGet(TitledEditTextUiItem phoneItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerEmailItemGet(TitledEditTextUiItem emailItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerLoading(ObservableField<?> handlerLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerFirstNameItemGet(TitledEditTextUiItem firstNameItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 is part of every handler mask, so a whole-object change on the handler rereads all of
     * its values.
     */
    private boolean onChangeHandler(StepFourUiState handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerLastNameItem(ObservableField<?> handlerLastNameItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerNotesItemGet(TitledEditTextUiItem notesItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerTitleVisible(ObservableField<?> handlerTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerOptionsItem(ObservableField<?> handlerOptionsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerNotesItem(ObservableField<?> handlerNotesItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerOptionsItemGet(CheckBoxRadioButtonsUiItem optionsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerAddressItemGet(TitledEditTextUiItem addressItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerFirstNameItem(ObservableField<?> handlerFirstNameItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerEmailItem(ObservableField<?> handlerEmailItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerPhoneItem(ObservableField<?> handlerPhoneItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerLastNameItemGet(TitledEditTextUiItem lastNameItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerAddressItem(ObservableField<?> handlerAddressItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 73 and 34 select the handler and the view model. Any other id returns
        // false, reporting that the variable is not part of this layout.
        if (73 == variableId) {
            setHandler((StepFourUiState) variable);
        }
        else if (34 == variableId) {
            setViewModel((SelsaViaStepFourViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(@Nullable StepFourUiState handler) {
        // Registers the handler in slot 4 before storing it, so whole-object changes reach
        // onChangeHandler. It then marks 0x10, notifies observers of property 73 and schedules a
        // rebind.
        updateRegistration(4, handler);
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable SelsaViaStepFourViewModel viewModel) {
        // Unlike the handler, the view model is not registered. Only calling this setter marks
        // 0x20000; nothing inside the view model triggers a rebind by itself.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch(index) {
            case 1 : {
                SelsaViaBaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Reached from imageView's listener, id 1.
                    viewModel.trackButtonPress("Close");
                    viewModel.submitStep(false);
                }
                break;
            }
            case 2 : {
                SelsaViaStepFourViewModel viewModel = mViewModel;
                // Reached from firstNameField. It does nothing while the global FeatureFlags demo
                // mode is on, a flag read separately from handler.isDemoMode.
                if (viewModel != null && !FeatureFlags.Companion.getDemoMode()) {
                    viewModel.trackScreen("Alert - Date of birth", "cyroren_order_a_mat_4_6");
                    // The action is wrapped in a CallbackOutcome before posting, and postValue allows
                    // this to run off the main thread.
                    CallbackOutcome te = new CallbackOutcome(new DateOfBirthAlertAction(viewModel, 0));
                    viewModel.getUiEvents().postValue(te);
                }
                break;
            }
            case 3 : {
                SelsaViaStepFourViewModel viewModel = mViewModel;
                // Reached from phoneField's listener, id 3; notesField's listener, id 4, takes the
                // case below.
                if (viewModel != null) {
                    // Height and weight share openMeasurementPicker. The flag is false for height and
                    // true for weight.
                    viewModel.openMeasurementPicker(false);
                }
                break;
            }
            case 4 : {
                SelsaViaStepFourViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openMeasurementPicker(true);
                }
                break;
            }
            case 5 : {
                SelsaViaStepFourViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Reached from submitButton's listener, id 5.
                    viewModel.onConfirmClicked();
                }
                break;
            }
        }
    }
}
