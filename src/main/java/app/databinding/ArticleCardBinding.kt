/*
 * Binds one setup-step card. Six variables arrive by id through setVariable and are stored on the
 * base binding's fields. Each setter ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and refreshes only the views whose inputs
 * changed. Bits 0x1 to 0x20 stand for the row model, enabled flag, control model, backupValue,
 * backupValueTwo and view model, in that order, and 0x40 is the full-refresh bit set by
 * invalidateAll.
 */
package app.databinding

import android.view.View
import app.ui.TextAppearance
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.article.ArticleEntity
import app.clinician.connection.SetupWizardView
import setup.RemoteSetupStep
import app.callbacks2.EventCallback
import app.documentation.InspireDocumentationModelsLambda
import app.ui.binding.ConnectionViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel

public class ArticleCardBinding(
    bindingComponent: Any?,
    root: View,
    titleView: Button,
    secondaryView: ImageView,
    progressBar: ImageView,
    headerView: TextView,
    connectionState: TextView,
    enabledFlag: ConstraintLayout,
    controlModel: EpoxyRecyclerView,
) : PatientListBinding(bindingComponent, root, titleView, secondaryView, progressBar, headerView, connectionState, enabledFlag, controlModel) {

    /**
     * Pending-change bits. Every read and write happens under synchronized(this), so setters on
     * other threads cannot lose bits. The field starts at 0, so nothing is pending until a setter
     * or invalidateAll runs.
     */
    @JvmField
    public var dirtyFlags: Long = 0L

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
            // This assigns rather than ORs, so any pending bits are replaced. Nothing is lost,
            // because 0x40 is part of every mask tested in executeBindings.
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // This binding registers no observable fields, so a field change never marks anything
        // dirty.
        return false
    }

    
    /**
     * Routes a variable id to its setter. An unknown id returns false, which tells the caller this
     * layout has no such variable. A value of the wrong type fails at the cast with
     * ClassCastException.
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
            1 -> {
                setBackupValue(variable as ArticleEntity?)
            }
            3 -> {
                setBackupValueTwo(variable as EventCallback?)
            }
            53 -> {
                setViewModel(variable as BaseRallaRexViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
            return variableSet
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, announce
     * the same id through notifyPropertyChanged, then request a rebind. The bit is set first so
     * the pass that is requested sees the change.
     */
    private fun setRowModel(RowModel: RemoteSetupStep?) {
        this.rowModel = RowModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }
    private fun setEnabledFlag(EnabledFlag: Boolean?) {
        this.enabledFlag = EnabledFlag
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }
    private fun setControlModel(ControlModel: SetupWizardView?) {
        this.controlModel = ControlModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }
    private fun setBackupValue(BackupValue: ArticleEntity?) {
        this.backupValue = BackupValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }
    private fun setBackupValueTwo(BackupValueTwo: EventCallback?) {
        this.backupValueTwo = BackupValueTwo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }
    private fun setViewModel(ViewModel: BaseRallaRexViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A setter that runs during this pass
            // sets its bit again and leads to a later pass, instead of being wiped by this one.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val rowModel: RemoteSetupStep? = this.rowModel
        val enabledFlagBoolean: Boolean? = this.enabledFlag
        val controlModel: SetupWizardView? = this.controlModel
        val backupValue: ArticleEntity? = this.backupValue as ArticleEntity?
        val backupValueTwo: EventCallback? = this.backupValueTwo as EventCallback?
        val viewModel: BaseRallaRexViewModel? = this.viewModel
        val controlModelSafeUnboxItemEnabled: Boolean
        // 0x67 = 0x40 | 0x20 | 0x4 | 0x2 | 0x1, the same mask as the button and description branch
        // that uses this value. safeUnbox turns a null flag into false.
        if ((dirtyFlagsLocal and 0x67L) != 0L) {
            // read safeUnbox(enabledFlag)
            controlModelSafeUnboxItemEnabled = ViewDataBinding.safeUnbox(enabledFlagBoolean)
        }
        else {
            controlModelSafeUnboxItemEnabled = false
        }
        // Text appearances depend on no variable, so they are applied only on the full 0x40 pass.
        if ((dirtyFlagsLocal and 0x40L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.titleLabel as Button, TextAppearance.ButtonNormal)
            ConnectionViewBindings.applyTextAppearance(this.labelFirst, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.labelSecond, TextAppearance.Heading1)
        }
        // The step adapters take a step; until the row model is set they leave the views alone.
        if ((dirtyFlagsLocal and 0x67L) != 0L && rowModel != null) {
            ConnectionViewBindings.setConnectionButton(this.titleLabel as Button, rowModel, viewModel, controlModel, enabledFlagBoolean)
            ConnectionViewBindings.setConnectionDescription(this.labelFirst, rowModel, viewModel, controlModelSafeUnboxItemEnabled)
        }
        // 0x41 limits the images to row-model changes or a full pass. Example: after
        // setEnabledFlag alone the flags are 0x2. Since 0x2 & 0x41 = 0, the images stay as they
        // are. Since 0x2 & 0x67 and 0x2 & 0x43 are non-zero, the button, description and
        // instructions refresh.
        if ((dirtyFlagsLocal and 0x41L) != 0L && rowModel != null) {
            ConnectionViewBindings.setConnectionStepImage(this.iconStart, rowModel)
            ConnectionViewBindings.setProgressImage(this.divider as ImageView, rowModel)
        }
        if ((dirtyFlagsLocal and 0x43L) != 0L && rowModel != null) {
            ConnectionViewBindings.setConnectionInstructions(this.labelSecond, rowModel, enabledFlagBoolean)
        }
        // 0x58 = 0x40 | 0x10 | 0x8, so the list is rebuilt when the article, its callback or
        // everything changes. withModels gives the recycler the model-building lambda to run.
        if ((dirtyFlagsLocal and 0x58L) != 0L) {
            val recyclerView = this.listView as EpoxyRecyclerView
            // A null backupValue (the step's article) skips rebuilding the list; the article
            // interaction is read only by the list's rows.
            if (backupValue != null) {
                recyclerView.withModels(InspireDocumentationModelsLambda(backupValue, backupValueTwo, 10))
            }
        }
    }
}
