/*
 * Binds a patient-creation form. Ten included field layouts each receive one FieldUiModel taken
 * from a PatientFormState, while that state's loading and error observables drive a progress bar,
 * a divider and a status text, and two click callbacks route to a CreateNewPatientViewModel.
 * Setters and observer callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the state pieces whose bits
 * are set, moves observer registrations to the current objects, pushes values into views and child
 * bindings, then runs the children's pending bindings. Bit 0x2000000, set by invalidateAll, forces
 * every block to run.
 */
package app.databinding;

import android.view.View;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;

import app.binding.listeners.ClickListener;
import app.ui.TextAppearance;
import app.binding.component.ClickTracker;
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel;
import app.createpatient.PatientFormState;

/**
 * Implements ItemClickCallback so the two ClickListener instances created in the constructor call
 * back into onItemClick with ids 1 and 2.
 */
public final class CreateNewPatientBinding3 extends CreateNewPatientBinding2 implements ItemClickCallback {

    /**
     * Describes the eleven layouts included inside view 1: each tag name is paired with the
     * bindings-array index (7 through 17) that mapBindings fills with that include's binding, and
     * with the layout resource it inflates.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_associate_upload_data_description", "field_edit_text", "field_edit_text", "field_edit_text", "field_edit_text", "field_edit_text", "field_edit_text", "field_edit_text", "field_edit_text", "field_edit_text", "field_edit_text"},
            new int[] {7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17},
            new int[] {com.galrario.R.layout.layout_associate_upload_data_description, com.galrario.R.layout.field_edit_text, com.galrario.R.layout.field_edit_text, com.galrario.R.layout.field_edit_text, com.galrario.R.layout.field_edit_text, com.galrario.R.layout.field_edit_text, com.galrario.R.layout.field_edit_text, com.galrario.R.layout.field_edit_text, com.galrario.R.layout.field_edit_text, com.galrario.R.layout.field_edit_text, com.galrario.R.layout.field_edit_text});
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x2000000; all reads and writes go through
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView linkLabel;
    // listeners
    public final ClickListener mCallback9;
    public final ClickListener mCallback10;

    public CreateNewPatientBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the 18 views of the inflated hierarchy, included layouts among them, into one array
        // whose indices the private constructor then casts to their view and binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, null));
    }
    private CreateNewPatientBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (app.databinding.NewPatientFormBinding) bindings[14]
            , (app.databinding.NewPatientFormBinding) bindings[10]
            , (app.databinding.NewPatientFormBinding) bindings[12]
            , (app.databinding.NewPatientFormBinding) bindings[16]
            , (app.databinding.NewPatientFormBinding) bindings[17]
            , (app.databinding.NewPatientFormBinding) bindings[8]
            , (app.databinding.NewPatientFormBinding) bindings[9]
            , (app.databinding.NewPatientFormBinding) bindings[11]
            , (app.databinding.NewPatientFormBinding) bindings[15]
            , (app.databinding.NewPatientFormBinding) bindings[13]
            , (app.databinding.LabelBinding3) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // A binding component is required because executeBindings calls
        // mBindingComponent.getAnalyticsAdapter() to attach click tracking, so construction fails
        // at once instead of at the first full rebind.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        this.submitButton.setTag(null);
        // Marks each included binding as contained by this one, so their rebind requests go
        // through this binding and their pending work is run by executeBindingsOn at the end of
        // executeBindings.
        setContainedBinding(this.stepOne);
        setContainedBinding(this.stepTwo);
        setContainedBinding(this.stepThree);
        setContainedBinding(this.stepFour);
        setContainedBinding(this.stepFive);
        setContainedBinding(this.stepSix);
        setContainedBinding(this.stepSeven);
        setContainedBinding(this.stepEight);
        setContainedBinding(this.stepNine);
        setContainedBinding(this.stepTen);
        setContainedBinding(this.progressPanel);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.linkLabel = (android.widget.TextView) bindings[4];
        this.linkLabel.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.divider.setTag(null);
        // Clears the inflation tags on the bound views and tags the root with this binding, so the
        // binding can later be found from its root view.
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 1);
        mCallback10 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assignment rather than OR: any partial bits are replaced by the single full-rebind bit,
        // which every block mask in executeBindings includes, so all views and child inputs are
        // rewritten.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // Children are invalidated too, because their own views are refreshed only by their own
        // dirty bits.
        progressPanel.invalidateAll();
        stepSix.invalidateAll();
        stepSeven.invalidateAll();
        stepTwo.invalidateAll();
        stepEight.invalidateAll();
        stepThree.invalidateAll();
        stepTen.invalidateAll();
        stepOne.invalidateAll();
        stepNine.invalidateAll();
        stepFour.invalidateAll();
        stepFive.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or any included binding has
        // pending work; the first hit returns early.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressPanel.hasPendingBindings()) {
            return true;
        }
        if (stepSix.hasPendingBindings()) {
            return true;
        }
        if (stepSeven.hasPendingBindings()) {
            return true;
        }
        if (stepTwo.hasPendingBindings()) {
            return true;
        }
        if (stepEight.hasPendingBindings()) {
            return true;
        }
        if (stepThree.hasPendingBindings()) {
            return true;
        }
        if (stepTen.hasPendingBindings()) {
            return true;
        }
        if (stepOne.hasPendingBindings()) {
            return true;
        }
        if (stepNine.hasPendingBindings()) {
            return true;
        }
        if (stepFour.hasPendingBindings()) {
            return true;
        }
        if (stepFive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 47 goes to setPatientInfo and 34 to setViewModel; any other id returns
            // false so the caller learns the variable does not belong to this layout, and a value
            // of the wrong type fails the cast with ClassCastException.
            if (47 == variableId) {
                setPatientInfo((PatientFormState) variable);
            }
            else if (34 == variableId) {
                setViewModel((CreateNewPatientViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setPatientInfo(PatientFormState PatientInfo) {
        // Listener slot 0 watches the PatientFormState itself. Registering replaces any
        // observer on the previous instance, and a null value drops it.
        updateRegistration(0, PatientInfo);
        this.mPatientInfo = PatientInfo;
        synchronized(this) {
            // Bit 0x1 is part of every per-field mask in executeBindings, so a new state object
            // makes each field block re-read its field and re-register its observer.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 47 changed; super.requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(CreateNewPatientViewModel ViewModel) {
        // The view model is stored without an observer registration, so only replacing it sets bit
        // 0x1000000, and changes inside it do not; onItemClick reads mViewModel at click time, so
        // a click always uses the latest one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding so that observation in them follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        progressPanel.setLifecycleOwner(lifecycleOwner);
        stepSix.setLifecycleOwner(lifecycleOwner);
        stepSeven.setLifecycleOwner(lifecycleOwner);
        stepTwo.setLifecycleOwner(lifecycleOwner);
        stepEight.setLifecycleOwner(lifecycleOwner);
        stepThree.setLifecycleOwner(lifecycleOwner);
        stepTen.setLifecycleOwner(lifecycleOwner);
        stepOne.setLifecycleOwner(lifecycleOwner);
        stepNine.setLifecycleOwner(lifecycleOwner);
        stepFour.setLifecycleOwner(lifecycleOwner);
        stepFive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Translates a registration slot into that slot's dirty bit. The pairing follows the
        // updateRegistration calls in executeBindings: slot 3 carries firstName, slot 10
        // deIdentifiedId and slot 23 patientId, and their bits 0x8, 0x400 and 0x800000 are the
        // ones the matching blocks test. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePatientInfo((PatientFormState) object, fieldId);
            case 1 :
                return onChangePatientInfoStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStepOne((app.databinding.NewPatientFormBinding) object, fieldId);
            case 3 :
                return onChangePatientInfoKey((app.form.model.FieldUiModel) object, fieldId);
            case 4 :
                return onChangePatientInfoIsBusy((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePatientInfoLastName((app.form.model.FieldUiModel) object, fieldId);
            case 6 :
                return onChangeStepFour((app.databinding.NewPatientFormBinding) object, fieldId);
            case 7 :
                return onChangePatientInfoEmailAddress((app.form.model.FieldUiModel) object, fieldId);
            case 8 :
                return onChangeStepSix((app.databinding.NewPatientFormBinding) object, fieldId);
            case 9 :
                return onChangeProgressPanel((app.databinding.LabelBinding3) object, fieldId);
            case 10 :
                return onChangePatientInfoId((app.form.model.FieldUiModel) object, fieldId);
            case 11 :
                return onChangeStepTwo((app.databinding.NewPatientFormBinding) object, fieldId);
            case 12 :
                return onChangeStepEight((app.databinding.NewPatientFormBinding) object, fieldId);
            case 13 :
                return onChangePatientInfoCountryCode((app.form.model.FieldUiModel) object, fieldId);
            case 14 :
                return onChangeStepFive((app.databinding.NewPatientFormBinding) object, fieldId);
            case 15 :
                return onChangePatientInfoEmailConfirmation((app.form.model.FieldUiModel) object, fieldId);
            case 16 :
                return onChangeStepThree((app.databinding.NewPatientFormBinding) object, fieldId);
            case 17 :
                return onChangeStepTen((app.databinding.NewPatientFormBinding) object, fieldId);
            case 18 :
                return onChangePatientInfoDob((app.form.model.FieldUiModel) object, fieldId);
            case 19 :
                return onChangePatientInfoProvider((app.form.model.FieldUiModel) object, fieldId);
            case 20 :
                return onChangeStepSeven((app.databinding.NewPatientFormBinding) object, fieldId);
            case 21 :
                return onChangeStepNine((app.databinding.NewPatientFormBinding) object, fieldId);
            case 22 :
                return onChangePatientInfoPhoneNumber((app.form.model.FieldUiModel) object, fieldId);
            case 23 :
                return onChangePatientInfoFirstName((app.form.model.FieldUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePatientInfo(PatientFormState PatientInfo, int fieldId) {
        // Only a whole-object notification (field id 0) marks bit 0x1 and returns true; a
        // notification for a single property id returns false and triggers no rebind. The same
        // rule holds in every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoStatus(androidx.databinding.ObservableField<java.lang.String> PatientInfoStatus, int fieldId) {
        // Bit 0x2 reruns only the status-text work, which is guarded by mask 0x2000003.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepOne(app.databinding.NewPatientFormBinding StepOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoKey(app.form.model.FieldUiModel PatientInfoKey, int fieldId) {
        // Slot 3 holds patientInfo.firstName, so bit 0x8 reruns the block that feeds stepSix.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoIsBusy(androidx.databinding.ObservableField<java.lang.Boolean> PatientInfoIsBusy, int fieldId) {
        // Bit 0x10 reruns only the loading block (mask 0x2000011), which re-reads the flag and
        // updates progressBar and divider.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoLastName(app.form.model.FieldUiModel PatientInfoLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepFour(app.databinding.NewPatientFormBinding StepFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoEmailAddress(app.form.model.FieldUiModel PatientInfoEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepSix(app.databinding.NewPatientFormBinding StepSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressPanel(app.databinding.LabelBinding3 ProgressPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoId(app.form.model.FieldUiModel PatientInfoId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepTwo(app.databinding.NewPatientFormBinding StepTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepEight(app.databinding.NewPatientFormBinding StepEight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoCountryCode(app.form.model.FieldUiModel PatientInfoCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepFive(app.databinding.NewPatientFormBinding StepFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoEmailConfirmation(app.form.model.FieldUiModel PatientInfoEmailConfirmation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepThree(app.databinding.NewPatientFormBinding StepThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepTen(app.databinding.NewPatientFormBinding StepTen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoDob(app.form.model.FieldUiModel PatientInfoDob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoProvider(app.form.model.FieldUiModel PatientInfoProvider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepSeven(app.databinding.NewPatientFormBinding StepSeven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepNine(app.databinding.NewPatientFormBinding StepNine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoPhoneNumber(app.form.model.FieldUiModel PatientInfoPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoFirstName(app.form.model.FieldUiModel PatientInfoFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change that arrives while views are being updated
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once into locals so the whole pass works on one pair of values.
        PatientFormState patientInfo = mPatientInfo;
        CreateNewPatientViewModel viewModel = mViewModel;
        boolean patientInfoIsBusyGet = false;
        app.form.model.FieldUiModel patientInfoFirstName;
        app.form.model.FieldUiModel patientInfoEmailAddress;
        app.form.model.FieldUiModel patientInfoKey;
        app.form.model.FieldUiModel patientInfoCountryCode;
        app.form.model.FieldUiModel patientInfoEmailConfirmation;
        app.form.model.FieldUiModel patientInfoDob;
        app.form.model.FieldUiModel patientInfoId;
        boolean patientInfoStatusNotNull;
        java.lang.String patientInfoStatusGet;
        app.form.model.FieldUiModel patientInfoLastName;
        java.lang.String progressPanelLabel;
        app.form.model.FieldUiModel patientInfoProvider;
        app.form.model.FieldUiModel patientInfoPhoneNumber;

        // 0x2cca4bb is the union of bit 0x1, every state-field bit (0x2, 0x8, 0x10, 0x20, 0x80,
        // 0x400, 0x2000, 0x8000, 0x40000, 0x80000, 0x400000, 0x800000) and the full-rebind bit;
        // when none is set, the else branch gives every local its null or false default.
        if ((dirtyFlags & 0x2cca4bbL) != 0) {
            // Each block tests bit 0x1 (new state object), its own field bit and 0x2000000.
            // Example: after loading changes, onFieldChange(4) sets 0x10; 0x10 & 0x2000003 is 0,
            // so this block and every other block except the 0x2000011 one are skipped.
            if ((dirtyFlags & 0x2000003L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> patientInfoStatus = null;
                if (patientInfo != null) {
                    patientInfoStatus = patientInfo.error;
                }
                // Moves observer slot 1 to the current error field, or drops it when that field is
                // null, so a later set() on the field reaches onFieldChange as slot 1.
                updateRegistration(1, patientInfoStatus);
                patientInfoStatusGet = null;
                if (patientInfoStatus != null) {
                    patientInfoStatusGet = patientInfoStatus.get();
                }
                // A null state, a null field or a null value all give null text and false
                // visibility, which the status-text block applies below.
                patientInfoStatusNotNull = patientInfoStatusGet != null;
            } else {
                patientInfoStatusNotNull = false;
                patientInfoStatusGet = null;
            }
            if ((dirtyFlags & 0x2000009L) != 0) {
                patientInfoFirstName = patientInfo != null ? patientInfo.firstName : null;
                updateRegistration(3, patientInfoFirstName);
            } else {
                patientInfoFirstName = null;
            }
            if ((dirtyFlags & 0x2000011L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> patientInfoIsBusy = null;
                if (patientInfo != null) {
                    patientInfoIsBusy = patientInfo.loading;
                }
                updateRegistration(4, patientInfoIsBusy);
                // safeUnbox turns a null Boolean, whether from a missing state, field or value,
                // into false.
                patientInfoIsBusyGet = androidx.databinding.ViewDataBinding.safeUnbox(patientInfoIsBusy != null ? patientInfoIsBusy.get() : null);
            }
            if ((dirtyFlags & 0x2000021L) != 0) {
                patientInfoLastName = patientInfo != null ? patientInfo.lastName : null;
                updateRegistration(5, patientInfoLastName);
            } else {
                patientInfoLastName = null;
            }
            if ((dirtyFlags & 0x2000081L) != 0) {
                patientInfoEmailAddress = patientInfo != null ? patientInfo.email : null;
                updateRegistration(7, patientInfoEmailAddress);
            } else {
                patientInfoEmailAddress = null;
            }
            if ((dirtyFlags & 0x2000401L) != 0) {
                patientInfoKey = patientInfo != null ? patientInfo.deIdentifiedId : null;
                updateRegistration(10, patientInfoKey);
            } else {
                patientInfoKey = null;
            }
            if ((dirtyFlags & 0x2002001L) != 0) {
                patientInfoCountryCode = patientInfo != null ? patientInfo.phoneDetails : null;
                updateRegistration(13, patientInfoCountryCode);
            } else {
                patientInfoCountryCode = null;
            }
            if ((dirtyFlags & 0x2008001L) != 0) {
                patientInfoEmailConfirmation = patientInfo != null ? patientInfo.emailConfirmation : null;
                updateRegistration(15, patientInfoEmailConfirmation);
            } else {
                patientInfoEmailConfirmation = null;
            }
            if ((dirtyFlags & 0x2040001L) != 0) {
                patientInfoDob = patientInfo != null ? patientInfo.dateOfBirth : null;
                updateRegistration(18, patientInfoDob);
            } else {
                patientInfoDob = null;
            }
            if ((dirtyFlags & 0x2080001L) != 0) {
                patientInfoProvider = patientInfo != null ? patientInfo.physician : null;
                updateRegistration(19, patientInfoProvider);
            } else {
                patientInfoProvider = null;
            }
            // label is a plain field with no registration, so a new label shows only when bit 0x1
            // or the full-rebind bit is set, not when the label alone changes on the same state
            // object.
            if ((dirtyFlags & 0x2000001L) != 0 && patientInfo != null) {
                progressPanelLabel = patientInfo.label;
            } else {
                progressPanelLabel = null;
            }
            if ((dirtyFlags & 0x2400001L) != 0) {
                patientInfoPhoneNumber = patientInfo != null ? patientInfo.phoneNumber : null;
                updateRegistration(22, patientInfoPhoneNumber);
            } else {
                patientInfoPhoneNumber = null;
            }
            if ((dirtyFlags & 0x2800001L) != 0) {
                patientInfoId = patientInfo != null ? patientInfo.patientId : null;
                updateRegistration(23, patientInfoId);
            } else {
                patientInfoId = null;
            }
        } else {
            patientInfoIsBusyGet = false;
            patientInfoStatusNotNull = false;
            patientInfoId = null;
            patientInfoPhoneNumber = null;
            patientInfoProvider = null;
            progressPanelLabel = null;
            patientInfoLastName = null;
            patientInfoFirstName = null;
            patientInfoEmailAddress = null;
            patientInfoKey = null;
            patientInfoCountryCode = null;
            patientInfoEmailConfirmation = null;
            patientInfoDob = null;
            patientInfoStatusGet = null;
        }
        // Nonzero when the view model was replaced (0x1000000) or on a full rebind (0x2000000).
        long viewModelDirtyFlags = dirtyFlags & 0x3000000L;
        // 0x2000000 marks a full rebind
        if ((dirtyFlags & 0x2000000L) != 0) {
            // These inputs do not depend on the state, so they are applied once per full rebind:
            // text styles for the submit button, link and status text, click tracking that wires
            // mCallback9 and mCallback10, and fixed flags and page numbers on several steps.
            ConnectionViewBindings.applyTextAppearance(this.submitButton, TextAppearance.ButtonNormal);
            this.mBindingComponent.getAnalyticsAdapter().track(this.submitButton, null, this.mCallback9);
            this.stepOne.setFlagThree(true);
            this.stepTwo.setFlagOne(true);
            this.stepFour.setPageNumber(32);
            this.stepFive.setPageNumber(32);
            this.stepSix.setFlagTwo(true);
            this.stepSeven.setFlagTwo(true);
            this.stepNine.setPageNumber(3);
            ConnectionViewBindings.applyTextAppearance(this.linkLabel, TextAppearance.Link);
            this.mBindingComponent.getAnalyticsAdapter().track(this.linkLabel, null, this.mCallback10);
            ConnectionViewBindings.applyTextAppearance(this.statusText, TextAppearance.Paragraph);
        }
        // Each step gets the field model read above under the same mask; the masks here and above
        // must stay identical, or a step would receive the null default left by a skipped read.
        if ((dirtyFlags & 0x2002001L) != 0) {
            this.stepOne.setFormData(patientInfoCountryCode);
        }
        if (viewModelDirtyFlags != 0) {
            // stepTwo and stepNine are the only included bindings that receive the view model.
            this.stepTwo.setViewModel(viewModel);
            this.stepNine.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2040001L) != 0) {
            this.stepTwo.setFormData(patientInfoDob);
        }
        if ((dirtyFlags & 0x2000401L) != 0) {
            this.stepThree.setFormData(patientInfoKey);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
            this.stepFour.setFormData(patientInfoEmailAddress);
        }
        if ((dirtyFlags & 0x2008001L) != 0) {
            this.stepFive.setFormData(patientInfoEmailConfirmation);
        }
        if ((dirtyFlags & 0x2000009L) != 0) {
            this.stepSix.setFormData(patientInfoFirstName);
        }
        if ((dirtyFlags & 0x2000021L) != 0) {
            this.stepSeven.setFormData(patientInfoLastName);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
            this.stepEight.setFormData(patientInfoId);
        }
        if ((dirtyFlags & 0x2400001L) != 0) {
            this.stepNine.setFormData(patientInfoPhoneNumber);
        }
        if ((dirtyFlags & 0x2080001L) != 0) {
            this.stepTen.setFormData(patientInfoProvider);
        }
        if ((dirtyFlags & 0x2000001L) != 0) {
            this.progressPanel.setLabel(progressPanelLabel);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {
            // Both views follow one flag; for example, loading true passes true for the bar and
            // the divider together.
            ConnectionViewBindings.setVisibleOrGone(this.progressBar, patientInfoIsBusyGet);
            ConnectionViewBindings.setVisibleOrGone(this.divider, patientInfoIsBusyGet);
        }
        if ((dirtyFlags & 0x2000003L) != 0) {
            // Text and visibility come from the same read: a non-null error sets its text and
            // passes true, while a null one sets null text and passes false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, patientInfoStatusGet);
            ConnectionViewBindings.setVisibleOrGone(this.statusText, patientInfoStatusNotNull);
        }
        // Runs each included binding's pending work after its inputs were set above, so the
        // children bind with this pass's values.
        executeBindingsOn(progressPanel);
        executeBindingsOn(stepSix);
        executeBindingsOn(stepSeven);
        executeBindingsOn(stepTwo);
        executeBindingsOn(stepEight);
        executeBindingsOn(stepThree);
        executeBindingsOn(stepTen);
        executeBindingsOn(stepOne);
        executeBindingsOn(stepNine);
        executeBindingsOn(stepFour);
        executeBindingsOn(stepFive);
    }
    // callback impls
    @Override
    public final void onItemClick(int id, View view) {
        // The view model is read at click time; with none set, both cases do nothing.
        com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel viewModel = mViewModel;

        switch (id) {
            // Id 1 is the submit button's listener, mCallback9.
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
            // Id 2 is the link label's listener, mCallback10: it logs an analytics event and a
            // screen, then publishes a confirmation dialog config whose OK and cancel listeners
            // call back into the same view model.
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.trackEvent("Interaction", "Button Press", "Cancel", null);

                    java.lang.String key = "create_new_patient";
                    viewModel.trackScreen("Alert - Are you sure you want to cancel creating a new patient?", key);

                    app.list.MessageDialogUiModel dialogConfig = new app.list.MessageDialogUiModel(
                        viewModel.resourceProvider().getString(R.string.select_patient_fragment_binding_impl),
                        viewModel.resourceProvider().getString(R.string.select_patient_fragment_binding_impl_2),
                        viewModel.resourceProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                        new com.galrario.features.clinician.uploads.createNewPatient.DialogOkListener(viewModel, 0),
                        viewModel.resourceProvider().getString(R.string.select_patient_fragment_binding_impl_3),
                        new com.galrario.features.clinician.uploads.createNewPatient.DialogCancelListener(viewModel),
                        false
                    );

                    // The dialog is shown by whoever observes dialogEvents. Setting the value
                    // replaces any dialog config that has not yet been handled.
                    viewModel.getDialogEvents().setValue(dialogConfig);
                }
                break;
            }
        }
    }
}
