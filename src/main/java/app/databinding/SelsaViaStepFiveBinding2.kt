/*
 * Binds a shipping-address form step to a SelsaViaStepFiveUiItem and routes its back, state-picker
 * and next clicks to a SelsaViaStepFiveViewModel. The state exposes each form value as an
 * ObservableField holding a TitledEditTextUiItem. Both levels are watched, so replacing a holder's
 * value or changing the held item both set their own bit in mDirtyFlags. executeBindings snapshots
 * and clears the bits, re-reads only the fields whose mask is hit, re-registers listeners on the
 * new inner values and pushes them into the matching views. The next click validates the fields,
 * shows or hides the required-fields error, and navigates to the finished step only when all
 * checks pass.
 */
package app.databinding

import app.binding.listeners.ItemClickCallback
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import com.galrario.R
import com.galrario.data.remote.models.sleep.SelsaViaStepData
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon
import com.galrario.uiComponents.titledEditText.TitledEditText
import app.list.TypedValueEvent
import app.functions.TitledEditTextUiItem
import app.binding.listeners.ClickListener
import navigation.OnboardingStep
import app.navigation.SelsaViaNavigation
import r3.SelsaViaFormUtils
import app.launch.CallbackLambda
import app.chart.FeatureFlags.Companion.validateEmail
import app.chart.FeatureFlags.Companion.validateNotBlank
import r3.SelsaViaStepFiveUiItem
import app.ui.UsState
import app.chart.FeatureFlags

class SelsaViaStepFiveBinding2 private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : SelsaViaStepFiveBinding(
    bindingComponent,
    root,
    bindings[2] as ImageView?,
    bindings[16] as ButtonPrimaryLargeNoIcon?,
    bindings[4] as TextView?,
    bindings[7] as TitledEditText?,
    bindings[17] as Group?,
    bindings[9] as TitledEditText?,
    bindings[10] as TitledEditText?,
    bindings[11] as TitledEditText?,
    bindings[14] as TitledEditText?,
    bindings[5] as TitledEditText?,
    bindings[6] as TitledEditText?,
    bindings[12] as TitledEditText?,
    bindings[13] as TitledEditText?,
    bindings[8] as TextView?,
    bindings[3] as TextView?,
    bindings[18] as Toolbar?,
    bindings[15] as TextView?,
    bindings[1] as TextView?
), ItemClickCallback {

    /**
     * Bits 0x1 to 0x100000 belong to observed locals 0 to 20, 0x200000 to the view model and
     * 0x400000 to a full rebind; the per-method values below give the exact mapping.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * callback1 serves the back icon (id 1), callback2 the state field (id 2) and callback3 the
     * next button (id 3), all via onItemClick.
     */
    @JvmField
    val callback1: ClickListener

    @JvmField
    val callback2: ClickListener

    @JvmField
    val callback3: ClickListener

    constructor(bindingComponent: DataBindingComponent, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds))

    init {
        // Fails early when no binding component was given, because executeBindings calls
        // mBindingComponent.analyticsAdapter.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        backIcon.setTag(null)
        nextButton.setTag(null)
        titleText.setTag(null)
        emailField.setTag(null)
        formGroup.setTag(null)
        addressLine1Field.setTag(null)
        addressLine2Field.setTag(null)
        cityField.setTag(null)
        countryField.setTag(null)
        firstNameField.setTag(null)
        lastNameField.setTag(null)
        stateField.setTag(null)
        zipField.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        descriptionText.setTag(null)
        noteText.setTag(null)
        requiredFieldsErrorText.setTag(null)
        helperText.setTag(null)
        setRootTag(root)
        // listeners
        callback1 = ClickListener(this, 1)
        callback2 = ClickListener(this, 2)
        callback3 = ClickListener(this, 3)
        // Leaves only 0x400000 set, so the first executeBindings does the one-time setup and reads
        // every field.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400000L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Unknown ids return false so the caller knows the variable is not one this layout binds.
        if (73 == variableId) {
            setState(variable as SelsaViaStepFiveUiItem?)
        } else if (34 == variableId) {
            setViewModel(variable as SelsaViaStepFiveViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setState(State: SelsaViaStepFiveUiItem?) {
        // Local id 3 routes whole-object changes of the state to onChangeState; the nested fields
        // are registered later inside executeBindings.
        updateRegistration(3, State)
        this.state = State
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: SelsaViaStepFiveViewModel?) {
        // The view model is not observed; bit 0x200000 lies outside every mask in executeBindings,
        // so changing it only schedules an empty rebind. Click handlers read it at click time.
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Overloaded handlers share names, and the cast picks which one runs and thus which bit is
        // set. For example, local 0 casts to TitledEditTextUiItem and sets 0x1, while local 17
        // casts to ObservableField and sets 0x20000 for the same first-name field.
        when (localFieldId) {
            0 -> return onChangeStateFirstName(`object` as TitledEditTextUiItem?, fieldId)
            1 -> return onChangeStateLoading(`object` as ObservableField<Boolean>?, fieldId)
            2 -> return onChangeStateAddressLine1(`object` as TitledEditTextUiItem?, fieldId)
            3 -> return onChangeState(`object` as SelsaViaStepFiveUiItem?, fieldId)
            4 -> return onChangeStateEmail(`object` as ObservableField<TitledEditTextUiItem>?, fieldId)
            5 -> return onChangeStateZip(`object` as ObservableField<TitledEditTextUiItem>?, fieldId)
            6 -> return onChangeStateAddressLine1(`object` as ObservableField<TitledEditTextUiItem>?, fieldId)
            7 -> return onChangeStateState(`object` as TitledEditTextUiItem?, fieldId)
            8 -> return onChangeStateCity(`object` as TitledEditTextUiItem?, fieldId)
            9 -> return onChangeStateZip(`object` as TitledEditTextUiItem?, fieldId)
            10 -> return onChangeStateShowCompleteRequiredFieldsError(`object` as ObservableField<Boolean>?, fieldId)
            11 -> return onChangeStateLastName(`object` as TitledEditTextUiItem?, fieldId)
            12 -> return onChangeStateAddressLine2(`object` as TitledEditTextUiItem?, fieldId)
            13 -> return onChangeStateState(`object` as ObservableField<TitledEditTextUiItem>?, fieldId)
            14 -> return onChangeStateCountry(`object` as TitledEditTextUiItem?, fieldId)
            15 -> return onChangeStateAddressLine2(`object` as ObservableField<TitledEditTextUiItem>?, fieldId)
            16 -> return onChangeStateCity(`object` as ObservableField<TitledEditTextUiItem>?, fieldId)
            17 -> return onChangeStateFirstName(`object` as ObservableField<TitledEditTextUiItem>?, fieldId)
            18 -> return onChangeStateEmail(`object` as TitledEditTextUiItem?, fieldId)
            19 -> return onChangeStateCountry(`object` as ObservableField<TitledEditTextUiItem>?, fieldId)
            20 -> return onChangeStateLastName(`object` as ObservableField<TitledEditTextUiItem>?, fieldId)
        }
        return false
    }

    /**
     * Every handler below follows this pattern: only fieldId 0 sets its bit and returns true; any
     * other field id returns false and leaves the bits unchanged.
     */
    private fun onChangeStateFirstName(StateFirstName: TitledEditTextUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 drives the formGroup visibility through mask 0x40000a.
     */
    private fun onChangeStateLoading(StateLoading: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeStateAddressLine1(StateAddressLine1: TitledEditTextUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 is part of every field mask, so any change of the state object re-reads all fields.
     */
    private fun onChangeState(State: SelsaViaStepFiveUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeStateEmail(StateEmail: ObservableField<TitledEditTextUiItem>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeStateZip(StateZip: ObservableField<TitledEditTextUiItem>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeStateAddressLine1(StateAddressLine1: ObservableField<TitledEditTextUiItem>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeStateState(StateState: TitledEditTextUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeStateCity(StateCity: TitledEditTextUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeStateZip(StateZip: TitledEditTextUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x400 drives only the required-fields error text through mask 0x400408.
     */
    private fun onChangeStateShowCompleteRequiredFieldsError(StateShowCompleteRequiredFieldsError: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeStateLastName(StateLastName: TitledEditTextUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeStateAddressLine2(StateAddressLine2: TitledEditTextUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeStateState(StateState: ObservableField<TitledEditTextUiItem>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun onChangeStateCountry(StateCountry: TitledEditTextUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    private fun onChangeStateAddressLine2(StateAddressLine2: ObservableField<TitledEditTextUiItem>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    private fun onChangeStateCity(StateCity: ObservableField<TitledEditTextUiItem>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    private fun onChangeStateFirstName(StateFirstName: ObservableField<TitledEditTextUiItem>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    private fun onChangeStateEmail(StateEmail: TitledEditTextUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    private fun onChangeStateCountry(StateCountry: ObservableField<TitledEditTextUiItem>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }

    private fun onChangeStateLastName(StateLastName: ObservableField<TitledEditTextUiItem>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x100000, which only the last-name mask 0x500808 contains.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val state = this.state
        var stateLoading = false
        var stateShowCompleteRequiredFieldsError = false
        var stateEmailGet: TitledEditTextUiItem? = null
        var stateZipGet: TitledEditTextUiItem? = null
        var stateAddressLine1Get: TitledEditTextUiItem? = null
        var stateStateGet: TitledEditTextUiItem? = null
        var stateAddressLine2Get: TitledEditTextUiItem? = null
        var stateCityGet: TitledEditTextUiItem? = null
        var stateFirstNameGet: TitledEditTextUiItem? = null
        var stateCountryGet: TitledEditTextUiItem? = null
        var stateLastNameGet: TitledEditTextUiItem? = null

        // 0x5fffff is every bit except the view model's 0x200000, so a view-model-only rebind
        // skips all reads.
        if ((dirtyFlags and 0x5fffffL) != 0L) {
            // Each field mask combines the full-rebind bit, the state bit and that field's own
            // bits; here 0x400000 | 0x8 | 0x2 for loading.
            if ((dirtyFlags and 0x40000aL) != 0L) {
                // read state.loading
                val stateLoadingField = state?.loading
                // Re-registering on each read moves the listener when the state or its holder is
                // replaced; a null holder leaves local 1 with nothing to watch.
                updateRegistration(1, stateLoadingField)
                // read safeUnbox(state.loading.get())
                stateLoading = ViewDataBinding.safeUnbox(stateLoadingField?.get())
            }
            // 0x440018 covers the full rebind (0x400000), the email item (0x40000), the email
            // holder (0x10) and the state (0x8). Example: an edit inside the email item sets
            // 0x40000, which hits only this mask, so only the email field is re-read and rebound.
            if ((dirtyFlags and 0x440018L) != 0L) {
                // read state.email
                val stateEmailField = state?.email
                updateRegistration(4, stateEmailField)
                // read state.email.get()
                stateEmailGet = stateEmailField?.get()
                // Watching the held item under local 18 means changes inside it arrive even when
                // the holder keeps the same value.
                updateRegistration(18, stateEmailGet)
            }
            if ((dirtyFlags and 0x400228L) != 0L) {
                // read state.zip
                val stateZipField = state?.zip
                updateRegistration(5, stateZipField)
                // read state.zip.get()
                stateZipGet = stateZipField?.get()
                updateRegistration(9, stateZipGet)
            }
            if ((dirtyFlags and 0x40004cL) != 0L) {
                // read state.addressLine1
                val stateAddressLine1Field = state?.addressLine1
                updateRegistration(6, stateAddressLine1Field)
                // read state.addressLine1.get()
                stateAddressLine1Get = stateAddressLine1Field?.get()
                updateRegistration(2, stateAddressLine1Get)
            }
            if ((dirtyFlags and 0x400408L) != 0L) {
                // read state.showCompleteRequiredFieldsError
                val stateShowCompleteRequiredFieldsErrorField = state?.showCompleteRequiredFieldsError
                updateRegistration(10, stateShowCompleteRequiredFieldsErrorField)
                // read safeUnbox(state.showCompleteRequiredFieldsError.get())
                stateShowCompleteRequiredFieldsError = ViewDataBinding.safeUnbox(stateShowCompleteRequiredFieldsErrorField?.get())
            }
            // 0x2000 is the holder and 0x80 the held item; the local ids 13 and 7 registered below
            // map to those bits.
            if ((dirtyFlags and 0x402088L) != 0L) {
                // read state.state
                val stateStateField = state?.state
                updateRegistration(13, stateStateField)
                // read state.state.get()
                stateStateGet = stateStateField?.get()
                updateRegistration(7, stateStateGet)
            }
            if ((dirtyFlags and 0x409008L) != 0L) {
                // read state.addressLine2
                val stateAddressLine2Field = state?.addressLine2
                updateRegistration(15, stateAddressLine2Field)
                // read state.addressLine2.get()
                stateAddressLine2Get = stateAddressLine2Field?.get()
                updateRegistration(12, stateAddressLine2Get)
            }
            if ((dirtyFlags and 0x410108L) != 0L) {
                // read state.city
                val stateCityField = state?.city
                updateRegistration(16, stateCityField)
                // read state.city.get()
                stateCityGet = stateCityField?.get()
                updateRegistration(8, stateCityGet)
            }
            // The first-name mask 0x420009 uses bit 0x1 for the held item, because first name's
            // inner item is registered under local 0.
            if ((dirtyFlags and 0x420009L) != 0L) {
                // read state.firstName
                val stateFirstNameField = state?.firstName
                updateRegistration(17, stateFirstNameField)
                // read state.firstName.get()
                stateFirstNameGet = stateFirstNameField?.get()
                updateRegistration(0, stateFirstNameGet)
            }
            if ((dirtyFlags and 0x484008L) != 0L) {
                // read state.country
                val stateCountryField = state?.country
                updateRegistration(19, stateCountryField)
                // read state.country.get()
                stateCountryGet = stateCountryField?.get()
                updateRegistration(14, stateCountryGet)
            }
            if ((dirtyFlags and 0x500808L) != 0L) {
                // read state.lastName
                val stateLastNameField = state?.lastName
                updateRegistration(20, stateLastNameField)
                // read state.lastName.get()
                stateLastNameGet = stateLastNameField?.get()
                updateRegistration(11, stateLastNameGet)
            }
        }
        // one-time setup of listeners and text styles on the first bind
        if ((dirtyFlags and 0x400000L) != 0L) {
            mBindingComponent.analyticsAdapter.track(backIcon, null, callback1)
            mBindingComponent.analyticsAdapter.track(nextButton, null, callback3)
            ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.Heading1)
            // Country and state are made non-focusable; the state field takes input through its
            // click listener instead of typing.
            countryField.setIsFocusable(false)
            stateField.setIsFocusable(false)
            mBindingComponent.analyticsAdapter.track(stateField, null, callback2)
            ConnectionViewBindings.applyTextAppearance(descriptionText, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(noteText, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(helperText, TextAppearance.Heading3)
        }
        if ((dirtyFlags and 0x440018L) != 0L) {
            // Each view update repeats its read mask, so a field's view is set only in the same
            // passes that re-read its value; a null value is passed on as null.
            emailField.setTitledEditTextUiItem(stateEmailGet)
        }
        if ((dirtyFlags and 0x40000aL) != 0L) {
            // formGroup visibility follows state.loading, false when no state is bound.
            ConnectionViewBindings.setVisibleOrGone(formGroup, stateLoading)
        }
        if ((dirtyFlags and 0x40004cL) != 0L) {
            addressLine1Field.setTitledEditTextUiItem(stateAddressLine1Get)
        }
        if ((dirtyFlags and 0x409008L) != 0L) {
            addressLine2Field.setTitledEditTextUiItem(stateAddressLine2Get)
        }
        if ((dirtyFlags and 0x410108L) != 0L) {
            cityField.setTitledEditTextUiItem(stateCityGet)
        }
        if ((dirtyFlags and 0x484008L) != 0L) {
            countryField.setTitledEditTextUiItem(stateCountryGet)
        }
        if ((dirtyFlags and 0x420009L) != 0L) {
            firstNameField.setTitledEditTextUiItem(stateFirstNameGet)
        }
        if ((dirtyFlags and 0x500808L) != 0L) {
            lastNameField.setTitledEditTextUiItem(stateLastNameGet)
        }
        if ((dirtyFlags and 0x402088L) != 0L) {
            stateField.setTitledEditTextUiItem(stateStateGet)
        }
        if ((dirtyFlags and 0x400228L) != 0L) {
            zipField.setTitledEditTextUiItem(stateZipGet)
        }
        if ((dirtyFlags and 0x400408L) != 0L) {
            // The error text is visible exactly when showCompleteRequiredFieldsError holds true.
            ConnectionViewBindings.setVisibleOrGone(requiredFieldsErrorText, stateShowCompleteRequiredFieldsError)
        }
    }

    override fun onItemClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Next button: all validation and navigation require a bound view model.
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.trackButtonPress("Next")
                    val stepFiveState = viewModel.stepFiveState
                    // FeatureFlags.demoMode is read on every click, so toggling it takes effect on
                    // the next press.
                    if (FeatureFlags.demoMode) {
                        // demo mode submits the shipping data without validating it
                        val stepData = SelsaViaStepData(shippingData = SelsaViaFormUtils.toShippingData(stepFiveState))
                        // Demo mode replaces stepData with a new object holding only the shipping
                        // data.
                        viewModel.stepData = stepData
                        viewModel.navigate(SelsaViaNavigation(OnboardingStep.Finished, viewModel.currentStep, stepData))
                    } else {
                        val trackInputErrorEvent: (String) -> Unit = { fieldName -> CallbackLambda(viewModel, 21).invoke(fieldName) }
                        // Every check below runs even after an earlier failure, so each invalid
                        // field reports its own input error.
                        var isValid: Boolean
                        val firstName = stepFiveState.firstName.get()
                        if (firstName != null && !firstName.validateNotBlank()) {
                            trackInputErrorEvent("First Name")
                            isValid = false
                        } else {
                            // isValid is first set here from the first-name check; later checks
                            // can only lower it to false.
                            isValid = true
                        }
                        val lastName = stepFiveState.lastName.get()
                        if (lastName != null && !lastName.validateNotBlank()) {
                            trackInputErrorEvent("Last Name")
                            isValid = false
                        }
                        // the e-mail is required, so a missing value is an error as well
                        val email = stepFiveState.email.get()
                        if (email == null || !email.validateEmail(true)) {
                            trackInputErrorEvent("Email")
                            isValid = false
                        }
                        val addressLine1 = stepFiveState.addressLine1.get()
                        if (addressLine1 != null && !addressLine1.validateNotBlank()) {
                            trackInputErrorEvent("Address Line 1")
                            isValid = false
                        }
                        val zip = stepFiveState.zip.get()
                        if (zip != null && !zip.validateNotBlank()) {
                            trackInputErrorEvent("Zip Code")
                            isValid = false
                        }
                        val city = stepFiveState.city.get()
                        if (city != null && !city.validateNotBlank()) {
                            trackInputErrorEvent("City")
                            isValid = false
                        }
                        val stateItem = stepFiveState.state.get()
                        if (stateItem != null && !stateItem.validateNotBlank()) {
                            trackInputErrorEvent("State")
                            isValid = false
                        }
                        // Example: blank first name and no email send "First Name" and "Email",
                        // isValid ends false and the error text shows. A fully valid form sets the
                        // flag false, hiding any earlier error.
                        stepFiveState.showCompleteRequiredFieldsError.set(!isValid)
                        if (isValid) {
                            // When stepData is null the safe call skips the assignment, and
                            // navigation still goes ahead with a null stepData.
                            viewModel.stepData?.shippingData = SelsaViaFormUtils.toShippingData(stepFiveState)
                            viewModel.navigate(SelsaViaNavigation(OnboardingStep.Finished, viewModel.currentStep, viewModel.stepData))
                        }
                    }
                }
            }
            1 -> {
                // Back icon: records the press, then calls submitStep(false).
                val baseViewModel: SelsaViaBaseViewModel? = this.viewModel
                if (baseViewModel != null) {
                    baseViewModel.trackButtonPress("Close")
                    baseViewModel.submitStep(false)
                }
            }
            // State field click: posts to dialogEvents a TypedValueEvent built from
            // UsState.Alabama and the current stateValue, read at click time.
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val event = TypedValueEvent(UsState.Alabama, viewModel.stepFiveState.stateValue.get())
                    viewModel.dialogEvents.postValue(event)
                }
            }
        }
    }

    companion object {
        /**
         * Maps the resource ids of views with no binding tag to their slots in the 23-entry
         * bindings array used by mapBindings.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title_text, 18)
            sViewsWithIds.put(R.id.description_text, 19)
            sViewsWithIds.put(R.id.text_view, 20)
            sViewsWithIds.put(R.id.footer_text, 21)
            sViewsWithIds.put(R.id.note_text, 22)
        }
    }
}
