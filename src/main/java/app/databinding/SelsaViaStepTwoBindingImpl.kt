/*
 * Binds the second step of a multi-step flow to a StepTwoUiState and a SelsaViaStepTwoViewModel,
 * and handles its close and next clicks. It uses the same dirty-bit flow: setters and observable
 * callbacks set bits, and executeBindings clears them and updates only the affected views. The
 * bits are 0x1 wifiWarningVisible, 0x2 uiState, 0x4 optionItem field, 0x8 altVisible, 0x10 the
 * option item itself, 0x20 progress, 0x40 view model and 0x80 full rebind. onItemClick reads the
 * view model's own uiState to decide between finishing, navigating, asking about no WiFi in a
 * dialog, or showing a warning.
 */
package app.databinding

import android.util.SparseIntArray
import app.ui.TextAppearance
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.R
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.chart.FeatureFlags
import app.list.MessageDialogUiModel
import app.navigation.SelsaViaNavigation
import app.steptwo.NoWifiAction
import app.steptwo.StepTwoUiState
import app.ui.binding.ConnectionViewBindings
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon
import com.galrario.uiComponents.checkBoxRadioButtons.CheckBoxRadioButtons
import navigation.OnboardingStep

/**
 * The constructor array fills the base class's view slots. Slot 0 is the root ConstraintLayout,
 * which is only untagged in init.
 */
class SelsaViaStepTwoBindingImpl private constructor(
  component: DataBindingComponent, view: View,
  os: Array<Any?>
) : ActivitySelsaViaStepTwoBinding(
  component, view, os[2] as ImageView?, os[11] as ButtonPrimaryLargeNoIcon?, os[6] as LinearLayout?,
  os[3] as LinearLayout?, os[9] as CheckBoxRadioButtons?, os[12] as Toolbar?, os[10] as TextView?,
  os[1] as TextView?, os[8] as TextView?, os[5] as TextView?, os[4] as TextView?, os[7] as TextView?
), ItemClickCallback {
  /**
   * It starts with every bit set, and init's invalidateAll replaces that with 0x80.
   */
  var dirtyFlags: Long = -1
  /**
   * Ids 1 and 2 are the positions onItemClick switches on. The analytics adapter attaches 1 to
   * closeIcon and 2 to nextButton.
   */
  val mboundView01: ClickListener
  val mboundView11: ClickListener

  constructor(
    component: DataBindingComponent,
    view: View
  ) : this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds))

  init {
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    this.closeIcon.setTag(null)
    this.nextButton.setTag(null)
    this.stepLayout.setTag(null)
    this.optionsLayout.setTag(null)
    this.optionGroup.setTag(null)
    (os[0] as ConstraintLayout).setTag(null)
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.bodyText.setTag(null)
    this.noteText.setTag(null)
    this.footerText.setTag(null)
    this.footerTitle.setTag(null)
    setRootTag(view)
    // listeners
    this.mboundView01 = ClickListener(this, 1)
    this.mboundView11 = ClickListener(this, 2)
    invalidateAll()
  }

  /**
   * Position 1 closes the step. Position 2 handles the next button, whose outcome depends on
   * altVisible and the chosen option.
   */
  override fun onItemClick(position: Int, view: View?) {
    when (position) {
      1 -> {
        campaignUiModel?.let { campaignUiModel ->
          campaignUiModel.trackButtonPress("Close")
          campaignUiModel.submitStep(false)
        }
      }
      2 -> {
        campaignUiModel?.let { campaignUiModel ->
          val uiState = campaignUiModel.uiState

          // Only true takes the Done path. False or null falls through to Next.
          if (uiState.altVisible.get() == true) {
            campaignUiModel.trackButtonPress("Done")
            campaignUiModel.submitStep(false)
          } else {
            campaignUiModel.trackButtonPress("Next")
            // If no option item is set, the click only records the "Next" press.
            val wifi = uiState.optionItem.get()
            wifi?.let { item ->
              val isGroup = item.optionGroup.get()
              // optionGroup is checked first, so when both optionGroup and optionLabel are true,
              // navigation wins over the dialog.
              if (isGroup == true) {
                campaignUiModel.navigate(SelsaViaNavigation(
                  OnboardingStep.AlternateEmail, campaignUiModel.currentStep, campaignUiModel.stepData)
                )
              } else if (item.optionLabel.get() == true) {
                // The event is logged only outside demo mode, but the dialog is posted either way.
                if (!FeatureFlags.demoMode) {
                  campaignUiModel.logEvent(
                    "Alert - Are you sure - No WiFi",
                    "cyroren_order_a_mat_2_6"
                  )
                }
                val strings = campaignUiModel.stringProvider()
                // The confirm and dismiss actions both wrap the view model and differ only in the
                // ids 2 and 3 they carry.
                campaignUiModel.dialogEvents.postValue(MessageDialogUiModel(
                  title = strings.getString(R.string.syta_rel_binding_impl_dialog_2),
                  message = strings.getString(R.string.selsa_via_step_two_binding_impl_message),
                  confirmText = strings.getString(R.string.selsa_via_step_two_binding_impl_confirm_text),
                    onConfirm = NoWifiAction(campaignUiModel, 2),
                  dismissText = strings.getString(R.string.selsa_via_step_two_binding_impl_cancel_text),
                    onDismiss = NoWifiAction(campaignUiModel, 3)
                ))
              } else {
                // If this is the same StepTwoUiState given to setUiState, the change reaches slot
                // 0, sets bit 0x1 and reruns the titleText visibility branch.
                uiState.wifiWarningVisible.set(true)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Bit 0x40 reruns only the 0xc0 interaction branch. The view model is not registered, so its
   * inner changes do not rebind.
   */
  override fun setViewModel(campaignUiModel: SelsaViaStepTwoViewModel?) {
    this.campaignUiModel = campaignUiModel
    synchronized(this) { dirtyFlags = dirtyFlags or 64 }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  /**
   * Registering uiState in slot 1 makes its notifications set 0x2, which is part of every
   * uiState-derived mask.
   */
  override fun setUiState(uiState: StepTwoUiState?) {
    updateRegistration(1, uiState)
    this.mUiState = uiState
    synchronized(this) { dirtyFlags = dirtyFlags or 2 }
    notifyPropertyChanged(73)
    super.requestRebind()
  }

  override fun executeBindings() {
    val flags: Long
    synchronized(this) {
      flags = dirtyFlags
      dirtyFlags = 0
    }
    val uiState: StepTwoUiState? = this.mUiState
    val viewModel: SelsaViaStepTwoViewModel? = campaignUiModel
    var altVisible = false
    var altHidden = false
    var progress = 0
    var optionItem: CheckBoxRadioButtonsUiItem? = null
    var isVisible = false
    // 0xbf is every bit except 0x40, so uiState is not read when only the view model changed.
    if ((flags and 0xbf) != 0L) {

      if ((flags and 0x83) != 0L) {

        val wifiWarningVisible = uiState?.wifiWarningVisible
        updateRegistration(0, wifiWarningVisible)

        // A null state or field reads as false.
        isVisible = wifiWarningVisible?.get() ?: false
      }
      if ((flags and 0x96) != 0L) {

        val optionItemField = uiState?.optionItem
        updateRegistration(2, optionItemField)

        if (optionItemField != null) {
          optionItem = optionItemField.get()
        }
        // The option item object is registered in slot 4, so changes inside it set 0x10 and rebind
        // the radio group even when the field still holds the same item.
        updateRegistration(4, optionItem)
      }
      if ((flags and 0x8a) != 0L) {

        val altVisibleField = uiState?.altVisible
        updateRegistration(3, altVisibleField)

        altVisible = altVisibleField?.get() ?: false
        // For example, altVisible true shows optionsLayout and hides closeIcon and stepLayout.
        // False does the reverse.
        altHidden = !altVisible
      }
      if ((flags and 0xa2) != 0L) {

        val progressField = uiState?.progress
        updateRegistration(5, progressField)

        // progress defaults to 0 when the state or field is null, and it feeds the next button's
        // text.
        progress = progressField?.get() ?: 0
      }
    }
    if ((flags and 0x8a) != 0L) {

      ConnectionViewBindings.setVisibleOrGone(this.closeIcon, altHidden)
      ConnectionViewBindings.setVisibleOrGone(this.stepLayout, altHidden)
      ConnectionViewBindings.setVisibleOrGone(this.optionsLayout, altVisible)
    }
    // On a full rebind only, the click trackers and the fixed text appearances are applied.
    if ((flags and 0x80) != 0L) {

      this.mBindingComponent.analyticsAdapter.track(this.closeIcon, null, this.mboundView01)
      this.mBindingComponent.analyticsAdapter.track(this.nextButton, null, this.mboundView11)
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3)
      ConnectionViewBindings.applyTextAppearance(this.bodyText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.noteText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.Heading1)
      ConnectionViewBindings.applyTextAppearance(this.footerTitle, TextAppearance.Heading1)
    }
    if ((flags and 0xa2) != 0L) {

      ConnectionViewBindings.setButtonText(this.nextButton, progress)
    }
    // 0xc0 means the view model was set or a full rebind is running.
    if ((flags and 0xc0) != 0L) {

      this.optionGroup.setCheckBoxRadioButtonsUiInteraction(viewModel)
    }
    if ((flags and 0x96) != 0L) {

      this.optionGroup.setCheckBoxRadioButtonsUiItem(optionItem)
    }
    // titleText is shown only while wifiWarningVisible is true.
    if ((flags and 0x83) != 0L) {

      ConnectionViewBindings.setVisibleOrGone(this.titleText, isVisible)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * 0x80 is part of every mask, so it alone redraws everything.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x80
    }
    requestRebind()
  }

  /**
   * The slots match updateRegistration: 0 wifiWarningVisible, 1 uiState, 2 optionItem field, 3
   * altVisible, 4 option item, 5 progress.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return this.onChangeUiStateWifiWarningVisible(`object` as ObservableField<*>?, fieldId)
      }
      1 -> {
        return onChangeUiState(`object` as StepTwoUiState?, fieldId)
      }
      2 -> {
        return onChangeUiStateOptionItem(`object` as ObservableField<*>?, fieldId)
      }
      3 -> {
        return onChangeUiStateAltVisible(`object` as ObservableField<*>?, fieldId)
      }
      4 -> {
        return onChangeUiStateOptionItemOptionItem(`object` as CheckBoxRadioButtonsUiItem?, fieldId)
      }
      5 -> {
        return onChangeUiStateProgress(`object` as ObservableField<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeUiStateWifiWarningVisible(
    observable: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1
    }
    return true
  }

  private fun onChangeUiState(
    uiState: StepTwoUiState?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateOptionItem(
    observable: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4
    }
    return true
  }

  private fun onChangeUiStateAltVisible(
    observable: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x8
    }
    return true
  }

  private fun onChangeUiStateOptionItemOptionItem(
    item: CheckBoxRadioButtonsUiItem?,
    fieldId: Int
  ): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x10
    }
    return true
  }

  private fun onChangeUiStateProgress(
    observable: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x20
    }
    return true
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (73 == variableId) {
      setUiState(variable as StepTwoUiState?)
    } else if (34 == variableId) {
      setViewModel(variable as SelsaViaStepTwoViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  companion object {
    /**
     * These view ids map to slots 12 to 14 of the 15-slot array, and slot 12 becomes the Toolbar
     * in the constructor.
     */
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.scrollView, 12)
      sViewsWithIds.put(R.id.titleText, 13)
      sViewsWithIds.put(R.id.bodyText, 14)
    }
  }

}
