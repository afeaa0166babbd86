/*
 * Binds an edit-profile form layout to two variables: a data model whose observable fields supply
 * the input texts, error resource ids, gender selection and saving state, and a state model that
 * receives user actions. The constructor finds the views with mapBindings, creates the listener
 * objects and calls invalidateAll, so the first executeBindings pass attaches the one-time
 * listeners and copies every field into its view. After that, an observed field registered at
 * index n sets dirty bit n through onFieldChange. The next executeBindings pass re-reads and
 * re-applies only the groups whose masks meet the snapshot of dirty bits. Clicks arrive in
 * onItemClick by numeric id and are forwarded to the current state model, cast to
 * EditProfileViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.launch.CallbackLambda;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.ViewBindingsKt;
import app.binding.component.ClickTracker;
import app.list.CallbackOutcome;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.tallarix.EditProfileUiItem;
import app.tallarix.XTypeMarker;
import app.profile2.Ethnicity;
import app.profile2.Gender;
import app.profile2.GenderIdentity;
import app.profile2.Race;
import app.ui.TextAppearance;

import com.galrario.features.account.profile.editProfile.EditProfileViewModel;
import com.galrario.features.base.BaseViewModel;

/**
 * Extends FormScreenBinding2, which receives the 29 tagged views as typed fields. Implements
 * ItemClickCallback so this binding can be the callback object given to each ClickListener below.
 */
public final class EditProfileBindingImpl extends FormScreenBinding2 implements ItemClickCallback {

    /**
     * Maps layout view ids to result-array slots 29 through 60 for mapBindings. It is filled once
     * in the static block and shared by every instance.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * These are eleven inverse listeners, each built with this binding and a distinct id from 0 to
     * 10. Each is referenced only in the one-time block of executeBindings, where it is handed to
     * the RadioGroup or TextView adapters.
     */
    @NonNull
    public final TextInverseListener genderCheckListener = new TextInverseListener(this, 2);
    @NonNull
    public final TextInverseListener dobTextWatcher = new TextInverseListener(this, 3);
    @NonNull
    public final TextInverseListener secondInputTextWatcher = new TextInverseListener(this, 4);
    @NonNull
    public final TextInverseListener emailTextWatcher = new TextInverseListener(this, 5);
    @NonNull
    public final TextInverseListener addressTextWatcher = new TextInverseListener(this, 6);
    @NonNull
    public final TextInverseListener cityTextWatcher = new TextInverseListener(this, 7);
    @NonNull
    public final TextInverseListener postcodeTextWatcher = new TextInverseListener(this, 8);
    @NonNull
    public final TextInverseListener stateTextWatcher = new TextInverseListener(this, 9);
    @NonNull
    public final TextInverseListener notesTextWatcher = new TextInverseListener(this, 10);
    @NonNull
    public final TextInverseListener backClickListener = new TextInverseListener(this, 0);
    @NonNull
    public final TextInverseListener saveClickListener = new TextInverseListener(this, 1);
    /**
     * Bits 0–2 and 4–19 belong to the observable fields registered under the same index. Bit 3
     * (0x8) is the data model, bit 20 (0x100000) the state model, and bit 21 (0x200000) a full
     * invalidation. The value starts as all ones, and the constructor's invalidateAll resets it to
     * bit 21 alone. Every read and write of it is inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Ten click listeners are assigned in the constructor, each with this binding and an id. The
     * one-time pass in executeBindings gives each one to the analytics adapter together with its
     * view.
     */
    @NonNull
    public final ClickListener radioCheckedListener;
    @NonNull
    public final ClickListener genderIdentityNotListedClick;
    @NonNull
    public final ClickListener dateOfBirthClick;
    @NonNull
    public final ClickListener hideFlagFalseClick;
    @NonNull
    public final ClickListener maleClick;
    @NonNull
    public final ClickListener saveClick;
    @NonNull
    public final ClickListener femaleClick;
    @NonNull
    public final ClickListener identityOtherClick;
    @NonNull
    public final ClickListener hideFlagTrueClick;
    @NonNull
    public final ClickListener genderOtherClick;

    static {
        // There are 32 entries, for slots 29–60. Together with tagged slots 0–28 they account for
        // the array size 61 passed to mapBindings, which must stay larger than the highest slot
        // used here.
        sViewsWithIds.put(R.id.edit_profile_binding_impl_11, 29);
        sViewsWithIds.put(R.id.text_list_binding_6, 30);
        sViewsWithIds.put(R.id.text_list_binding_5, 31);
        sViewsWithIds.put(R.id.text_list_binding_4, 32);
        sViewsWithIds.put(R.id.text_list_binding_3, 33);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_9, 34);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_21, 35);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_10, 36);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_22, 37);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_8, 38);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_20, 39);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_16, 40);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_17, 41);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_4, 42);
        sViewsWithIds.put(R.id.edit_profile_binding_impl, 43);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_13, 44);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_24, 45);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_6, 46);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_3, 47);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_15, 48);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_28, 49);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_27, 50);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_7, 51);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_19, 52);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_18, 53);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_14, 54);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_26, 55);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_25, 56);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_12, 57);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_23, 58);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_5, 59);
        sViewsWithIds.put(R.id.edit_profile_binding_impl_2, 60);
    }

    public EditProfileBindingImpl(
            @Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 61 views, indexed by tag number or by
        // the slot given in sViewsWithIds. The private constructor unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, null, sViewsWithIds));
    }

    private EditProfileBindingImpl(
            @Nullable DataBindingComponent bindingComponent, View root, Object[] res) {
        // Only slots 0 through 28 are cast and passed to the superclass, with slot 0 being the
        // root ConstraintLayout. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root,
                (ImageView) res[6],
                (RadioButton) res[21],
                (RadioButton) res[20],
                (Button) res[3],
                (RadioGroup) res[19],
                (EditText) res[17],
                (TextView) res[18],
                (EditText) res[27],
                (EditText) res[22],
                (ConstraintLayout) res[0],
                (ScrollView) res[5],
                (EditText) res[24],
                (EditText) res[11],
                (TextView) res[12],
                (EditText) res[7],
                (TextView) res[8],
                (EditText) res[9],
                (TextView) res[10],
                (ProgressBar) res[28],
                (EditText) res[26],
                (Toolbar) res[1],
                (View) res[4],
                (TextView) res[14],
                (TextView) res[13],
                (TextView) res[16],
                (TextView) res[15],
                (TextView) res[2],
                (EditText) res[25],
                (EditText) res[23]);

        // This throws when no binding component was supplied. executeBindings calls
        // mBindingComponent.getAnalyticsAdapter() on its first pass, so the missing component is
        // reported at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(ClickTracker.class);

        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // leftover tag.
        imageView.setTag(null);
        radioFirst.setTag(null);
        radioSecond.setTag(null);
        submitButton.setTag(null);
        radioGroup.setTag(null);
        inputField.setTag(null);
        labelPrimary.setTag(null);
        inputSecond.setTag(null);
        inputThird.setTag(null);
        rootLayout.setTag(null);
        scrollContainer.setTag(null);
        inputFourth.setTag(null);
        inputFifth.setTag(null);
        labelSecond.setTag(null);
        inputSixth.setTag(null);
        labelThird.setTag(null);
        inputSeventh.setTag(null);
        labelFourth.setTag(null);
        progressBar.setTag(null);
        inputEighth.setTag(null);
        toolbar.setTag(null);
        divider.setTag(null);
        labelFifth.setTag(null);
        labelSixth.setTag(null);
        labelSeventh.setTag(null);
        labelEighth.setTag(null);
        labelNinth.setTag(null);
        inputNinth.setTag(null);
        inputTenth.setTag(null);

        // Stores this binding on the root view, which is how the data-binding library later finds
        // the binding from its root.
        setRootTag(root);

        // bind click listeners
        radioCheckedListener = new ClickListener(this, 2);
        // These ids are the cases of onItemClick. Id 1 saves and 3 shows the date-of-birth alert.
        // Ids 4 and 5 choose male and female, 6, 9 and 10 open pickers, and 7 and 8 open the
        // height/weight picker with false and true. All are assigned before invalidateAll
        // schedules the pass that reads these fields.
        genderIdentityNotListedClick = new ClickListener(this, 6);
        dateOfBirthClick = new ClickListener(this, 3);
        hideFlagFalseClick = new ClickListener(this, 7);
        maleClick = new ClickListener(this, 4);
        saveClick = new ClickListener(this, 1);
        femaleClick = new ClickListener(this, 5);
        identityOtherClick = new ClickListener(this, 10);
        hideFlagTrueClick = new ClickListener(this, 8);
        genderOtherClick = new ClickListener(this, 9);

        invalidateAll();
    }

    /**
     * Each case reads stateModel once into a local, so the null check and the call use the same
     * reference. With no state model the click is dropped. A non-null state model must be an
     * EditProfileViewModel or the cast throws ClassCastException. Ids with no case fall to default
     * and do nothing.
     */
    @Override
    public final void onItemClick(int id, @Nullable View view) {
        switch (id) {
            case 1: {
                XTypeMarker stateModel = this.stateModel;
                if (stateModel != null) {
                    ((EditProfileViewModel) stateModel).saveProfile();
                }
                break;
            }
            case 3: {
                XTypeMarker stateModel = this.stateModel;
                if (stateModel != null) {
                    BaseViewModel model = (EditProfileViewModel) stateModel;
                    // The screen is tracked before anything is posted. A CallbackLambda built from
                    // the model and the number 4 is then wrapped in a CallbackOutcome and posted
                    // through the model's getUiEvents().
                    model.trackScreen("Alert - Date of birth", "profile");
                    CallbackOutcome event = new CallbackOutcome(new CallbackLambda(model, 4));
                    model.getUiEvents().postValue(event);
                }
                break;
            }
            case 4: {
                XTypeMarker stateModel = this.stateModel;
                if (stateModel != null) {
                    ((EditProfileViewModel) stateModel).onSexAtBirthSelected(Gender.Male);
                }
                break;
            }
            case 5: {
                XTypeMarker stateModel = this.stateModel;
                if (stateModel != null) {
                    ((EditProfileViewModel) stateModel).onSexAtBirthSelected(Gender.Female);
                }
                break;
            }
            case 6: {
                XTypeMarker stateModel = this.stateModel;
                if (stateModel != null) {
                    ((EditProfileViewModel) stateModel).openPicker(GenderIdentity.GenderIdentityNotListed);
                }
                break;
            }
            case 7: {
                XTypeMarker stateModel = this.stateModel;
                if (stateModel != null) {
                    ((EditProfileViewModel) stateModel).openHeightWeightPicker(false);
                }
                break;
            }
            case 8: {
                XTypeMarker stateModel = this.stateModel;
                if (stateModel != null) {
                    ((EditProfileViewModel) stateModel).openHeightWeightPicker(true);
                }
                break;
            }
            case 9: {
                XTypeMarker stateModel = this.stateModel;
                if (stateModel != null) {
                    ((EditProfileViewModel) stateModel).openPicker(Race.Other);
                }
                break;
            }
            case 10: {
                XTypeMarker stateModel = this.stateModel;
                if (stateModel != null) {
                    ((EditProfileViewModel) stateModel).openPicker(Ethnicity.Other);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets bit 20 and requests a rebind, but no mask in executeBindings contains 0x100000, so a
     * state-model change alone updates no view. Clicks use the new model because onItemClick reads
     * the field at click time. Property id 34 is the same id setVariable routes here.
     */
    @Override
    public final void setStateModel(@Nullable XTypeMarker stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Sets bit 3, which every field mask in executeBindings contains. The next pass therefore
     * re-reads every observable of the new model and re-registers each under its own index.
     */
    @Override
    public final void setDataModel(@Nullable EditProfileUiItem dataModel) {
        // Runs before the field is stored. It moves the change listener at index 3 from the
        // previous model to this one, or drops it for null, so whole-object changes of the model
        // also set bit 3 through onFieldChange.
        updateRegistration(3, dataModel);
        this.dataModel = dataModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Works in two phases. First, for each group whose mask meets the dirty bits, it fetches the
     * observable from dataModel, re-registers it under its index and unboxes its value. Then it
     * writes views under the same masks. Each mask is the field's own bit plus bit 3 and bit 21.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock. A change that arrives while views are
        // being written sets fresh bits and causes another pass, instead of being wiped by a later
        // clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditProfileUiItem dataModel = this.dataModel;
        String dateOfBirthValue;
        int preferredNameErrorRes;
        ObservableField phoneNumberField;
        ObservableField emailField;
        ObservableField dateOfBirthErrorField;
        String zipcodeValue;
        String hideFlagOnValue;
        boolean showContent;
        int firstNameErrorRes;
        String genderIdentityValue;
        ObservableField zipcodeErrorField;
        String preferredNameValue;
        boolean isLoading;
        int dateOfBirthErrorRes;
        String hideFlagOffValue;
        int genderSelectionId;
        String ethnicityOtherValue;
        String raceOtherValue;
        ObservableField firstNameErrorField;
        String firstNameValue;
        int lastNameErrorRes;
        ObservableField lastNameErrorField;
        String lastNameValue;

        // 0x2fffff is bits 0–19 plus 21, the union of every mask below. When only bit 20 is set,
        // the whole read phase is skipped.
        if ((dirtyFlags & 0x2fffffL) != 0L) {

            // Worked case: the saving field changes, onFieldChange(0) sets 0x1 and mask 0x200009
            // matches. isSaving is re-read; a null field or null value unboxes to false, which
            // makes showContent true.
            if ((dirtyFlags & 0x200009L) != 0L) {
                ObservableField loadingField;
                if (dataModel != null) {
                    loadingField = dataModel.isSaving();
                } else {
                    loadingField = null;
                }
                // Re-registering on each read keeps index 0 attached to whatever field the current
                // model returns. For a null model the registration is removed.
                updateRegistration(0, loadingField);
                isLoading = ViewDataBinding.safeUnbox(loadingField != null ? (Boolean) loadingField.get() : null);
                showContent = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoading));
            } else {
                // Defaults in these else branches never reach a view, because each write below is
                // guarded by the same mask as its read here. They only satisfy definite
                // assignment.
                isLoading = false;
                showContent = false;
            }

            // The observable from getEmailErrorRes is registered at index 1. Its unboxed value, 0
            // when absent, is later bound to labelFourth.
            if ((dirtyFlags & 0x20000aL) != 0L) {
                ObservableField preferredNameErrorField;
                if (dataModel != null) {
                    preferredNameErrorField = dataModel.getEmailErrorRes();
                } else {
                    preferredNameErrorField = null;
                }
                updateRegistration(1, preferredNameErrorField);
                preferredNameErrorRes = ViewDataBinding.safeUnbox(
                        preferredNameErrorField != null ? (Integer) preferredNameErrorField.get() : null);
            } else {
                preferredNameErrorRes = 0;
            }

            // For phoneNumberField and emailField the observable itself is kept. Its value is read
            // again in the write phase and given to a label.
            if ((dirtyFlags & 0x20000cL) != 0L) {
                if (dataModel != null) {
                    phoneNumberField = dataModel.getPhoneNumber();
                } else {
                    phoneNumberField = null;
                }
                updateRegistration(2, phoneNumberField);
                if (phoneNumberField != null) {
                    String phoneNumberValue = (String) phoneNumberField.get();
                }
            } else {
                phoneNumberField = null;
            }

            if ((dirtyFlags & 0x200018L) != 0L) {
                if (dataModel != null) {
                    emailField = dataModel.getEmailAddress();
                } else {
                    emailField = null;
                }
                updateRegistration(4, emailField);
                if (emailField != null) {
                    String emailValue = (String) emailField.get();
                }
            } else {
                emailField = null;
            }

            // Error groups keep both the observable and its unboxed resource id. The observable
            // goes to the input's background binding and the id to a paired label.
            if ((dirtyFlags & 0x200028L) != 0L) {
                if (dataModel != null) {
                    dateOfBirthErrorField = dataModel.getMiddleNameErrorRes();
                } else {
                    dateOfBirthErrorField = null;
                }
                updateRegistration(5, dateOfBirthErrorField);
                dateOfBirthErrorRes = ViewDataBinding.safeUnbox(
                        dateOfBirthErrorField != null ? (Integer) dateOfBirthErrorField.get() : null);
            } else {
                dateOfBirthErrorField = null;
                dateOfBirthErrorRes = 0;
            }

            if ((dirtyFlags & 0x200048L) != 0L) {
                ObservableField zipcodeField;
                if (dataModel != null) {
                    zipcodeField = dataModel.getZipCode();
                } else {
                    zipcodeField = null;
                }
                updateRegistration(6, zipcodeField);
                if (zipcodeField != null) {
                    zipcodeValue = (String) zipcodeField.get();
                } else {
                    zipcodeValue = null;
                }
            } else {
                zipcodeValue = null;
            }

            // Worked case: onFieldChange(7, …) sets 0x80, and only mask 0x200088 contains it. So
            // only getStreetAddress is re-read into hideFlagOnValue, and only inputEighth's text
            // is rewritten.
            if ((dirtyFlags & 0x200088L) != 0L) {
                ObservableField hideFlagOnField;
                if (dataModel != null) {
                    hideFlagOnField = dataModel.getStreetAddress();
                } else {
                    hideFlagOnField = null;
                }
                updateRegistration(7, hideFlagOnField);
                if (hideFlagOnField != null) {
                    hideFlagOnValue = (String) hideFlagOnField.get();
                } else {
                    hideFlagOnValue = null;
                }
            } else {
                hideFlagOnValue = null;
            }

            if ((dirtyFlags & 0x200108L) != 0L) {
                ObservableField firstNameField;
                if (dataModel != null) {
                    firstNameField = dataModel.getFirstName();
                } else {
                    firstNameField = null;
                }
                updateRegistration(8, firstNameField);
                if (firstNameField != null) {
                    firstNameValue = (String) firstNameField.get();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }

            if ((dirtyFlags & 0x200208L) != 0L) {
                ObservableField ethnicityOtherField;
                if (dataModel != null) {
                    ethnicityOtherField = dataModel.getCityName();
                } else {
                    ethnicityOtherField = null;
                }
                updateRegistration(9, ethnicityOtherField);
                if (ethnicityOtherField != null) {
                    ethnicityOtherValue = (String) ethnicityOtherField.get();
                } else {
                    ethnicityOtherValue = null;
                }
            } else {
                ethnicityOtherValue = null;
            }

            if ((dirtyFlags & 0x200408L) != 0L) {
                if (dataModel != null) {
                    lastNameErrorField = dataModel.getLastNameErrorRes();
                } else {
                    lastNameErrorField = null;
                }
                updateRegistration(10, lastNameErrorField);
                lastNameErrorRes = ViewDataBinding.safeUnbox(
                        lastNameErrorField != null ? (Integer) lastNameErrorField.get() : null);
            } else {
                lastNameErrorField = null;
                lastNameErrorRes = 0;
            }

            if ((dirtyFlags & 0x200808L) != 0L) {
                ObservableField lastNameField;
                if (dataModel != null) {
                    lastNameField = dataModel.getLastName();
                } else {
                    lastNameField = null;
                }
                updateRegistration(11, lastNameField);
                if (lastNameField != null) {
                    lastNameValue = (String) lastNameField.get();
                } else {
                    lastNameValue = null;
                }
            } else {
                lastNameValue = null;
            }

            if ((dirtyFlags & 0x201008L) != 0L) {
                ObservableField raceOtherField;
                if (dataModel != null) {
                    raceOtherField = dataModel.getWeightInput();
                } else {
                    raceOtherField = null;
                }
                updateRegistration(12, raceOtherField);
                if (raceOtherField != null) {
                    raceOtherValue = (String) raceOtherField.get();
                } else {
                    raceOtherValue = null;
                }
            } else {
                raceOtherValue = null;
            }

            if ((dirtyFlags & 0x202008L) != 0L) {
                if (dataModel != null) {
                    firstNameErrorField = dataModel.getFirstNameErrorRes();
                } else {
                    firstNameErrorField = null;
                }
                updateRegistration(13, firstNameErrorField);
                firstNameErrorRes = ViewDataBinding.safeUnbox(
                        firstNameErrorField != null ? (Integer) firstNameErrorField.get() : null);
            } else {
                firstNameErrorRes = 0;
                firstNameErrorField = null;
            }

            if ((dirtyFlags & 0x204008L) != 0L) {
                ObservableField genderIdentityField;
                if (dataModel != null) {
                    genderIdentityField = dataModel.getAgeInput();
                } else {
                    genderIdentityField = null;
                }
                updateRegistration(14, genderIdentityField);
                if (genderIdentityField != null) {
                    genderIdentityValue = (String) genderIdentityField.get();
                } else {
                    genderIdentityValue = null;
                }
            } else {
                genderIdentityValue = null;
            }

            // The getPhoneErrorRes observable at index 15 is used only as an observable. In the
            // write phase it goes to inputTenth's background binding.
            if ((dirtyFlags & 0x208008L) != 0L) {
                if (dataModel != null) {
                    zipcodeErrorField = dataModel.getPhoneErrorRes();
                } else {
                    zipcodeErrorField = null;
                }
                updateRegistration(15, zipcodeErrorField);
                if (zipcodeErrorField != null) {
                    Integer zipcodeErrorValue = (Integer) zipcodeErrorField.get();
                }
            } else {
                zipcodeErrorField = null;
            }

            if ((dirtyFlags & 0x210008L) != 0L) {
                ObservableField preferredNameField;
                if (dataModel != null) {
                    preferredNameField = dataModel.getPreferredName();
                } else {
                    preferredNameField = null;
                }
                updateRegistration(16, preferredNameField);
                if (preferredNameField != null) {
                    preferredNameValue = (String) preferredNameField.get();
                } else {
                    preferredNameValue = null;
                }
            } else {
                preferredNameValue = null;
            }

            if ((dirtyFlags & 0x220008L) != 0L) {
                ObservableField hideFlagOffField;
                if (dataModel != null) {
                    hideFlagOffField = dataModel.getHeightInput();
                } else {
                    hideFlagOffField = null;
                }
                updateRegistration(17, hideFlagOffField);
                if (hideFlagOffField != null) {
                    hideFlagOffValue = (String) hideFlagOffField.get();
                } else {
                    hideFlagOffValue = null;
                }
            } else {
                hideFlagOffValue = null;
            }

            if ((dirtyFlags & 0x240008L) != 0L) {
                ObservableField dateOfBirthField;
                if (dataModel != null) {
                    dateOfBirthField = dataModel.getMiddleName();
                } else {
                    dateOfBirthField = null;
                }
                updateRegistration(18, dateOfBirthField);
                if (dateOfBirthField != null) {
                    dateOfBirthValue = (String) dateOfBirthField.get();
                } else {
                    dateOfBirthValue = null;
                }
            } else {
                dateOfBirthValue = null;
            }

            // The genderSelection observable at index 19 (0x80000) holds an Integer for the radio
            // group. A null field or value unboxes to 0, which is then passed to setCheckedButton.
            if ((dirtyFlags & 0x280008L) != 0L) {
                ObservableField genderSelectionField;
                if (dataModel != null) {
                    genderSelectionField = dataModel.getGenderSelection();
                } else {
                    genderSelectionField = null;
                }
                updateRegistration(19, genderSelectionField);
                genderSelectionId = ViewDataBinding.safeUnbox(
                        genderSelectionField != null ? (Integer) genderSelectionField.get() : null);
            } else {
                genderSelectionId = 0;
            }
        } else {
            // This branch is taken only when no bit 0–19 or 21 is set. None of these values is
            // written, since every write below tests a mask inside 0x2fffff.
            ethnicityOtherValue = null;
            dateOfBirthValue = null;
            genderIdentityValue = null;
            hideFlagOffValue = null;
            lastNameValue = null;
            dateOfBirthErrorField = null;
            lastNameErrorRes = 0;
            lastNameErrorField = null;
            firstNameValue = null;
            showContent = false;
            isLoading = false;
            genderSelectionId = 0;
            dateOfBirthErrorRes = 0;
            zipcodeErrorField = null;
            phoneNumberField = null;
            raceOtherValue = null;
            preferredNameValue = null;
            firstNameErrorRes = 0;
            firstNameErrorField = null;
            preferredNameErrorRes = 0;
            emailField = null;
            zipcodeValue = null;
            hideFlagOnValue = null;
        }

        // 0x200000 is only set by invalidateAll(): attach the static listeners and styles once
        if ((dirtyFlags & 0x200000L) != 0L) {
            mBindingComponent.getAnalyticsAdapter().track(imageView, null, radioCheckedListener);
            mBindingComponent.getAnalyticsAdapter().track(radioFirst, null, femaleClick);
            mBindingComponent.getAnalyticsAdapter().track(radioSecond, null, maleClick);
            ConnectionViewBindings.applyTextAppearance(submitButton, TextAppearance.Heading3Normal);
            mBindingComponent.getAnalyticsAdapter().track(submitButton, null, saveClick);
            RadioGroupBindingAdapter.setListeners(radioGroup, null, genderCheckListener);
            mBindingComponent.getAnalyticsAdapter().track(inputField, null, dateOfBirthClick);
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, dobTextWatcher);
            mBindingComponent.getAnalyticsAdapter().track(inputSecond, null, identityOtherClick);
            TextViewBindingAdapter.setTextWatcher(inputSecond, null, null, null, secondInputTextWatcher);
            mBindingComponent.getAnalyticsAdapter().track(inputThird, null, genderIdentityNotListedClick);
            TextViewBindingAdapter.setTextWatcher(inputThird, null, null, null, emailTextWatcher);
            mBindingComponent.getAnalyticsAdapter().track(inputFourth, null, hideFlagFalseClick);
            TextViewBindingAdapter.setTextWatcher(inputFourth, null, null, null, addressTextWatcher);
            TextViewBindingAdapter.setTextWatcher(inputFifth, null, null, null, cityTextWatcher);
            TextViewBindingAdapter.setTextWatcher(inputSixth, null, null, null, postcodeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(inputSeventh, null, null, null, saveClickListener);
            mBindingComponent.getAnalyticsAdapter().track(inputEighth, null, genderOtherClick);
            TextViewBindingAdapter.setTextWatcher(inputEighth, null, null, null, backClickListener);
            // labelFifth and labelSeventh share ParagraphBold, and labelSixth and labelEighth
            // share ParagraphSmall, so the two locals are reused for the second pair.
            TextView labelFifth = this.labelFifth;
            TextAppearance textAppearanceModel = TextAppearance.ParagraphBold;
            ConnectionViewBindings.applyTextAppearance(labelFifth, textAppearanceModel);
            TextView labelSixth = this.labelSixth;
            TextAppearance textAppearanceModel2 = TextAppearance.ParagraphSmall;
            ConnectionViewBindings.applyTextAppearance(labelSixth, textAppearanceModel2);
            ConnectionViewBindings.applyTextAppearance(labelSeventh, textAppearanceModel);
            ConnectionViewBindings.applyTextAppearance(labelEighth, textAppearanceModel2);
            ConnectionViewBindings.applyTextAppearance(labelNinth, TextAppearance.Heading3);
            mBindingComponent.getAnalyticsAdapter().track(inputNinth, null, hideFlagTrueClick);
            TextViewBindingAdapter.setTextWatcher(inputNinth, null, null, null, notesTextWatcher);
            TextViewBindingAdapter.setTextWatcher(inputTenth, null, null, null, stateTextWatcher);
        }
        if ((dirtyFlags & 0x280008L) != 0L) {
            RadioGroupBindingAdapter.setCheckedButton(radioGroup, genderSelectionId);
        }
        if ((dirtyFlags & 0x240008L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one. Re-binding an unchanged value therefore neither resets the cursor nor fires the
            // watcher attached above.
            TextViewBindingAdapter.setText(inputField, dateOfBirthValue);
        }
        if ((dirtyFlags & 0x200028L) != 0L) {
            // Passes the observable itself, which may be null, to bindEditTextBackground, and the
            // unboxed id, 0 when absent, to bindTextResource.
            ConnectionViewBindings.bindEditTextBackground(inputField, dateOfBirthErrorField);
            ViewBindingsKt.bindTextResource(labelPrimary, dateOfBirthErrorRes);
        }
        if ((dirtyFlags & 0x200208L) != 0L) {
            TextViewBindingAdapter.setText(inputSecond, ethnicityOtherValue);
        }
        if ((dirtyFlags & 0x204008L) != 0L) {
            TextViewBindingAdapter.setText(inputThird, genderIdentityValue);
        }
        // isLoading and showContent are opposites whenever this group was read. For example,
        // isSaving true gives progressBar true and the scroll container, toolbar and divider
        // false.
        if ((dirtyFlags & 0x200009L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(scrollContainer, showContent);
            ConnectionViewBindings.setVisibleOrGone(progressBar, isLoading);
            ConnectionViewBindings.setVisibleOrGone(toolbar, showContent);
            ConnectionViewBindings.setVisibleOrGone(divider, showContent);
        }
        if ((dirtyFlags & 0x220008L) != 0L) {
            TextViewBindingAdapter.setText(inputFourth, hideFlagOffValue);
        }
        if ((dirtyFlags & 0x200808L) != 0L) {
            TextViewBindingAdapter.setText(inputFifth, lastNameValue);
        }
        if ((dirtyFlags & 0x200408L) != 0L) {
            ConnectionViewBindings.bindEditTextBackground(inputFifth, lastNameErrorField);
            ViewBindingsKt.bindTextResource(labelSecond, lastNameErrorRes);
        }
        if ((dirtyFlags & 0x200108L) != 0L) {
            TextViewBindingAdapter.setText(inputSixth, firstNameValue);
        }
        if ((dirtyFlags & 0x202008L) != 0L) {
            ConnectionViewBindings.bindEditTextBackground(inputSixth, firstNameErrorField);
            ViewBindingsKt.bindTextResource(labelThird, firstNameErrorRes);
        }
        if ((dirtyFlags & 0x210008L) != 0L) {
            TextViewBindingAdapter.setText(inputSeventh, preferredNameValue);
        }
        if ((dirtyFlags & 0x20000aL) != 0L) {
            ViewBindingsKt.bindTextResource(labelFourth, preferredNameErrorRes);
        }
        if ((dirtyFlags & 0x201008L) != 0L) {
            TextViewBindingAdapter.setText(inputNinth, raceOtherValue);
        }
        if ((dirtyFlags & 0x200018L) != 0L) {
            // this.labelFifth is the view field; the local of the same name exists only inside the
            // one-time block. The email value is read from the observable at write time.
            TextViewBindingAdapter.setText(this.labelFifth, emailField != null ? (String) emailField.get() : null);
        }
        if ((dirtyFlags & 0x20000cL) != 0L) {
            TextViewBindingAdapter.setText(labelSeventh, phoneNumberField != null ? (String) phoneNumberField.get() : null);
        }
        if ((dirtyFlags & 0x200088L) != 0L) {
            TextViewBindingAdapter.setText(inputEighth, hideFlagOnValue);
        }
        if ((dirtyFlags & 0x200048L) != 0L) {
            TextViewBindingAdapter.setText(inputTenth, zipcodeValue);
        }
        // inputTenth gets only the background binding from this observable; no label text is bound
        // for it.
        if ((dirtyFlags & 0x208008L) != 0L) {
            ConnectionViewBindings.bindEditTextBackground(inputTenth, zipcodeErrorField);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // observed fields 0..19 each own the dirty bit matching their registration index
        if (localFieldId < 0 || localFieldId > 19) {
            return false;
        }
        // Only whole-object notifications (fieldId 0) count; a change reported for one property id
        // returns false, so no rebind follows. Worked case: the field at index 12 fires with 0,
        // bit 0x1000 is set, and mask 0x201008 re-reads getWeightInput into inputNinth. Returning
        // true lets the library schedule the rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (73 == variableId) {
            setDataModel((EditProfileUiItem) variable);
        } else {
            if (34 != variableId) {
                return false;
            }
            setStateModel((XTypeMarker) variable);
        }
        return true;
    }
}
