/*
 * Drives the remote-type selection screen: fields of a SelectRemoteTypeUiItem, a view model and a
 * demo flag become button text, titles and the visibility of the selection, pending, processing,
 * error and demo sections, and taps on close and next are handled. Setters and observable-field
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings swaps the bits out
 * under the lock, recomputes only the values whose masks match, then applies them. Fields are
 * registered again on each pass, so a new state object moves observation onto its own fields. The
 * next handler writes fields on that same state, and these writes flow back through onFieldChange
 * to disable the button or show the error.
 */
package app.databinding

import android.util.SparseIntArray
import app.binding.listeners.ItemClickCallback
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.binding.component.ClickTracker
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindTextResource
import app.chart.FeatureFlags
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import com.galrario.features.base.BaseViewModel
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon
import com.galrario.uiComponents.checkBoxRadioButtons.CheckBoxRadioButtons
import app.remote.demo.DemoMode
import app.remote.demo.SelectRemoteTypeButtonAction
import app.chart.FeatureFlags.Companion.isProcessing
import kotlinx.coroutines.launch
import app.binding.listeners.ClickListener
import app.navigation.FragmentAttacher
import app.navigation.FlagNavigation
import app.navigation.NavigationAction
import app.remote.demo.ApplyRemoteTypeSelection
import app.remote.demo.DelayedLoadingReset
import app.remote.demo.SelectRemoteTypeUiItem
import app.ui.TextAppearance

class RemoteSelectionBinding private constructor(
  component: DataBindingComponent,
  view: View,
  bindings: Array<Any?>,
) : ActivitySelectRemoteTypeBinding(
    component,
    view,
    bindings[2] as Button,
    bindings[12] as ButtonPrimaryLargeNoIcon,
    bindings[11] as ConstraintLayout,
    bindings[13] as Group,
    bindings[6] as LinearLayout,
    bindings[3] as LinearLayout,
    bindings[9] as CheckBoxRadioButtons,
    bindings[14] as Toolbar,
    bindings[10] as TextView,
    bindings[8] as TextView,
    bindings[7] as TextView,
    bindings[1] as TextView,
    bindings[5] as TextView,
    bindings[4] as TextView,
), ItemClickCallback {
  /**
   * Bit layout: 0x1 to 0x200 are local fields 0 to 9 from onFieldChange, and 0x8 is also set when
   * the whole state object is replaced. 0x400 is the view model, 0x800 the demo flag and 0x1000 a
   * full refresh.
   */
  var mDirtyFlags: Long = -1L
  val mCallback1: ClickListener
  val mCallback2: ClickListener

  constructor(component: DataBindingComponent, view: View) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 22, null, sViewsWithIds))

  init {
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    this.closeButton.setTag(null)
    this.nextButton.setTag(null)
    this.demoDescriptionLayout.setTag(null)
    this.selectionPendingGroup.setTag(null)
    this.selectionLayout.setTag(null)
    this.processingLayout.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.remoteTypeOptions.setTag(null)
    this.errorText.setTag(null)
    this.subtitleText.setTag(null)
    this.titleText.setTag(null)
    this.secondarySubtitleText.setTag(null)
    this.descriptionText.setTag(null)
    this.secondaryTitleText.setTag(null)
    setRootTag(view)
    // listeners
    this.mCallback1 = ClickListener(this, 1)
    this.mCallback2 = ClickListener(this, 2)
    invalidateAll()
  }

  // 1: close button, 2: next button
  override fun onItemClick(sourceId: Int, view: View) {
    // Any other sourceId falls through and does nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        val viewModel = mViewModel
        // isPatientFlow guards against double taps. It stays set until DelayedLoadingReset, which
        // is launched at the end of the block, clears it.
        if (viewModel != null && !viewModel.isPatientFlow) {
          viewModel.isPatientFlow = true
          val uiItem = viewModel.remoteState
          // Because isLoading is observed as local field 0, setting it disables nextButton on the
          // next binding pass.
          uiItem.isLoading.set(true)
          if (FeatureFlags.demoMode) {
            val selection = uiItem.remoteDeviceSelection.get()
            if (selection != null) {
              val firstOption = selection.optionGroup
              // With neither option checked, the error is shown instead of navigating.
              if (firstOption.get() != true && selection.optionLabel.get() != true) {
                uiItem.isErrorVisible.set(true)
              } else {
                val action: FragmentAttacher
                // A null isPatient counts as false and takes the bundle path.
                if (uiItem.isPatient.get() ?: false) {
                  action = FlagNavigation(firstOption.get() == true)
                } else {
                  // The selection is read again here. Since one option was checked above, state
                  // becomes DemoBluetoothRemote for optionGroup or NoDemoRemote for optionLabel;
                  // it stays NothingSelected only if this read returns null.
                  val currentSelection = uiItem.remoteDeviceSelection.get()
                  var state = DemoMode.NothingSelected
                  if (currentSelection != null) {
                    if (currentSelection.optionGroup.get() == true) {
                      state = DemoMode.DemoBluetoothRemote
                    } else if (currentSelection.optionLabel.get() == true) {
                      state = DemoMode.NoDemoRemote
                    }
                  }
                  action = NavigationAction(bundleOf("demo_device_preselected_state" to state))
                }
                viewModel.navigate(action)
              }
            }
          } else if (uiItem.isProcessing()) {
            viewModel.onCloseClicked()
          } else {
            viewModel.logEvent("Interaction", "Button Press", "Remote Selection - Button Next", null)
            val selection = uiItem.remoteDeviceSelection.get()
            // A null selection skips every branch, leaving only the reset launched below.
            if (selection != null) {
              if (selection.optionGroup.get() == true) {
                SelectRemoteTypeButtonAction(viewModel, 5).invoke()
              } else if (selection.optionLabel.get() == true) {
                viewModel.viewModelScope.launch { ApplyRemoteTypeSelection(viewModel).run() }
              } else {
                uiItem.isErrorVisible.set(true)
              }
            }
          }
          // This is launched on every path past the guard, error paths included, so a tap that
          // only shows an error still reaches the reset.
          viewModel.viewModelScope.launch { DelayedLoadingReset(viewModel).run() }
        }
      }
    } else {
      // Close does not check isPatientFlow, so it works even while a next tap is in flight.
      mViewModel?.onCloseClicked()
    }
  }

  override fun setViewModel(viewModel: SelectRemoteTypeViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      // In executeBindings, bit 0x400 only rewires the interaction handler of remoteTypeOptions.
      mDirtyFlags = mDirtyFlags or 0x400L
    }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  override fun setDemoFlag(demoFlag: Boolean?) {
    this.mDemoFlag = demoFlag
    synchronized(this) {
      // Bit 0x800 only drives the visibility of closeButton.
      mDirtyFlags = mDirtyFlags or 0x800L
    }
    notifyPropertyChanged(37)
    super.requestRebind()
  }

  override fun setRemoteSelectionState(remoteSelectionState: SelectRemoteTypeUiItem?) {
    // The state object is watched as local field 3, so a whole-object change reported by it also
    // sets 0x8 through onFieldChange.
    updateRegistration(3, remoteSelectionState)
    this.mRemoteSelectionState = remoteSelectionState
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(73)
    super.requestRebind()
  }

  public override fun executeBindings() {
    val dirtyFlags: Long = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0L
      flags
    }
    val remoteSelectionState = mRemoteSelectionState
    val viewModel = mViewModel
    val demoFlag = mDemoFlag
    // These are defaults for when a mask does not match. Each value is applied only under a mask
    // that also computed it.
    var notLoading = false
    var pendingVisible = false
    var processingVisible = false
    var selectionVisible = false
    var demoDescriptionVisible = false
    var subtitleVisible = false
    var buttonTextRes = 0
    var titleRes = 0
    var errorVisible = false
    var selection: CheckBoxRadioButtonsUiItem? = null
    // 0x13ff is every state bit plus the full refresh, so a change to only the view model or the
    // demo flag skips all state reads.
    if ((dirtyFlags and 0x13ffL) != 0L) {
      // Each sub-mask is the full refresh, plus 0x8 for a replaced state, plus the field's own
      // bit; for isLoading, 0x1009 = 0x1000 | 0x8 | 0x1.
      if ((dirtyFlags and 0x1009L) != 0L) {
        val isLoading = remoteSelectionState?.isLoading
        updateRegistration(0, isLoading)
        // A null state or a null value unboxes to false, so with no state the next button stays
        // enabled.
        notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isLoading?.get()))
      }
      if ((dirtyFlags and 0x102aL) != 0L) {
        val selectionPending = remoteSelectionState?.isSelectionPending
        val processingSelection = remoteSelectionState?.isProcessingSelection
        updateRegistration(1, selectionPending)
        updateRegistration(5, processingSelection)
        val pending = selectionPending?.get()
        val processingValue = processingSelection?.get()
        pendingVisible = ViewDataBinding.safeUnbox(pending)
        val processing = ViewDataBinding.safeUnbox(processingValue)
        // Processing shows only while not pending. For example, pending=false and processing=true
        // show the processing layout and hide the selection, while pending=true hides the
        // processing layout whatever processing is.
        processingVisible = ViewDataBinding.safeUnbox(!pendingVisible and processing)
        // If only the pending bit 0x2 changed, selectionVisible stays false but is never applied,
        // because the selectionLayout update uses 0x1028, which excludes 0x2.
        selectionVisible = if ((dirtyFlags and 0x1028L) != 0L) ViewDataBinding.safeUnbox(!processing) else false
      }
      if ((dirtyFlags and 0x100cL) != 0L) {
        val errorField = remoteSelectionState?.isErrorVisible
        updateRegistration(2, errorField)
        errorVisible = ViewDataBinding.safeUnbox(errorField?.get())
      }
      if ((dirtyFlags and 0x1048L) != 0L) {
        val titleField = remoteSelectionState?.titleRes
        updateRegistration(6, titleField)
        titleRes = ViewDataBinding.safeUnbox(titleField?.get())
      }
      if ((dirtyFlags and 0x1088L) != 0L) {
        val demoDescriptionField = remoteSelectionState?.isDemoDescriptionVisible
        updateRegistration(7, demoDescriptionField)
        demoDescriptionVisible = ViewDataBinding.safeUnbox(demoDescriptionField?.get())
        // The subtitle is shown exactly when the demo description is hidden.
        subtitleVisible = ViewDataBinding.safeUnbox(!demoDescriptionVisible)
      }
      if ((dirtyFlags and 0x1118L) != 0L) {
        val selectionField = remoteSelectionState?.remoteDeviceSelection
        updateRegistration(8, selectionField)
        // The selection item is itself watched as local field 4 (bit 0x10), so changes inside it,
        // and not only swapping it, are pushed to remoteTypeOptions again.
        selection = selectionField?.get()
        updateRegistration(4, selection)
      }
      if ((dirtyFlags and 0x1208L) != 0L) {
        val buttonTextField = remoteSelectionState?.buttonTextRes
        updateRegistration(9, buttonTextField)
        buttonTextRes = ViewDataBinding.safeUnbox(buttonTextField?.get())
      }
    }
    val viewModelFlags = dirtyFlags and 0x1400L
    val demoFlagFlags = dirtyFlags and 0x1800L
    val closeButtonVisible = if (demoFlagFlags != 0L) {
      // A null demo flag unboxes to false, so the close button shows unless the flag is true.
      ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(demoFlag))
    } else {
      false
    }
    if (demoFlagFlags != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.closeButton, closeButtonVisible)
    }
    // On a full refresh only, the click listeners and fixed text styles are set once.
    if ((dirtyFlags and 0x1000L) != 0L) {
      mBindingComponent.analyticsAdapter.track(this.closeButton, null, mCallback1)
      mBindingComponent.analyticsAdapter.track(this.nextButton, null, mCallback2)
      val paragraph = TextAppearance.Paragraph
      ConnectionViewBindings.applyTextAppearance(this.errorText, paragraph)
      val heading3 = TextAppearance.Heading3
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, heading3)
      val heading1 = TextAppearance.Heading1
      ConnectionViewBindings.applyTextAppearance(this.titleText, heading1)
      ConnectionViewBindings.applyTextAppearance(this.secondarySubtitleText, heading3)
      ConnectionViewBindings.applyTextAppearance(this.descriptionText, paragraph)
      ConnectionViewBindings.applyTextAppearance(this.secondaryTitleText, heading1)
    }
    if ((dirtyFlags and 0x1208L) != 0L) {
      ConnectionViewBindings.setButtonText(this.nextButton, buttonTextRes)
    }
    if ((dirtyFlags and 0x1009L) != 0L) {
      this.nextButton.setEnabled(notLoading)
    }
    if ((dirtyFlags and 0x1088L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.demoDescriptionLayout, demoDescriptionVisible)
      ConnectionViewBindings.setVisibleOrGone(this.subtitleText, subtitleVisible)
    }
    // 0x100a reacts to the pending bit but not to the processing bit 0x20, because the pending
    // group depends on pending alone.
    if ((dirtyFlags and 0x100aL) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.selectionPendingGroup, pendingVisible)
    }
    if ((dirtyFlags and 0x1028L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.selectionLayout, selectionVisible)
    }
    if ((dirtyFlags and 0x102aL) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.processingLayout, processingVisible)
    }
    if (viewModelFlags != 0L) {
      this.remoteTypeOptions.setCheckBoxRadioButtonsUiInteraction(viewModel)
    }
    if ((dirtyFlags and 0x1118L) != 0L) {
      this.remoteTypeOptions.setCheckBoxRadioButtonsUiItem(selection)
    }
    if ((dirtyFlags and 0x100cL) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.errorText, errorVisible)
    }
    if ((dirtyFlags and 0x1048L) != 0L) {
      bindTextResource(this.titleText, titleRes)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false
      }
    }
    return true
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since 0x1000 is part of every mask executeBindings checks.
      mDirtyFlags = 0x1000L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Each observed slot sets its own bit, from 0 → 0x1 up to 9 → 0x200. Only fieldId 0 is taken;
    // any other fieldId, or an unknown slot, returns false and marks nothing dirty.
    when (localFieldId) {
      0 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
          }
          return true
        }
        return false
      }
      1 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
          }
          return true
        }
        return false
      }
      2 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
          }
          return true
        }
        return false
      }
      3 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
          }
          return true
        }
        return false
      }
      4 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
          }
          return true
        }
        return false
      }
      5 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
          }
          return true
        }
        return false
      }
      6 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
          }
          return true
        }
        return false
      }
      7 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
          }
          return true
        }
        return false
      }
      8 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
          }
          return true
        }
        return false
      }
      9 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
          }
          return true
        }
        return false
      }
      else -> return false
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (73 == variableId) {
      setRemoteSelectionState(variable as SelectRemoteTypeUiItem?)
    } else if (34 == variableId) {
      setViewModel(variable as SelectRemoteTypeViewModel?)
    } else {
      if (37 != variableId) {
        return false
      }
      setDemoFlag(variable as Boolean?)
    }
    return true
  }

  companion object {
    /**
     * Gives these view ids fixed slots 14 to 21 in the 22-slot array built by mapBindings. Slot 14
     * is the Toolbar handed to the base class.
     */
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.toolbar2, 14)
      sViewsWithIds.put(R.id.action_list_binding_2, 15)
      sViewsWithIds.put(R.id.remote_selection_binding_3, 16)
      sViewsWithIds.put(R.id.remote_selection_binding_2, 17)
      sViewsWithIds.put(R.id.remote_selection_binding_4, 18)
      sViewsWithIds.put(R.id.remote_selection_binding, 19)
      sViewsWithIds.put(R.id.progressIndicator, 20)
      sViewsWithIds.put(R.id.dividerView, 21)
    }
  }
}
