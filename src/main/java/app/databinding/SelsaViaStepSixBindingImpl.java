/*
 * Binds the order-review screen's nine FieldPreview rows, its loading state and two buttons to a
 * SelsaViaStepSixUiItem and a SelsaViaStepSixViewModel. setStepState registers the state and sets
 * its bit, and observable callbacks arrive in onFieldChange, which sets the bit of the slot that
 * changed. On the following rebind, executeBindings takes and clears the flags, re-reads and
 * re-registers only the fields whose bits are set, and pushes the results into the views. Clicks
 * come back through onItemClick and go to the view model, which is looked up at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.buttons.underlined.ButtonUnderlinedText;
import com.galrario.uiComponents.fieldPreview.FieldPreview;

import app.binding.component.ClickTracker;
import app.fieldpreview.ui.FieldPreviewUiItem;
import s3.SelsaViaStepSixUiItem;
import app.binding.listeners.ClickListener;
import app.navigation.SelsaViaNavigation;
import navigation.OnboardingStep;

/**
 * Binds the order-review screen to a SelsaViaStepSixUiItem and handles its two click
 * targets. Dirty bits 0-19 match the 20 observable slots (slot N is bit 1<<N), bit 20 (1048576)
 * marks a new view model, and bit 21 (2097152) marks a full rebind.
 */
public final class SelsaViaStepSixBindingImpl extends SelsaViaStepSixBinding implements ItemClickCallback {

    /**
     * Gives mapBindings the binding index for the progress indicator (18) and the divider view
     * (19), which are looked up by id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built with id 2 in the constructor and attached to mboundView16 during a full rebind.
     */
    public final ClickListener editClickListener;
    /**
     * Guarded by this. The setters and onFieldChange OR bits in, and executeBindings swaps the
     * value to 0.
     */
    public long mDirtyFlags;
    /**
     * The scroll view at binding index 4, shown or hidden by showContent.
     */
    public final ScrollView mboundView4;
    /**
     * The underlined button at binding index 16 that carries editClickListener.
     */
    public final ButtonUnderlinedText mboundView16;
    /**
     * Built with id 1 and attached to actionButton during a full rebind.
     */
    public final ClickListener submitClickListener;

    public SelsaViaStepSixBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 20-slot array, using sViewsWithIds for views that
        // have ids; the private constructor then unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SelsaViaStepSixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type at the position the superclass constructor expects.
        super(bindingComponent, root, (FieldPreview) bindings[9], (FieldPreview) bindings[10], (ButtonPrimaryLargeNoIcon) bindings[15], (FieldPreview) bindings[11], (FieldPreview) bindings[14], (View) bindings[3], (FieldPreview) bindings[8], (FieldPreview) bindings[6], (Group) bindings[17], (FieldPreview) bindings[7], (FieldPreview) bindings[12], (Toolbar) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (FieldPreview) bindings[13]);
        // All bits are set so nothing looks clean until invalidateAll below replaces them with the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Checks that the binding component is present, since a full rebind calls
        // getAnalyticsAdapter on it.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // The tags were needed only while mapBindings located these views, and each one is cleared
        // once the view is held.
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        this.actionButton.setTag(null);
        this.thirdField.setTag(null);
        this.fourthField.setTag(null);
        this.divider.setTag(null);
        this.fifthField.setTag(null);
        this.sixthField.setTag(null);
        this.contentGroup.setTag(null);
        this.seventhField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ButtonUnderlinedText buttonUnderlinedText = (ButtonUnderlinedText) bindings[16];
        this.mboundView16 = buttonUnderlinedText;
        buttonUnderlinedText.setTag(null);
        ScrollView scrollView = (ScrollView) bindings[4];
        this.mboundView4 = scrollView;
        scrollView.setTag(null);
        this.eighthField.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ninthField.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // The listeners are created before invalidateAll so the first rebind has them to attach.
        this.submitClickListener = new ClickListener(this, 1);
        this.editClickListener = new ClickListener(this, 2);
        // Leaves only bit 21 set, so the first executeBindings styles the views, attaches the
        // listeners and reads every field.
        invalidateAll();
    }

    // 1 submits the order, 2 goes back to edit the shipping details
    @Override
    public final void onItemClick(int i, View view) {
        if (i == 1) {
            // The view model is read when the click happens, and a null model makes the click do
            // nothing.
            SelsaViaStepSixViewModel selsaViaStepSixViewModel = this.mViewModel;
            if (selsaViaStepSixViewModel != null) {
                selsaViaStepSixViewModel.submitOrder();
            }
        } else if (i == 2) {
            SelsaViaStepSixViewModel selsaViaStepSixViewModel2 = this.mViewModel;
            if (selsaViaStepSixViewModel2 != null) {
                // The press is tracked with the label Edit before navigate is called.
                selsaViaStepSixViewModel2.trackButtonPress("Edit");
                // The navigation carries the target step together with the view model's current
                // step and step data.
                selsaViaStepSixViewModel2.navigate(new SelsaViaNavigation(OnboardingStep.AddShippingDetails, selsaViaStepSixViewModel2.getCurrentStep(), selsaViaStepSixViewModel2.getStepData()));
            }
        }
    }

    @Override
    public final void setViewModel(SelsaViaStepSixViewModel selsaViaStepSixViewModel) {
        this.mViewModel = selsaViaStepSixViewModel;
        synchronized (this) {
            // Bit 20 lies outside every mask in executeBindings, so a new view model changes no
            // view and only affects later clicks.
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setStepState(SelsaViaStepSixUiItem selsaViaStepSixFormState) {
        // Puts the state object in slot 4, so its notifications set bit 4. updateRegistration also
        // moves the listener off the previous state.
        updateRegistration(4, selsaViaStepSixFormState);
        this.mStepState = selsaViaStepSixFormState;
        synchronized (this) {
            // Bit 4 is in every field mask and in the loading mask, so a new state re-reads all
            // nine rows and the loading flag.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read outside the lock, after the flags have been taken.
        SelsaViaStepSixUiItem selsaViaStepSixFormState = this.mStepState;
        boolean isLoading;
        FieldPreviewUiItem fieldPreviewItem;
        FieldPreviewUiItem fieldPreviewItem2;
        FieldPreviewUiItem fieldPreviewItem3;
        FieldPreviewUiItem fieldPreviewItem4;
        FieldPreviewUiItem fieldPreviewItem5;
        FieldPreviewUiItem fieldPreviewItem6;
        FieldPreviewUiItem fieldPreviewItem7;
        FieldPreviewUiItem fieldPreviewItem8;
        FieldPreviewUiItem fieldPreviewItem9;
        boolean showContent;
        // 0x2fffff is bits 0 to 19 plus bit 21. If none of these is set, the values fall back to
        // false and null, and no view is touched below.
        if ((dirtyFlags & 0x2fffffL) != 0) {
            // 0x200014 is bit 21, slot 2 (the isLoading field) and bit 4 (the state).
            if ((dirtyFlags & 0x200014L) != 0) {
                ObservableField observableField;
                if (selsaViaStepSixFormState != null) {
                    observableField = selsaViaStepSixFormState.isLoading();
                } else {
                    observableField = null;
                }
                // Re-registering on every pass moves the slot 2 listener to the current state's
                // isLoading field, or clears it when the state is null.
                updateRegistration(2, observableField);
                // safeUnbox turns a null field or a null value into false. For example, with the
                // state null, isLoading is false and showContent true, so the content is shown.
                isLoading = ViewDataBinding.safeUnbox(observableField != null ? (Boolean) observableField.get() : null);
                // showContent is the inverse of isLoading, so the content views and the loading view are never
                // visible together.
                showContent = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoading));
            } else {
                // These values are not applied, because the visibility block below uses the same
                // mask.
                isLoading = false;
                showContent = false;
            }
            // Each field uses two slots: one watches the ObservableField and one watches the
            // FieldPreviewUiItem inside it. Here 0x220030 is bit 21, slot 17 (item), slot 5 (field)
            // and bit 4 (state).
            if ((dirtyFlags & 0x220030L) != 0) {
                ObservableField observableField2;
                if (selsaViaStepSixFormState != null) {
                    observableField2 = selsaViaStepSixFormState.getEmail();
                } else {
                    observableField2 = null;
                }
                updateRegistration(5, observableField2);
                if (observableField2 != null) {
                    fieldPreviewItem = (FieldPreviewUiItem) observableField2.get();
                } else {
                    fieldPreviewItem = null;
                }
                // Slot 17 watches the email item itself, so a whole-object notification from it
                // sets bit 17 and rebinds this row without a new ObservableField value.
                updateRegistration(17, fieldPreviewItem);
            } else {
                fieldPreviewItem = null;
            }
            if ((dirtyFlags & 0x200058L) != 0) {
                ObservableField observableField3;
                if (selsaViaStepSixFormState != null) {
                    observableField3 = selsaViaStepSixFormState.getAddressLine1();
                } else {
                    observableField3 = null;
                }
                updateRegistration(6, observableField3);
                if (observableField3 != null) {
                    fieldPreviewItem2 = (FieldPreviewUiItem) observableField3.get();
                } else {
                    fieldPreviewItem2 = null;
                }
                updateRegistration(3, fieldPreviewItem2);
            } else {
                fieldPreviewItem2 = null;
            }
            // Zip code: 0x200112 is bit 21, bit 8 (field), bit 4 and bit 1 (item).
            if ((dirtyFlags & 0x200112L) != 0) {
                ObservableField observableField4;
                if (selsaViaStepSixFormState != null) {
                    observableField4 = selsaViaStepSixFormState.getZipCode();
                } else {
                    observableField4 = null;
                }
                updateRegistration(8, observableField4);
                if (observableField4 != null) {
                    fieldPreviewItem9 = (FieldPreviewUiItem) observableField4.get();
                } else {
                    fieldPreviewItem9 = null;
                }
                updateRegistration(1, fieldPreviewItem9);
            } else {
                fieldPreviewItem9 = null;
            }
            // State: 0x201090 is bit 21, bit 12 (field), bit 7 (item) and bit 4.
            if ((dirtyFlags & 0x201090L) != 0) {
                ObservableField observableField5;
                if (selsaViaStepSixFormState != null) {
                    observableField5 = selsaViaStepSixFormState.getState();
                } else {
                    observableField5 = null;
                }
                updateRegistration(12, observableField5);
                if (observableField5 != null) {
                    fieldPreviewItem3 = (FieldPreviewUiItem) observableField5.get();
                } else {
                    fieldPreviewItem3 = null;
                }
                updateRegistration(7, fieldPreviewItem3);
            } else {
                fieldPreviewItem3 = null;
            }
            if ((dirtyFlags & 0x204810L) != 0) {
                ObservableField observableField6;
                if (selsaViaStepSixFormState != null) {
                    observableField6 = selsaViaStepSixFormState.getAddressLine2();
                } else {
                    observableField6 = null;
                }
                updateRegistration(14, observableField6);
                if (observableField6 != null) {
                    fieldPreviewItem4 = (FieldPreviewUiItem) observableField6.get();
                } else {
                    fieldPreviewItem4 = null;
                }
                updateRegistration(11, fieldPreviewItem4);
            } else {
                fieldPreviewItem4 = null;
            }
            // City: 0x208210 is bit 21, bit 15 (field), bit 9 (item) and bit 4.
            if ((dirtyFlags & 0x208210L) != 0) {
                ObservableField observableField7;
                if (selsaViaStepSixFormState != null) {
                    observableField7 = selsaViaStepSixFormState.getCity();
                } else {
                    observableField7 = null;
                }
                updateRegistration(15, observableField7);
                if (observableField7 != null) {
                    fieldPreviewItem5 = (FieldPreviewUiItem) observableField7.get();
                } else {
                    fieldPreviewItem5 = null;
                }
                updateRegistration(9, fieldPreviewItem5);
            } else {
                fieldPreviewItem5 = null;
            }
            // First name: 0x210011 is bit 21, bit 16 (field), bit 4 and bit 0 (item).
            if ((dirtyFlags & 0x210011L) != 0) {
                ObservableField observableField8;
                if (selsaViaStepSixFormState != null) {
                    observableField8 = selsaViaStepSixFormState.getFirstName();
                } else {
                    observableField8 = null;
                }
                updateRegistration(16, observableField8);
                if (observableField8 != null) {
                    fieldPreviewItem6 = (FieldPreviewUiItem) observableField8.get();
                } else {
                    fieldPreviewItem6 = null;
                }
                updateRegistration(0, fieldPreviewItem6);
            } else {
                fieldPreviewItem6 = null;
            }
            // Country: 0x242010 is bit 21, bit 18 (field), bit 13 (item) and bit 4.
            if ((dirtyFlags & 0x242010L) != 0) {
                ObservableField observableField9;
                if (selsaViaStepSixFormState != null) {
                    observableField9 = selsaViaStepSixFormState.getCountry();
                } else {
                    observableField9 = null;
                }
                updateRegistration(18, observableField9);
                if (observableField9 != null) {
                    fieldPreviewItem7 = (FieldPreviewUiItem) observableField9.get();
                } else {
                    fieldPreviewItem7 = null;
                }
                updateRegistration(13, fieldPreviewItem7);
            } else {
                fieldPreviewItem7 = null;
            }
            // Last name: 0x280410 is bit 21, bit 19 (field), bit 10 (item) and bit 4.
            if ((dirtyFlags & 0x280410L) != 0) {
                ObservableField observableField10;
                if (selsaViaStepSixFormState != null) {
                    observableField10 = selsaViaStepSixFormState.getLastName();
                } else {
                    observableField10 = null;
                }
                updateRegistration(19, observableField10);
                if (observableField10 != null) {
                    fieldPreviewItem8 = (FieldPreviewUiItem) observableField10.get();
                } else {
                    fieldPreviewItem8 = null;
                }
                updateRegistration(10, fieldPreviewItem8);
            } else {
                fieldPreviewItem8 = null;
            }
        } else {
            isLoading = false;
            showContent = false;
            fieldPreviewItem8 = null;
            fieldPreviewItem7 = null;
            fieldPreviewItem9 = null;
            fieldPreviewItem = null;
            fieldPreviewItem2 = null;
            fieldPreviewItem3 = null;
            fieldPreviewItem4 = null;
            fieldPreviewItem5 = null;
            fieldPreviewItem6 = null;
        }
        // Each row is set under the same mask that read its item. A row whose bits are clean keeps
        // its current item instead of receiving the null default.
        if ((dirtyFlags & 0x200058L) != 0) {
            this.firstField.setFieldPreviewUiItem(fieldPreviewItem2);
        }
        if ((dirtyFlags & 0x204810L) != 0) {
            this.secondField.setFieldPreviewUiItem(fieldPreviewItem4);
        }
        // Runs on a full rebind only. The submit and edit listeners are attached through the
        // analytics adapter, and the title and subtitle take their heading looks.
        if ((dirtyFlags & 0x200000L) != 0) {
            mBindingComponent.getAnalyticsAdapter().track(this.actionButton, null, this.submitClickListener);
            mBindingComponent.getAnalyticsAdapter().track(this.mboundView16, null, this.editClickListener);
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading1);
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3);
        }
        if ((dirtyFlags & 0x208210L) != 0) {
            // thirdField shows the city.
            this.thirdField.setFieldPreviewUiItem(fieldPreviewItem5);
        }
        if ((dirtyFlags & 0x242010L) != 0) {
            // fourthField shows the country.
            this.fourthField.setFieldPreviewUiItem(fieldPreviewItem7);
        }
        // The loading group (contentGroup) takes isLoading, and the content views take showContent.
        if ((dirtyFlags & 0x200014L) != 0) {
            ConnectionViewBindings.setVisibleOrGone(this.divider, showContent);
            ConnectionViewBindings.setVisibleOrGone(this.contentGroup, isLoading);
            ConnectionViewBindings.setVisibleOrGone(this.mboundView4, showContent);
            ConnectionViewBindings.setVisibleOrGone(this.toolbar, showContent);
        }
        if ((dirtyFlags & 0x220030L) != 0) {
            // fifthField shows the email.
            this.fifthField.setFieldPreviewUiItem(fieldPreviewItem);
        }
        if ((dirtyFlags & 0x210011L) != 0) {
            // sixthField shows the first name.
            this.sixthField.setFieldPreviewUiItem(fieldPreviewItem6);
        }
        if ((dirtyFlags & 0x280410L) != 0) {
            // seventhField shows the last name.
            this.seventhField.setFieldPreviewUiItem(fieldPreviewItem8);
        }
        if ((dirtyFlags & 0x201090L) != 0) {
            // eighthField shows the state.
            this.eighthField.setFieldPreviewUiItem(fieldPreviewItem3);
        }
        if ((dirtyFlags & 0x200112L) != 0) {
            // ninthField shows the zip code.
            this.ninthField.setFieldPreviewUiItem(fieldPreviewItem9);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter, field change or invalidateAll until executeBindings
            // clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 21 alone. Every mask in executeBindings includes bit 21,
            // so every step reruns.
            this.mDirtyFlags = 2097152L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The slots come from updateRegistration: ObservableFields in slots 2, 5, 6, 8, 12, 14,
        // 15, 16, 18 and 19, FieldPreviewUiItems in slots 0, 1, 3, 7, 9, 10, 11, 13 and 17, and
        // the state in slot 4. Each case sets bit 1<<slot and returns true, which makes
        // ViewDataBinding request a rebind.
        switch (i) {
            case 0:
                FieldPreviewUiItem fieldPreviewItem = (FieldPreviewUiItem) obj;
                // A notification for one named property, with a nonzero field id, is ignored; only
                // whole-object changes mark the slot.
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                FieldPreviewUiItem fieldPreviewItem2 = (FieldPreviewUiItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            // The isLoading field: bit 2 joins bit 4 and bit 21 in the loading mask 0x200014.
            case 2:
                ObservableField observableField = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                FieldPreviewUiItem fieldPreviewItem3 = (FieldPreviewUiItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                // The state object itself; bit 4 makes every row and the loading flag re-read, as
                // in setStepState.
                SelsaViaStepSixUiItem selsaViaStepSixFormState = (SelsaViaStepSixUiItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                ObservableField observableField2 = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                ObservableField observableField3 = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                FieldPreviewUiItem fieldPreviewItem4 = (FieldPreviewUiItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                ObservableField observableField4 = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            case 9:
                FieldPreviewUiItem fieldPreviewItem5 = (FieldPreviewUiItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            case 10:
                FieldPreviewUiItem fieldPreviewItem6 = (FieldPreviewUiItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    return true;
                }
                return false;
            case 11:
                FieldPreviewUiItem fieldPreviewItem7 = (FieldPreviewUiItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                    return true;
                }
                return false;
            case 12:
                ObservableField observableField5 = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096;
                    }
                    return true;
                }
                return false;
            case 13:
                FieldPreviewUiItem fieldPreviewItem8 = (FieldPreviewUiItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8192;
                    }
                    return true;
                }
                return false;
            case 14:
                ObservableField observableField6 = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16384;
                    }
                    return true;
                }
                return false;
            case 15:
                ObservableField observableField7 = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32768;
                    }
                    return true;
                }
                return false;
            case 16:
                ObservableField observableField8 = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 65536;
                    }
                    return true;
                }
                return false;
            case 17:
                FieldPreviewUiItem fieldPreviewItem9 = (FieldPreviewUiItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 131072;
                    }
                    return true;
                }
                return false;
            case 18:
                ObservableField observableField9 = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 262144;
                    }
                    return true;
                }
                return false;
            case 19:
                ObservableField observableField10 = (ObservableField) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 524288;
                    }
                    return true;
                }
                return false;
            // An unknown slot id changes nothing.
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Id 73 sets the step state and id 34 the view model. Any other id is rejected without
        // changing anything.
        if (73 == i) {
            setStepState((SelsaViaStepSixUiItem) obj);
            return true;
        } else if (34 != i) {
            return false;
        } else {
            setViewModel((SelsaViaStepSixViewModel) obj);
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices 18 and 19 are the last two of the 20 slots that mapBindings fills.
        sparseIntArray.put(R.id.progressIndicator, 18);
        sViewsWithIds.put(R.id.dividerView, 19);
    }
}
