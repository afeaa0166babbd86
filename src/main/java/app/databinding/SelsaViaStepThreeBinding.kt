/*
 * Binds a step screen that first asks, through radio buttons, whether an account exists and can
 * then swap to an alternate email entry, all driven by the observable fields of a
 * SelsaViaStepThreeUiItem. Each observable, and each of the two ui items read out of them, is
 * registered under a local field id. A change sets that field's dirty bit, and executeBindings
 * re-reads just the fields whose masks match. The view model goes to the radio buttons as their
 * interaction and also handles the close and next taps in onItemClick. There, Next either
 * validates the email, opens the email screen, navigates on, or shows the error.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.functions.TitledEditTextUiItem
import app.navigation.SelsaViaNavigation
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import app.chart.FeatureFlags.Companion.validateEmail
import app.cyroren.SelsaViaStepThreeUiItem
import com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeViewModel
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon
import com.galrario.uiComponents.checkBoxRadioButtons.CheckBoxRadioButtons
import com.galrario.uiComponents.titledEditText.TitledEditText
import navigation.OnboardingStep

/**
 * Binds the third Cyroren order step: a mat account choice that can switch to an alternate email
 * entry. Slots 0 to 12 of the mapped array are the bound views; 13 to 15 come from sViewsWithIds.
 */
class SelsaViaStepThreeBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : SelsaViaStepThreeBindingBase(
    bindingComponent, root,
    bindings[6] as TitledEditText,
    bindings[2] as ImageView,
    bindings[12] as ButtonPrimaryLargeNoIcon,
    bindings[7] as LinearLayout,
    bindings[3] as LinearLayout,
    bindings[10] as CheckBoxRadioButtons,
    bindings[13] as Toolbar,
    bindings[11] as TextView,
    bindings[1] as TextView,
    bindings[9] as TextView,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[8] as TextView
), ItemClickCallback {

    /**
     * Replaced by 0x100 in init. Bits: 0x1 selection observable, 0x2 error observable, 0x4 account
     * state, 0x8 email observable, 0x10 intermediate-screen observable, 0x20 selection item, 0x40
     * email item, 0x80 view model, 0x100 full rebind.
     */
    var dirtyFlags: Long = -1L

    /**
     * Its 1 matches the close branch of onItemClick, just as the 2 of nextListener matches the
     * next branch.
     */
    val closeListener: ClickListener

    val nextListener: ClickListener

    /**
     * The count of 16 has to cover the highest slot in sViewsWithIds, which is 15.
     */
    constructor(component: DataBindingComponent, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component,
            view,
            16,
            null,
            sViewsWithIds
        )
    )

    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        this.titledEditText.tag = null
        this.closeIcon.tag = null
        this.nextButton.tag = null
        this.accountOptionsLayout.tag = null
        this.alternateEmailLayout.tag = null
        this.checkBoxRadioButtons.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.errorText.tag = null
        this.toolbarTitle.tag = null
        this.accountDescription.tag = null
        this.alternateEmailDescription.tag = null
        this.alternateEmailTitle.tag = null
        this.accountTitle.tag = null
        setRootTag(root)
        this.closeListener = ClickListener(this, 1)
        this.nextListener = ClickListener(this, 2)
        // Last in init so that both listeners exist before the first full rebind tracks them.
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x100L
        }
        this.requestRebind()
    }

    /**
     * 73 is the account state and 34 the view model. Both go through their setters, so
     * registration and dirty bits are handled in one place; any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (73 == variableId) {
            this.setAccountState(value as SelsaViaStepThreeUiItem?)
        } else if (34 == variableId) {
            this.setViewModel(value as SelsaViaStepThreeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets only bit 0x80, which executeBindings uses solely to hand the view model to the radio
     * buttons.
     */
    override fun setViewModel(viewModel: SelsaViaStepThreeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x80L
        }
        this.notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setAccountState(accountState: SelsaViaStepThreeUiItem?) {
        // Registers the new state under local field 2 before storing it, so the state's own
        // notifications reach onChangeAccountState and set 0x4 again.
        updateRegistration(2, accountState)
        this.accountState = accountState
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x4L
        }
        this.notifyPropertyChanged(73)
        super.requestRebind()
    }

    /**
     * Local ids: 0 selection, 1 error visibility, 2 account state, 3 email, 4 intermediate-screen
     * visibility, 5 and 6 the selection and email items held by fields 0 and 3. Each handler
     * reacts only to fieldId 0 and returns false otherwise.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeAccountStateCheckBoxRadioButtonsUiItemField(`object`, fieldId)
            1 -> return onChangeAccountStateErrorVisible(`object`, fieldId)
            2 -> return onChangeAccountState(`object`, fieldId)
            3 -> return onChangeAccountStateTitledEditTextUiItemField(`object`, fieldId)
            4 -> return onChangeAccountStateAlternateEmailVisible(`object`, fieldId)
            5 -> return onChangeAccountStateCheckBoxRadioButtonsUiItem(`object`, fieldId)
            6 -> return onChangeAccountStateTitledEditTextUiItem(`object`, fieldId)
        }
        return false
    }

    private fun onChangeAccountStateCheckBoxRadioButtonsUiItemField(
        accountStateCheckBoxRadioButtonsUiItemField: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountStateErrorVisible(
        accountStateErrorVisible: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountState(
        accountState: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountStateTitledEditTextUiItemField(
        accountStateTitledEditTextUiItemField: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountStateAlternateEmailVisible(
        accountStateAlternateEmailVisible: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Fields 5 and 6 watch the items held inside the observables, so a change in the selection or
     * email item itself reruns its branch even when the holding observable is unchanged.
     */
    private fun onChangeAccountStateCheckBoxRadioButtonsUiItem(
        accountStateCheckBoxRadioButtonsUiItem: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeAccountStateTitledEditTextUiItem(
        accountStateTitledEditTextUiItem: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val accountState = this.accountState
        val viewModel = this.viewModel
        var accountStateCheckBoxRadioButtonsUiItem: CheckBoxRadioButtonsUiItem? = null
        var accountStateAlternateEmailVisible = false
        var accountOptionsVisible = false
        var accountStateErrorVisible = false
        var accountStateTitledEditTextUiItem: TitledEditTextUiItem? = null

        // 0x17f is every bit except 0x80, so a change to the view model alone skips all reads of
        // the account state.
        if (dirtyFlags and 0x17fL != 0L) {

            // 0x125 is 0x100, 0x20, 0x4 and 0x1: a full rebind, a new account state, the selection
            // observable or the selection item each re-read and re-register it.
            if (dirtyFlags and 0x125L != 0L) {
                val accountStateCheckBoxRadioButtonsUiItemField =
                    if (accountState != null) accountState.haveCyrorenAccountSelection else null
                // Registration 0 follows the current observable and registration 5 the item it
                // holds, so both are refreshed together; with a null account state, both are null.
                this.updateRegistration(0, accountStateCheckBoxRadioButtonsUiItemField)
                accountStateCheckBoxRadioButtonsUiItem =
                    if (accountStateCheckBoxRadioButtonsUiItemField != null) accountStateCheckBoxRadioButtonsUiItemField.get() else null
                this.updateRegistration(5, accountStateCheckBoxRadioButtonsUiItem)
            }
            // 0x106 means a full rebind, a new account state or a change to the error observable.
            // A null value unboxes to false, which hides the error text.
            if (dirtyFlags and 0x106L != 0L) {
                val accountStateErrorVisibleField =
                    if (accountState != null) accountState.isRadioButtonsErrorVisible else null
                this.updateRegistration(1, accountStateErrorVisibleField)
                accountStateErrorVisible = ViewDataBinding.safeUnbox(
                    if (accountStateErrorVisibleField != null) accountStateErrorVisibleField.get() else null
                )
            }
            // 0x14c means a full rebind, a new account state, the email observable or the email
            // item, registered as fields 3 and 6.
            if (dirtyFlags and 0x14cL != 0L) {
                val accountStateTitledEditTextUiItemField =
                    if (accountState != null) accountState.email else null
                this.updateRegistration(3, accountStateTitledEditTextUiItemField)
                accountStateTitledEditTextUiItem =
                    if (accountStateTitledEditTextUiItemField != null) accountStateTitledEditTextUiItemField.get() else null
                this.updateRegistration(6, accountStateTitledEditTextUiItem)
            }
            // 0x114 means a full rebind, a new account state or a change to the
            // intermediate-screen observable.
            if (dirtyFlags and 0x114L != 0L) {
                val accountStateAlternateEmailVisibleField =
                    if (accountState != null) accountState.isIntermediateScreenVisible else null
                this.updateRegistration(4, accountStateAlternateEmailVisibleField)
                accountStateAlternateEmailVisible = ViewDataBinding.safeUnbox(
                    if (accountStateAlternateEmailVisibleField != null) accountStateAlternateEmailVisibleField.get() else null
                )
                // The options are the inverse of the email screen. With a null account state the
                // flag unboxes to false, so the options show and the email layout hides.
                accountOptionsVisible = ViewDataBinding.safeUnbox(!accountStateAlternateEmailVisible)
            }
        }
        // Nonzero when the view model was set (0x80) or on a full rebind (0x100).
        val viewModelChanged = dirtyFlags and 0x180L

        if (dirtyFlags and 0x14cL != 0L) {
            this.titledEditText.setTitledEditTextUiItem(accountStateTitledEditTextUiItem)
        }
        // The close icon goes with the account options, so it is hidden while the alternate email
        // screen shows.
        if (dirtyFlags and 0x114L != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.closeIcon, accountOptionsVisible)
            ConnectionViewBindings.setVisibleOrGone(this.accountOptionsLayout, accountOptionsVisible)
            ConnectionViewBindings.setVisibleOrGone(this.alternateEmailLayout, accountStateAlternateEmailVisible)
        }
        // Tracking and text styles depend on no variable, so only a full rebind applies them.
        if (dirtyFlags and 0x100L != 0L) {
            this.mBindingComponent.analyticsAdapter.track(
                this.closeIcon,
                null,
                this.closeListener
            )
            this.mBindingComponent.analyticsAdapter.track(
                this.nextButton,
                null,
                this.nextListener
            )
            ConnectionViewBindings.applyTextAppearance(this.errorText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.toolbarTitle, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(this.accountDescription, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.alternateEmailDescription, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.alternateEmailTitle, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(this.accountTitle, TextAppearance.Heading1)
        }
        if (viewModelChanged != 0L) {
            this.checkBoxRadioButtons.setCheckBoxRadioButtonsUiInteraction(viewModel)
        }
        // Uses the same 0x125 mask as the read above, so the item applied here is always the one
        // just computed, never the null default.
        if (dirtyFlags and 0x125L != 0L) {
            this.checkBoxRadioButtons.setCheckBoxRadioButtonsUiItem(accountStateCheckBoxRadioButtonsUiItem)
        }
        if (dirtyFlags and 0x106L != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.errorText, accountStateErrorVisible)
        }
    }

    /**
     * sourceId 1 closes the step with submitStep(false), and 2 moves forward. Both do nothing
     * while the view model is null.
     */
    override fun onItemClick(sourceId: Int, source: View) {
        when (sourceId) {
            1 -> {
                viewModel?.apply {
                    trackButtonPress("Close")
                    submitStep(false)
                }
            }

            2 -> {
                viewModel?.apply {
                    trackButtonPress("Next")
                    val state = this.uiState
                    val nextStep = OnboardingStep.AddHealthMateAccount

                    // On the email screen only the email matters; the radio selection is not read
                    // again.
                    if (state.isIntermediateScreenVisible.get() == true) {
                        // Moves on only once the entered alternate email passes validation
                        val titledEditTextUiItem = state.email.get()
                        if (titledEditTextUiItem != null && titledEditTextUiItem.validateEmail(true)) {
                            // stepData may be null; the assignments are then skipped, and
                            // navigation receives null.
                            stepData?.alternateEmail = state.email.get()?.text?.get()
                            stepData?.hasExistingAccount = true
                            navigate(SelsaViaNavigation(nextStep, currentStep, stepData))
                        }
                    } else {
                        val checkBoxRadioButtonsUiItem = state.haveCyrorenAccountSelection.get()
                        // A null selection item makes Next do nothing, without showing the error.
                        if (checkBoxRadioButtonsUiItem != null) {
                            when {
                                // optionGroup is checked first, so if both options read true the
                                // email screen wins. Setting the intermediate flag fires local
                                // field 4, whose rebind swaps the two layouts and hides the close
                                // icon.
                                checkBoxRadioButtonsUiItem.optionGroup.get() == true -> {
                                    trackScreen("cyroren_order_a_mat_3_6_alt_email")
                                    state.isIntermediateScreenVisible.set(true)
                                }

                                // Clears any alternate email already stored in stepData before
                                // navigating on without an account.
                                checkBoxRadioButtonsUiItem.optionLabel.get() == true -> {
                                    stepData?.hasExistingAccount = false
                                    stepData?.alternateEmail = null
                                    navigate(SelsaViaNavigation(nextStep, currentStep, stepData))
                                }

                                else -> {
                                    // No option chosen: setting the error flag fires local field
                                    // 1, and the rebind shows errorText.
                                    state.isRadioButtonsErrorVisible
                                        .set(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Slots 13 to 15 are found by id; only slot 13, the toolbar, is passed to the base class.
         */
        val sViewsWithIds = SparseIntArray().apply {
            this.put(R.id.toolbar, 13)
            this.put(R.id.divider, 14)
            this.put(R.id.bottomGuideline, 15)
        }
    }

}
