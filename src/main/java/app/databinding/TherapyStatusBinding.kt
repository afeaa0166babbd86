package app.databinding

import android.util.SparseIntArray
import com.galrario.R
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import setup.RemoteSetupStep
import app.ui.TextAppearance
import app.clinician.connection.SetupWizardView
import app.ui.binding.ClickRouter
import app.ui.binding.ConnectionViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Binds the therapy status sheet. The image is shown only for RemoteSetupStep.TurnTherapyOff.
 */
class TherapyStatusBinding(
    bindingComponent: Any?,
    root: View,
    imageView: ImageView,
    button: Button,
    recyclerView: EpoxyRecyclerView,
    toolbar: Toolbar,
    textView: TextView
) : ToolbarListBindingBase(
    bindingComponent,
    root,
    imageView,
    button,
    recyclerView,
    toolbar,
    textView
) {
    /**
     * Bits: 0x1 connectionHeader, 0x2 connectionStatus, 0x4 setup. It starts at 0, so nothing is bound until
     * invalidateAll or a setter runs.
     */
    var dirtyFlags: Long = 0

    override fun setConnectionStatus(patientItem: RemoteSetupStep?) {
        this.connectionStatus = patientItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun setConnectionHeader(setupStep: SetupWizardView?) {
        this.connectionHeader = setupStep
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val setupStep = this.connectionHeader
        val patientItem = this.connectionStatus
        // 0x7 means any input changed. The click listener and the button text are rebuilt from
        // both values together.
        if (dirtyFlags and 0x7L != 0L) {
            val imageView = this.icon
            imageView.visibility = if (patientItem == RemoteSetupStep.TurnTherapyOff) View.VISIBLE else View.GONE
            // Action 2 of ClickRouter makes the image tap skip the step on setupStep.
            imageView.setOnClickListener(ClickRouter(setupStep, 2))
            // The button is set up only once a step is known. It takes the clinician on where the
            // step's list item does not: Next on the practice step and Continue (pairing, goBack)
            // on therapy off; the other steps' buttons follow setConnectionButton.
            when (patientItem) {
                null -> Unit
                RemoteSetupStep.SelectAPractice -> {
                    actionButton.setText(R.string.next)
                    actionButton.setOnClickListener { setupStep?.next() }
                }
                RemoteSetupStep.TurnTherapyOff -> {
                    actionButton.setText(R.string.common_continue)
                    actionButton.setOnClickListener(ClickRouter(setupStep, 0))
                }
                else -> ConnectionViewBindings.setConnectionButton(this.actionButton, patientItem, null, setupStep, false)
            }
        }
        if (dirtyFlags and 0x4L != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading3)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L
        }
        this.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            34 -> {
                this.setConnectionHeader(value as SetupWizardView?)
                true
            }
            15 -> {
                this.setConnectionStatus(value as RemoteSetupStep?)
                true
            }
            else -> false
        }
    }

    companion object {
        @JvmField val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.bottomSheetHeader, 5)
        }
    }
}
