/*
 * Binds a setup-step status screen, where an animation, a progress image, three text views and an
 * action button all follow the current row model. Four variables arrive through setVariable. Each
 * setter stores its value, ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits, then refreshes the views whose masks match. Bits are 0x1 row
 * model, 0x2 enabled flag, 0x4 control model, 0x8 view model and 0x10 full refresh.
 */
package app.databinding

import android.util.SparseIntArray
import app.ui.TextAppearance
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.clinician.connection.SetupWizardView
import setup.RemoteSetupStep
import app.ui.binding.ConnectionViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel

/**
 * The action button is kept as a field of this class, while the other views go to
 * ContentBaseBinding.
 */
public class RallaRexStatusBinding(
    bindingComponent: Any?,
    root: View,
    titleView: LottieAnimationView,
    secondaryView: ImageView,
    headerView: TextView,
    rowModel: TextView,
    connectionState: ConstraintLayout,
    enabledFlag: TextView,
    /** The step's action button (binding_6). */
    @JvmField val actionButton: Button,
) : ContentBaseBinding(bindingComponent, root, titleView, secondaryView, headerView, rowModel, connectionState, enabledFlag) {

    /**
     * Starts at 0 and there is no init block, so the first pass happens only after a setter or
     * invalidateAll.
     */
    @JvmField
    public var dirtyFlags: Long = 0L

    /**
     * The row model and control model are declared here. The enabled flag and view model are
     * written to mEnabledFlag and mConnectionState, which are not declared in this class.
     */
    @JvmField
    public var mRowModel: RemoteSetupStep? = null

    @JvmField
    public var mControlModel: SetupWizardView? = null

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Pending bits are replaced by 0x10, which every mask in executeBindings includes, so
            // every view is refreshed.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    
    /**
     * An unknown id returns false, and a value of the wrong type fails at the cast.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            41 -> {
                setRowModel(variable as RemoteSetupStep?)
            }
            39 -> {
                setEnabledFlag(variable as Boolean?)
            }
            12 -> {
                setControlModel(variable as SetupWizardView?)
            }
            53 -> {
                setConnectionState(variable as BaseRallaRexViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
            return variableSet
    }

    private fun setRowModel(RowModel: RemoteSetupStep?) {
        this.mRowModel = RowModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }
    private fun setEnabledFlag(EnabledFlag: Boolean?) {
        this.mEnabledFlag = EnabledFlag
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }
    private fun setControlModel(ControlModel: SetupWizardView?) {
        this.mControlModel = ControlModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }
    /**
     * Variable id 53 is stored as the view model that the description and button read.
     */
    private fun setConnectionState(ConnectionState: BaseRallaRexViewModel?) {
        this.mConnectionState = ConnectionState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val rowModelValue: RemoteSetupStep? = this.mRowModel
        val enabledFlagBoolean: Boolean? = this.mEnabledFlag as Boolean?
        val connectionState: BaseRallaRexViewModel? = this.mConnectionState as BaseRallaRexViewModel?
        val enabledFlagBooleanSafeUnboxItemEnabled: Boolean
        // safeUnbox maps a null flag to false. Mask 0x1f matches the only branch that reads this
        // value.
        if ((dirtyFlagsLocal and 0x1fL) != 0L) {
            // read safeUnbox(enabledFlag)
            enabledFlagBooleanSafeUnboxItemEnabled = ViewDataBinding.safeUnbox(enabledFlagBoolean)
        }
        else {
            enabledFlagBooleanSafeUnboxItemEnabled = false
        }
        // rowModelValue!! makes a set row model a precondition of any pass with bit 0x1 or 0x10,
        // including the full pass from invalidateAll.
        if ((dirtyFlagsLocal and 0x11L) != 0L) {
            ConnectionViewBindings.playConnectionAnimation(this.primaryView as LottieAnimationView, rowModelValue!!)
            ConnectionViewBindings.setProgressImage(this.secondaryView as ImageView, rowModelValue)
        }
        if ((dirtyFlagsLocal and 0x10L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading2)
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.ParagraphBold)
        }
        // 0x1f means any change refreshes the description and the button, including the control
        // model bit 0x4 and the view model bit 0x8.
        if ((dirtyFlagsLocal and 0x1fL) != 0L) {
            ConnectionViewBindings.setConnectionDescription(this.titleText, rowModelValue!!, connectionState, enabledFlagBooleanSafeUnboxItemEnabled)
            ConnectionViewBindings.setConnectionButton(this.actionButton, rowModelValue, connectionState, this.mControlModel, enabledFlagBoolean)
        }
        // 0x13 means instructions and footer follow only the row model, the enabled flag or a full
        // pass. Example: setControlModel alone gives 0x4, and 0x4 & 0x13 = 0, so the footer keeps
        // its state.
        if ((dirtyFlagsLocal and 0x13L) != 0L) {
            ConnectionViewBindings.setConnectionInstructions(this.subtitleText, rowModelValue!!, enabledFlagBoolean)
            val viewHolder: TextView = this.footerText

            // Only UNSUPPORTED_SOFTWARE shows the footer with its fixed string. Every other step
            // sets the footer to GONE, so it takes no space in the layout.
            when (rowModelValue!!) {
                RemoteSetupStep.UNSUPPORTED_SOFTWARE -> {
                    viewHolder.visibility = View.VISIBLE
                    viewHolder.text = viewHolder.context.getText(R.string.ralla_rex_status_binding_text)
                } else -> {
                    viewHolder.visibility = View.GONE
                }
            }
        }
    }
    public companion object {
        /**
         * Gives the view with this id slot 6 of the bindings array.
         */
        @JvmField
        public val viewsWithIds: SparseIntArray = SparseIntArray().apply{
        put(R.id.ralla_rex_status_binding, 6)
        }

    }
}
