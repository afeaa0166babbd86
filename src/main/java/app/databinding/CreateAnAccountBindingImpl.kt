/*
 * Binds the create-an-account form layout to a CreateAnAccountUiItem form state and an
 * AccountViewModel, and turns four click ids into view-model calls. Setting either variable, or a
 * change in one of the registered observable slots, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and pushes only the
 * affected values into the views. The form state feeds almost every view. The view model is read
 * only for checkbox interaction and in onItemClick. Widgets come from the array built by
 * mapBindings and reach the base class by index.
 */
package app.databinding

import android.util.SparseIntArray
import app.ui.binding.ConnectionViewBindings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.chart.Config
import app.createaccount.AccountViewModel
import app.createaccount.ConditionalCallbackLambda
import app.createaccount.CreateAnAccountUiItem
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.ViewScope
import app.createaccount.ViewModelActionLambda2
import app.error.types.ConnectionError
import app.error.types.NetworkError
import app.error.types.OfflineError
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.list.RunningOutcome
import app.model.UserState
import app.navigation.MainOrDevicesNavigation
import app.navigation.SignInNavigation
import app.navigation.SplashNavigation
import app.signup2.SignUpError
import com.galrario.R
import app.ui.DialogConfigs
import app.ui.TextAppearance
import account.input.AcceptanceState
import account.input.AccountField
import com.galrario.features.common.account.AccountFieldCheckbox
import com.galrario.features.common.account.AccountFieldEditText
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel

/**
 * Receives the view array from mapBindings and casts each index to the widget type the base class
 * expects in that slot, so the layout must place a widget of that type at that index or the cast
 * throws ClassCastException.
 */
class CreateAnAccountBindingImpl(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>
) : AccountFormBindingBase(component, view,
        os[1] as Button, os[12] as Button, os[15] as TextView, os[13] as TextView,
        os[10] as AccountFieldCheckbox, os[9] as AccountFieldCheckbox, os[8] as AccountFieldCheckbox,
        os[6] as AccountFieldEditText, os[7] as AccountFieldEditText, os[5] as AccountFieldEditText,
        os[4] as AccountFieldEditText, os[16] as Group, os[0] as ScrollView,
        os[11] as TextView, os[14] as TextView, os[3] as TextView, os[2] as TextView), ItemClickCallback {
    /**
     * Bit set of pending work. 0x1–0x1000 mirror onFieldChange slots 0–12, where slot 1 (0x2) is
     * the form state itself. 0x2000 is the view model and 0x4000 is a full rebind. It starts at -1
     * (all bits) until init calls invalidateAll, which replaces it with 0x4000. Reads and writes
     * happen inside synchronized(this).
     */
    var dirtyFlags: Long = -1L
    /**
     * Two-way listeners with ids 0–2, attached by executeBindings through bindEmailWatcher during
     * a full rebind. As the code pairs them, confirmPasswordWatcher goes on emailField,
     * passwordWatcher on confirmPasswordField and emailWatcher on phoneField.
     */
    val confirmPasswordWatcher = AccountFormInverseListener(this, 0)
    val passwordWatcher = AccountFormInverseListener(this, 1)
    val emailWatcher = AccountFormInverseListener(this, 2)

    /**
     * Click listeners built with ids 1–4, the same numbers onItemClick switches on. A full rebind
     * attaches id 1 to submitButton, 2 to cancelButton, 3 to subtitleText and 4 to titleText.
     */
    val createAccountListener = ClickListener(this, 1)
    val backListener = ClickListener(this, 2)
    val clinicianSignInListener = ClickListener(this, 3)
    val guestListener = ClickListener(this, 4)

    /**
     * Convenience constructor: mapBindings scans the view tree into an array of 22 entries, using
     * viewIdToIndex to put views with those ids at indices 17–21.
     */
    constructor(component: DataBindingComponent, view: View): this(component, view, ViewDataBinding.mapBindings(component, view, 22, null, viewIdToIndex))

    init {
        val loadingGroup = os[19] as LinearLayoutCompat
        val progress1 = os[20] as ProgressBar
        val progress2 = os[18] as ProgressBar
        val dividerLine = os[17] as View
        val edges = os[21] as View
        // Checks that a DataBindingComponent was supplied before mBindingComponent is used during
        // executeBindings.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        // Clears the tags mapBindings used to locate these views, once the views have been
        // captured in fields.
        submitButton.setTag(null)
        cancelButton.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        rememberCheckbox.setTag(null)
        termsCheckbox.setTag(null)
        newsletterCheckbox.setTag(null)
        emailField.setTag(null)
        passwordField.setTag(null)
        confirmPasswordField.setTag(null)
        phoneField.setTag(null)
        fieldGroup.setTag(null)
        scrollContainer.setTag(null)
        errorText.setTag(null)
        helpText.setTag(null)
        linkText.setTag(null)
        footerText.setTag(null)
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(view)
        // Marks everything dirty so the first executeBindings applies all one-time setup and every
        // value.
        invalidateAll()
    }

    /**
     * Handles the ids of the four ClickListener fields. Each branch does nothing when the view
     * model is null, or when the form state or an observable it needs is null. The view model is
     * cast to CreateAnAccountViewModel, so any other AccountViewModel set here throws
     * ClassCastException on click.
     */
    override fun onItemClick(position: Int, view: View) {
        when (position) {
            1 -> {
                // Copies both variables into locals so the null checks below hold for the whole
                // branch, even if a setter replaces the fields meanwhile.
                val (vm, uiItem) = mFormFieldState to mFormState
                if (vm != null && uiItem != null) {
                    // The nested lets run the body only when the email, password, confirm-password
                    // and isPasswordValid observables are all non-null.
                    uiItem.email?.let { emailObservable ->
                        val email = emailObservable.get()
                        uiItem.passwordTextValue?.let { passwordObservable ->
                            val password = passwordObservable.get()
                            uiItem.confirmPasswordTextValue?.let { confirmPasswordObservable ->
                                val confirmPassword = confirmPasswordObservable.get()
                                uiItem.isTermsAccepted()
                                uiItem.isPasswordValid?.let { passwordValidObservable ->
                                    val passwordValid = passwordValidObservable.get()
                                    with(vm as CreateAnAccountViewModel) {
                                        // In demo mode this branch does nothing at all, not even
                                        // tracking.
                                        if (!Config.FeatureFlags.demoMode) {
                                            trackEvent("Interaction", "Button Press", "Cancel", null)
                                            // With a valid password, any non-empty field opens a
                                            // confirmation dialog. The code navigates straight on
                                            // only when all three are empty. Example: email "a"
                                            // with both passwords empty shows the dialog.
                                            when {
                                                !passwordValid -> Unit  // no-op
                                                email.isNotEmpty() || password.isNotEmpty() || confirmPassword.isNotEmpty() -> {
                                                    // dialogEvents is set to RunningOutcome before
                                                    // showDialog is called.
                                                    dialogEvents.value = RunningOutcome.INSTANCE
                                                    // Passes three resource strings, then action id 3, a
                                                    // negative-button string, then action id 4, both
                                                    // actions bound to this view model.
                                                    showDialog(resourceProvider.getString(R.string.verification_click_listener_3),
                                                            resourceProvider.getString(R.string.verification_click_listener),
                                                            resourceProvider.getString(R.string.verification_click_listener_2),
                                                            ViewModelActionLambda2(this, 3),
                                                            resourceProvider.getString(R.string.delayed_dialog_coroutine_negative_text),
                                                            ViewModelActionLambda2(this, 4))
                                                }
                                                else -> navigate(MainOrDevicesNavigation())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // Delegates entirely to the view model, with no tracking or demo-mode check here.
                mFormFieldState?.let { (it as CreateAnAccountViewModel).onCreateAccountClicked() }
            }
            3 -> {
                mFormFieldState?.let { vm ->
                    mFormState?.let { uiItem ->
                        uiItem.isPasswordValid?.let { passwordValidObservable ->
                            val passwordValid = passwordValidObservable.get()
                            with (vm as CreateAnAccountViewModel) {
                                // The press is tracked even in demo mode. Navigation happens only
                                // outside demo mode and with a valid password, passing
                                // uiState.isNoUser on to the sign-in destination.
                                trackEvent("Interaction", "Button Press", "Clinician sign in", null)
                                if (!Config.FeatureFlags.demoMode && passwordValid) {
                                    navigate(SignInNavigation(uiState.isNoUser, true))
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                mFormFieldState?.let { vm ->
                    with (vm as CreateAnAccountViewModel) {
                        // Tracked before any check, so demo mode still records the press.
                        trackEvent("Interaction", "Button Press", "Proceed as guest", null)
                        // typed as Any so it can be compared against the other connection states
                        val messageState: Any = ConnectionError(R.string.message_connect_network, true)
                        // Order matters. Demo mode stops everything first, and no network leads to
                        // the error branches. The last condition is always true once reached,
                        // because demo mode was ruled out above, so an online user becomes a
                        // guest.
                        when {
                            Config.FeatureFlags.demoMode -> Unit
                            !isNetworkAvailable() -> {
                                // The alert is tracked unless messageState is a NetworkError.
                                if (messageState !is NetworkError) {
                                    trackAlert("Alert - No internet connection. Please connect to the internet and try again",
                                            "Create an account")
                                }
                                val events = eventLiveData
                                // Three outcomes. If messageState equals NetworkError, an inline
                                // no-internet dialog with a colour resource is posted. If it
                                // equals OfflineError, a ShareContent event with a resource string
                                // is set. Otherwise the generic error dialog is shown with
                                // callback ids 3 and 4 and the screen name.
                                if (messageState == NetworkError) {
                                    trackEvent("Network", "Error", "No internet", null)
                                    val noInternetDialog = DialogConfigs.noInternet
                                    noInternetDialog.colorRes = R.color.load_doctors_job_res_id
                                    events.postValue(InlineErrorEvent(noInternetDialog, null))
                                } else if (messageState == OfflineError) {
                                    events.setValue(ShareContent(resourceProvider.getString(R.string.load_doctor_details_value)))
                                } else {
                                    showErrorDialog(0, 0, ConditionalCallbackLambda(3, null), 0,
                                            ConditionalCallbackLambda(4, null), false, "Create an account")
                                }
                            }
                            !Config.FeatureFlags.demoMode -> {
                                // Stores the guest state in the session before navigating to the
                                // splash destination.
                                userSession().setUserState(UserState.GuestUser)
                                navigate(SplashNavigation())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks only bit 0x2000. executeBindings reads the view model solely for checkbox interaction
     * (mask 0x6000). It is not registered as an observable, so changes inside it trigger no
     * rebind.
     */
    override fun setFormFieldState(viewModel: AccountViewModel?) {
        mFormFieldState = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2000L }
        // 34 and 41 are the same variable ids that setVariable checks.
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setFormState(formState: CreateAnAccountUiItem?) {
        // Registers the new form state in slot 1 before storing it, replacing any earlier
        // registration there, so its own notifications reach onFieldChange and set bit 0x2.
        updateRegistration(1, formState)
        mFormState = formState
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot given to
     * updateRegistration and maps to bit 1 shl localFieldId, so slot 5 gives 0x20. Only fieldId 0
     * marks the flag dirty and returns true; any other fieldId returns false and leaves the flags
     * alone. Setting the bit does not request a rebind here.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // The cast states the slot's expected type; an observable of another type throws
                // here.
                observable as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                return true
            }
            1 -> {
                observable as CreateAnAccountUiItem?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                return true
            }
            2 -> {
                observable as ObservableList<*>?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                return true
            }
            3 -> {
                observable as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                return true
            }
            4 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                return true
            }
            5 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                return true
            }
            6 -> {
                observable as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
                return true
            }
            7 -> {
                observable as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
                return true
            }
            8 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
                return true
            }
            9 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
                return true
            }
            10 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
                return true
            }
            11 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
                return true
            }
            12 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
                return true
            }
        }
        // Slots outside 0–12 are ignored.
        return false
    }

    /**
     * Variable id 41 is the form state and 34 is the view model. Any other id returns false so the
     * caller knows it was not handled, and a value of the wrong type throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (41 == variableId) {
            setFormState(variable as CreateAnAccountUiItem?)
        } else {
            if (34 != variableId) return false
            setFormFieldState(variable as AccountViewModel?)
        }
        return true
    }

    /**
     * True while any bit is pending, including the initial 0x4000.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }

    override fun invalidateAll() {
        // Replaces the flags rather than adding to them. 0x4000 alone is enough, because every
        // mask in executeBindings includes it.
        synchronized(this) { dirtyFlags = 0x4000L }
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Snapshots and clears the flags in one locked step. Changes that arrive during the rebind
        // set new bits for a later pass instead of being lost.
        synchronized(this) { dirtyFlags = this.dirtyFlags;  this.dirtyFlags = 0L }
        var uiItem = mFormState
        var devState = mFormFieldState
        var hasEmailError = false
        var notNoUser = false
        var noUser = false
        var fieldErrors: ObservableArrayList<SignUpError>? = null
        var isSubmitting = false
        var email: String? = null
        var password: String? = null
        var isLoadingCountries = false
        var showPassword = false
        var confirmPassword: String? = null
        var marketingStatus: AcceptanceState? = null
        var countryContent: String? = null
        var privacyStatus: AcceptanceState? = null
        var termsStatus: AcceptanceState? = null
        // 0x5fff is every bit except 0x2000, so a change to the view model alone skips all
        // form-state reads. Each read below registers its observable in the slot whose bit it
        // tests, which moves subscriptions over when the form state object is replaced.
        if ((0x5fffL and dirtyFlags) != 0L) {
            // Each mask is 0x4000 (full rebind) plus 0x2 (new form state) plus the slot's own bit.
            // For example, 0x4003 adds 0x1 from slot 0, so a hasEmailError change re-reads only
            // this value.
            if ((dirtyFlags and 0x4003L) != 0L) {
                val observable = uiItem?.hasEmailError
                updateRegistration(0, observable)
                hasEmailError = observable?.get() ?: false
            }
            if ((dirtyFlags and 0x4002L) != 0L) {
                // isNoUser is read directly, not observed, so it refreshes only on a full rebind
                // or a new form state.
                noUser = uiItem?.isNoUser ?: false
                notNoUser = !noUser
            }
            if ((dirtyFlags and 0x4006L) != 0L) {
                fieldErrors = uiItem?.fieldErrors
                updateRegistration(2, fieldErrors)
            }
            if ((dirtyFlags and 0x400aL) != 0L) {
                val observable = uiItem?.isSubmitting
                updateRegistration(3, observable)
                isSubmitting = observable?.get() ?: false
            }
            if ((dirtyFlags and 0x4012L) != 0L) {
                val observable = uiItem?.email
                updateRegistration(4, observable)
                email = observable?.get()
            }
            if ((dirtyFlags and 0x4022L) != 0L) {
                val observable = uiItem?.passwordTextValue
                updateRegistration(5, observable)
                password = observable?.get()
            }
            if ((dirtyFlags and 0x4042L) != 0L) {
                val observable = uiItem?.isLoadingCountries
                updateRegistration(6, observable)
                isLoadingCountries = observable?.get() ?: false
            }
            if ((dirtyFlags and 0x4082L) != 0L) {
                val observable = uiItem?.showPassword
                updateRegistration(7, observable)
                showPassword = observable?.get() ?: false
            }
            if ((dirtyFlags and 0x4102L) != 0L) {
                val observable = uiItem?.confirmPasswordTextValue
                updateRegistration(8, observable)
                confirmPassword = observable?.get()
            }
            if ((dirtyFlags and 0x4202L) != 0L) {
                val observable = uiItem?.marketingStatus
                updateRegistration(9, observable)
                marketingStatus = observable?.get()
            }
            // confirmPasswordError feeds countryContent, which is later written into
            // passwordField.
            if ((dirtyFlags and 0x4402L) != 0L) {
                val observable = uiItem?.confirmPasswordError
                updateRegistration(10, observable)
                countryContent = observable?.get()
            }
            if ((dirtyFlags and 0x4802L) != 0L) {
                val observable = uiItem?.privacyStatus
                updateRegistration(11, observable)
                privacyStatus = observable?.get()
            }
            if ((dirtyFlags and 0x5002L) != 0L) {
                val observable = uiItem?.termsStatus
                updateRegistration(12, observable)
                termsStatus = observable?.get()
            }
        }
        // Runs only on a new form state or a full rebind. isPasswordValid is read here without
        // registration, so toggling it alone does not enable or disable the fields.
        if ((dirtyFlags and 0x4002L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(submitButton, notNoUser)
            ConnectionViewBindings.setVisibleOrGone(titleText, noUser)
            if (uiItem != null) {
                // passwordField gets IME action DONE; the other three edit fields get NEXT.
                phoneField.setImeOptions(EditorInfo.IME_ACTION_NEXT)
                confirmPasswordField.setImeOptions(EditorInfo.IME_ACTION_NEXT)
                emailField.setImeOptions(EditorInfo.IME_ACTION_NEXT)
                passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE)
                val enabled = uiItem.isPasswordValid.get()
                phoneField.setEnabledEditText(enabled)
                confirmPasswordField.setEnabledEditText(enabled)
                emailField.setEnabledEditText(enabled)
                passwordField.setEnabledEditText(enabled)
                newsletterCheckbox.setFieldEnabled(enabled)
            }
            ConnectionViewBindings.setVisibleOrGone(helpText, noUser)
        }
        // One-time setup on a full rebind: click tracking, text appearances, checkbox field types
        // and required flags, and the two-way watchers. Only invalidateAll sets 0x4000, so this
        // block runs again only after another invalidateAll.
        if ((dirtyFlags and 0x4000L) != 0L) {
            mBindingComponent.getAnalyticsAdapter().track(submitButton, null, createAccountListener)
            ConnectionViewBindings.applyTextAppearance(cancelButton, TextAppearance.ButtonNormal)
            mBindingComponent.getAnalyticsAdapter().track(cancelButton, null, backListener)
            ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.Link)
            mBindingComponent.getAnalyticsAdapter().track(titleText, null, guestListener)
            ConnectionViewBindings.applyTextAppearance(subtitleText, TextAppearance.Link)
            mBindingComponent.getAnalyticsAdapter().track(subtitleText, null, clinicianSignInListener)
            rememberCheckbox.setFieldType(AccountField.ConsentForAnalytics)
            rememberCheckbox.setIsRequired(false)
            ConnectionViewBindings.applyTextAppearanceToChildren(rememberCheckbox, TextAppearance.Paragraph)
            termsCheckbox.setFieldType(AccountField.ConsentForDataUse)
            termsCheckbox.setIsRequired(false)
            ConnectionViewBindings.applyTextAppearanceToChildren(termsCheckbox, TextAppearance.Paragraph)
            newsletterCheckbox.setFieldType(AccountField.TosPrivacyPolicy)
            // newsletterCheckbox is the only checkbox marked required.
            newsletterCheckbox.setIsRequired(true)
            ConnectionViewBindings.applyTextAppearanceToChildren(newsletterCheckbox, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearanceToChildren(emailField, TextAppearance.Heading3)
            ViewScope.bindEmailWatcher(emailField, confirmPasswordWatcher)
            ConnectionViewBindings.applyTextAppearanceToChildren(passwordField, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearanceToChildren(confirmPasswordField, TextAppearance.Heading3)
            ViewScope.bindEmailWatcher(confirmPasswordField, passwordWatcher)
            ConnectionViewBindings.applyTextAppearanceToChildren(phoneField, TextAppearance.Heading3)
            ViewScope.bindEmailWatcher(phoneField, emailWatcher)
            ConnectionViewBindings.applyTextAppearance(errorText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(helpText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(linkText, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(footerText, TextAppearance.Heading3)
        }
        // Runs when the view model changes or on a full rebind. A null view model sets a null
        // interaction on all three checkboxes.
        if ((dirtyFlags and 0x6000L) != 0L) {
            rememberCheckbox.interaction = devState
            termsCheckbox.interaction = devState
            newsletterCheckbox.interaction = devState
        }
        // Each view update below tests the same mask as the read that produced its value, so the
        // local is always freshly read when the update runs. Here rememberCheckbox is shown only
        // while isLoadingCountries is true.
        if ((dirtyFlags and 0x4042L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(rememberCheckbox, isLoadingCountries)
        }
        if ((dirtyFlags and 0x4202L) != 0L) {
            // A null status leaves the checkbox as it was. All three checkboxes report through the
            // shared errorText.
            marketingStatus?.let { ViewScope.applyCheckboxState(rememberCheckbox, errorText, it) }
        }
        if ((dirtyFlags and 0x400aL) != 0L) {
            // termsCheckbox is visible only while isSubmitting is true.
            ConnectionViewBindings.setVisibleOrGone(termsCheckbox, isSubmitting)
        }
        if ((dirtyFlags and 0x4802L) != 0L) {
            privacyStatus?.let { ViewScope.applyCheckboxState(termsCheckbox, errorText, it) }
        }
        if ((dirtyFlags and 0x4003L) != 0L) {
            // newsletterCheckbox is visible only while hasEmailError is true.
            ConnectionViewBindings.setVisibleOrGone(newsletterCheckbox, hasEmailError)
        }
        if ((dirtyFlags and 0x5002L) != 0L) {
            termsStatus?.let { ViewScope.applyCheckboxState(newsletterCheckbox, errorText, it) }
        }
        if ((dirtyFlags and 0x4006L) != 0L) {
            // The same error list goes to each of the four edit fields, and this step is skipped
            // entirely when the list is null.
            fieldErrors?.let { FeatureFlags.showValidationErrors(emailField, it) }
            fieldErrors?.let { FeatureFlags.showValidationErrors(passwordField, it) }
            fieldErrors?.let { FeatureFlags.showValidationErrors(confirmPasswordField, it) }
            fieldErrors?.let { FeatureFlags.showValidationErrors(phoneField, it) }
        }
        if ((dirtyFlags and 0x4102L) != 0L) {
            // As the code pairs them, confirmPassword goes into emailField, and below password
            // goes into confirmPasswordField and email into phoneField. A null value leaves the
            // field's content untouched.
            confirmPassword?.let { ViewScope.setContentIfChanged(emailField, it) }
        }
        // Unlike the other edit fields, passwordField.content is always assigned, with null
        // becoming an empty string. It is marked valid only when its field type is
        // CountryOfResidence and the text is not blank, so " " is not marked valid. Nothing here
        // marks it invalid.
        if ((dirtyFlags and 0x4402L) != 0L) {
            passwordField.content = countryContent ?: ""
            if (passwordField.accountFieldType == AccountField.CountryOfResidence
                    && countryContent != null && countryContent.isNotBlank()) {
                passwordField.setIsValid(true)
            }
        }
        if ((dirtyFlags and 0x4022L) != 0L) {
            password?.let { ViewScope.setContentIfChanged(confirmPasswordField, it) }
        }
        if ((dirtyFlags and 0x4012L) != 0L) {
            email?.let { ViewScope.setContentIfChanged(phoneField, it) }
        }
        if ((dirtyFlags and 0x4082L) != 0L) {
            // fieldGroup is visible only while showPassword is true.
            ConnectionViewBindings.setVisibleOrGone(fieldGroup, showPassword)
        }
    }

    companion object {
        /**
         * Maps layout ids to fixed slots 17–21 of the mapBindings array. init reads these slots
         * locally, and they are not passed to the base class.
         */
        val viewIdToIndex = SparseIntArray().apply {
                put(R.id.action_list_binding_2, 17)
                put(R.id.bar3, 18)
                put(R.id.landing_binding_impl, 19)
                put(R.id.progressIndicator, 20)
                put(R.id.dividerView, 21)
        }
    }
}
