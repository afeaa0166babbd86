/*
 * Binds a bottom sheet whose content group is shown or hidden by an observable loading flag, and
 * routes a link tap and a close tap to the sheet's view model. The sheet model is registered at
 * slot 0 and its loadingVisibility field at slot 1. Changes to either come back through
 * onFieldChange, set dirty bit 1 or 2 and request a rebind. executeBindings reads the flag and
 * sets the group's visibility, and on the first pass it also styles the texts and attaches click
 * tracking. The sheet state is only stored, and clicks read it when they arrive.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ui.binding.ConnectionViewBindings.applyTextAppearance as setTextAppearance
import app.ui.binding.ConnectionViewBindings.setVisibleOrGone
import app.clinician.tos.ClinicianRequirementsContract
import app.clinician.tos.TosViewState
import com.galrario.R
import com.galrario.features.clinician.requirements.ClinicianRequirementsViewModel
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.navigation.LoginPortalNavigation
import app.ui.TextAppearance

class ClinicianRequirementsBindingImpl private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>) : BottomSheetBinding(bindingComponent, root, bindings[4] as Button, bindings[5] as Group, bindings[0] as ScrollView, bindings[2] as TextView, bindings[3] as TextView, bindings[1] as TextView),
        ItemClickCallback {

    /**
     * The array has ten slots: the bound views fill 0 to 5, and sViewsWithIds places the remaining
     * id'd views at 6 to 9.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    var mDirtyFlags: Long = -1
    val linkCallback: ClickListener
    val buttonCallback: ClickListener

    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        this.closeButton.setTag(null)
        this.contentGroup.setTag(null)
        this.scrollView.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        this.footerView.setTag(null)
        setRootTag(root)
        // Ids 1 and 2 come back as listenerPosition and select the link branch or the close branch
        // in onItemClick.
        linkCallback = ClickListener(this, 1)
        buttonCallback = ClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            41 -> {
                setSheetModel(variable as TosViewState?)
                return true
            }
            34 -> {
                setSheetState(variable as ClinicianRequirementsContract?)
                return true
            }
        }
        return false
    }

    override fun setSheetModel(SheetModel: TosViewState?) {
        // Swapping the model moves the slot-0 listener to the new object, so the previous model's
        // notifications no longer mark this binding dirty.
        updateRegistration(0, SheetModel)
        this.sheetModel = SheetModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    override fun setSheetState(SheetState: ClinicianRequirementsContract?) {
        this.sheetState = SheetState
        synchronized(this) {
            // Bit 4 is in neither bind mask, so a new state triggers a pass that changes no view,
            // and clicks read sheetState directly.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * localFieldId is the registration slot: 0 for the sheet model, 1 for its loadingVisibility
     * field.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSheetModel(`object` as TosViewState?, fieldId)
            1 -> return onChangeSheetModelLoadingVisibility(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeSheetModel(SheetModel: TosViewState?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the binding dirty; notifications for any other field id return
        // false and change nothing.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSheetModelLoadingVisibility(SheetModelLoadingVisibility: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var sheetModelLoadingVisibilityGet: Boolean
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val sheetModel = this.sheetModel

        var sheetModelLoadingVisibility: ObservableField<*>? = null
        sheetModelLoadingVisibilityGet = false
        // Mask 0xB is bits 1, 2 and 8, meaning the model was replaced or notified, the flag
        // changed, or this is the first pass. Slot 1 is re-registered each time so the listener
        // follows the current field, and with no model it is cleared. A missing model or a null
        // value unboxes to false. For example, set(true) on the flag sets bit 2, and 2 and 0xB =
        // 2, so the group becomes visible.
        if (dirtyFlags and 0xBL != 0L) {
                sheetModelLoadingVisibility = sheetModel?.loadingVisibility
                updateRegistration(1, sheetModelLoadingVisibility)
                sheetModelLoadingVisibilityGet = ViewDataBinding.safeUnbox(sheetModelLoadingVisibility?.get())
        }
        // Bit 8 is set only by invalidateAll: one-time view setup
        if (dirtyFlags and 8L != 0L) {
            setTextAppearance(this.closeButton, TextAppearance.ButtonNormal)
            mBindingComponent.analyticsAdapter.track(this.closeButton, null, buttonCallback)
            setTextAppearance(this.titleView, TextAppearance.Paragraph)
            setTextAppearance(this.subtitleView, TextAppearance.Link)
            mBindingComponent.analyticsAdapter.track(this.subtitleView, null, linkCallback)
            setTextAppearance(this.footerView, TextAppearance.Heading1)
        }
        // This uses the same mask as the read above, so visibility is applied whenever the flag
        // value was refreshed.
        if (dirtyFlags and 0xBL != 0L) {
            setVisibleOrGone(this.contentGroup, sheetModelLoadingVisibilityGet)
        }
    }

    override fun onItemClick(listenerPosition: Int, view: View) {
        val uiState: ClinicianRequirementsViewModel
        // Both branches require sheetState to be a ClinicianRequirementsViewModel, and with no
        // state set the tap does nothing.
        when (listenerPosition) {
            1 -> {
                val contract = this.sheetState
                if (contract != null) {
                    uiState = contract as ClinicianRequirementsViewModel
                    // The link tap logs an interaction event first and then navigates to the login
                    // portal destination.
                    uiState.trackEvent("Interaction", "Open Hyperlink", "https://portal.provider.example/login", null)
                    uiState.navigate(LoginPortalNavigation())
                }
            }
            2 -> {
                val contract = this.sheetState
                if (contract != null) {
                    uiState = contract as ClinicianRequirementsViewModel
                    // The close button asks the view model to load the terms status instead of
                    // acting on the sheet here.
                    uiState.loadTosStatus()
                }
            }
        }
    }
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            // Lists the id'd views that carry no binding expressions, with the slot each takes in
            // the array that mapBindings fills.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.close_button, 6)
            sViewsWithIds.put(R.id.button_flow, 7)
            sViewsWithIds.put(R.id.separator, 8)
            sViewsWithIds.put(R.id.footer_view, 9)
        }
    }

}
