/*
 * Binds the clinician select-patient screen. A SelectPatientUiItem controls the progress bar and
 * the no-patient message, an epoxy controller is attached to the patient list, and a
 * SelectPatientViewModel reached through searchState handles the submit and cancel clicks. Setters
 * OR bits into dirtyFlags and request a rebind; only the patient state is observed for internal
 * changes, through registration slot 0. executeBindings clears the bits under the lock, updates
 * just the views those bits cover, and applies styling and click tracking on a full rebind. Cancel
 * asks for confirmation by posting a dialog model to the view model's dialogEvents.
 */
package app.databinding

import android.view.View
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientEpoxyController
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel
import app.binding.component.ClickTracker
import app.list.MessageDialogUiModel
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.feature.models.SelectPatientAction
import app.feature.models.SelectPatientUiItem
import app.feature.models.SelectionModelBuilder
import app.feature.models.StayCancelAction

class SelectPatientFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    `object`: Array<Any?>
) : SelectPatientFragmentBinding(
    component,
    view,
    `object`[4] as TextView,
    `object`[3] as Button,
    `object`[1] as EpoxyRecyclerView,
    `object`[5] as ProgressBar,
    `object`[2] as TextView
), ItemClickCallback {

  /**
   * Bits are 0x1 patient state set or changed, 0x2 search state set, 0x4 controller set and 0x8
   * full rebind.
   */
  var dirtyFlags: Long = -1

  val firstCallback: ClickListener

  val secondCallback: ClickListener

  /**
   * Six slots are mapped: 0 is the root layout, and 1 to 5 are the views handed to the base
   * binding.
   */
  constructor(component: DataBindingComponent?, view: View) : this(
      component,
      view,
      ViewDataBinding.mapBindings(component, view, 6, null, null)
  )

  init {
    super.ensureBindingComponentIsNotNull(ClickTracker::class.java)
    headerText.tag = null
    submitButton.tag = null
    patientList.tag = null
    (`object`[0] as ConstraintLayout).tag = null
    progressBar.tag = null
    messageText.tag = null
    setRootTag(view)
    // Id 1 is the submit button and saves; id 2 is headerText and asks for cancel confirmation. The
    // ids must match the when in onItemClick.
    firstCallback = ClickListener(this, 1)
    secondCallback = ClickListener(this, 2)
    invalidateAll()
  }

  override fun onItemClick(
      index: Int,
      view: View
  ) {
    when(index) {
      1 -> {
        // Submit saves through the view model; with no search state set, the click does nothing.
        val searchState = searchState
        if (searchState != null) {
          (searchState as SelectPatientViewModel).savePatients()
        }
      }
      2 -> {
        val searchState = searchState
        if (searchState != null) {
          // searchState must be a SelectPatientViewModel for this cast to succeed.
          val viewModel = searchState as SelectPatientViewModel
          viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
          viewModel.trackScreen("Alert - Are you sure you want to cancel selecting a patient?", "select_patient")

          // The dialog's confirm button runs SelectPatientAction with id 1, and StayCancelAction
          // handles the other button.
          val messageDialogModel: MessageDialogUiModel =
              MessageDialogUiModel(
                  viewModel.stringProvider().getString(R.string.select_patient_fragment_binding_impl),
                  viewModel.stringProvider().getString(R.string.select_patient_fragment_binding_impl_2),
                  viewModel.stringProvider().getString(R.string.doctor_details_view_model_confirm_label_2),
                  SelectPatientAction(viewModel, 1),
                  viewModel.stringProvider().getString(R.string.select_patient_fragment_binding_impl_3),
                  StayCancelAction(viewModel)
              )
          viewModel.dialogEvents.setValue(messageDialogModel)
        }
      }
    }
  }

  override fun setSearchState(searchState: SelectionModelBuilder?) {
    this.searchState = searchState
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2
    }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  override fun setPatientState(patientState: SelectPatientUiItem?) {
    updateRegistration(0, patientState)
    this.patientState = patientState
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1
    }
    notifyPropertyChanged(47)
    super.requestRebind()
  }

  override fun executeBindings() {
    var tmpPatientStatePatientStateShowLoadingDirtyFlags0 = 0L
    synchronized(this) {
      tmpPatientStatePatientStateShowLoadingDirtyFlags0 = dirtyFlags
      dirtyFlags = 0
    }
    val patientState = this.patientState
    val controller = this.epoxyController
    // 0x9 means patient state or full rebind; a change to the search state alone (0x2) updates no
    // view.
    val patientStateDirty = tmpPatientStatePatientStateShowLoadingDirtyFlags0 and 0x9L
    var patientStateShowLoading1 = false
    var patientStateShowNoPatientSelected2 = false
    if (patientStateDirty != 0L && patientState != null) {
      patientStateShowLoading1 = patientState.showLoading
      patientStateShowNoPatientSelected2 = patientState.showNoPatientSelected
    }
    // 0xc means controller set or full rebind.
    val controllerDirty = tmpPatientStatePatientStateShowLoadingDirtyFlags0 and 0xcL

    // 0x8 is only set by invalidateAll, so this setup runs on a full rebind
    if (tmpPatientStatePatientStateShowLoadingDirtyFlags0 and 0x8L != 0L) {
      ConnectionViewBindings.applyTextAppearance(headerText, TextAppearance.Link)
      mBindingComponent.analyticsAdapter.track(headerText, null, secondCallback)
      ConnectionViewBindings.applyTextAppearance(submitButton, TextAppearance.ButtonNormal)
      mBindingComponent.analyticsAdapter.track(submitButton, null, firstCallback)
      ConnectionViewBindings.applyTextAppearance(messageText, TextAppearance.Paragraph)
    }

    if (controllerDirty != 0L) {
      // A null controller leaves whichever controller is already on patientList in place.
      if (controller != null) {
        (patientList
            .setController(controller))
      }
    }

    if (patientStateDirty != 0L) {
      // Null patient state passes false for both the progress bar and the message.
      ConnectionViewBindings.setVisibleOrGone(
          progressBar,
          patientStateShowLoading1
      )
      ConnectionViewBindings.setVisibleOrGone(
          messageText,
          patientStateShowNoPatientSelected2
      )
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (dirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Pending bits are replaced by 0x8, and because 0x8 also matches the 0x9 and 0xc masks, a
      // full rebind refreshes every view.
      dirtyFlags = 0x8L

    }

    requestRebind()
  }

  override fun onFieldChange(
      mLocalFieldId: Int,
      `object`: Any?,
      fieldId: Int
  ): Boolean {
    return when(mLocalFieldId) {
      0 -> onChangePatientState(`object` as SelectPatientUiItem?, fieldId)
      else -> false
    }
  }

  private fun onChangePatientState(
      PatientState: SelectPatientUiItem?,
      fieldId: Int
  ): Boolean {
    return when(fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 1
        }
        true
      }
      else -> false
    }
  }

  override fun setVariable(
      variableId: Int,
      value: Any?
  ): Boolean {
    var variableSet = true
    when (variableId) {
      47 -> {
        setPatientState(value as SelectPatientUiItem?)
      }
      34 -> {
        setSearchState(value as SelectionModelBuilder?)
      }
      14 -> {
        // The controller is not observed, so only replacing it sets bit 0x4.
        this.epoxyController = value as SelectPatientEpoxyController?
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(14)
        super.requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }
}
