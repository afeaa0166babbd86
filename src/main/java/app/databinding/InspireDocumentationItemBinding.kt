/*
 * Binds one service agreement row: heading-styled text whose string resource comes from the item's
 * observable name, with taps routed to onItemClick. Setting the item or the view model marks a
 * dirty bit, and a change inside the observable name marks another through onFieldChange.
 * executeBindings re-reads the name only when the item changes, the name changes or a full rebind
 * runs. A tap maps the item's consent type to an analytics label, tracks it, and runs the
 * ShowProfileAction for that type in the view model's scope.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.agreement.ConsentType
import app.agreement.ServiceAgreementUiItem
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.documentation.ShowProfileAction
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindTextResource
import com.galrario.features.inspireDocumentation.InspireDocumentationViewModel
import kotlinx.coroutines.launch

class InspireDocumentationItemBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : DrawableTextBindingBase(
    bindingComponent,
    root,
    bindings[1] as TextView
), ItemClickCallback {

    /**
     * Replaced by 8 in init. Bits: 0x1 name observable changed, 0x2 item, 0x4 view model, 0x8 full
     * rebind.
     */
    var dirtyFlags: Long = -1L

    val clickListener: ClickListener

    /**
     * Maps 2 slots: 0 is the root ConstraintLayout and 1 the text view handed to the base class.
     */
    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            2,
            null,
            null
        )
    )

    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        this.drawableTextView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        this.clickListener = ClickListener(this, 1)
        // Runs after clickListener is assigned, so the first full rebind tracks an existing
        // listener.
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }
        this.requestRebind()
    }

    /**
     * Ids 47 and 34 set bits 0x2 and 0x4 respectively; any other id returns false and changes
     * nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (47 == variableId) {
            this.data = value as ServiceAgreementUiItem?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x2L
            }
            this.notifyPropertyChanged(47)
            super.requestRebind()
        } else if (34 == variableId) {
            this.viewModel = value as InspireDocumentationViewModel?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4L
            }
            this.notifyPropertyChanged(34)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the item's serviceAgreementName observable, registered in
        // executeBindings.
        when (localFieldId) {
            0 -> return onChangeDataText(`object`, fieldId)
        }
        return false
    }

    private fun onChangeDataText(dataText: Any?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and binds
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1L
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
        val data = this.data
        var dataText = 0

        // 0xb covers bits 0x1, 0x2 and 0x8 but leaves out the view model bit 0x4, so setting only
        // the view model rebinds nothing. With a null item or a null name value, safeUnbox yields
        // 0 for dataText.
        if ((dirtyFlags and 0xbL) != 0L) {
            val dataTextField = if (data != null) data.serviceAgreementName else null
            // Moves the listener for local field 0 to the current item's name observable, so later
            // changes come back through onFieldChange.
            updateRegistration(0, dataTextField)
            dataText = ViewDataBinding.safeUnbox(if (dataTextField != null) dataTextField.get() else null)
        }

        if ((dirtyFlags and 0x8L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.drawableTextView, TextAppearance.Heading3)
            this.mBindingComponent.analyticsAdapter.track(
                this.drawableTextView,
                null,
                this.clickListener
            )
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            bindTextResource(this.drawableTextView, dataText)
        }
    }

    override fun onItemClick(sourceId: Int, source: View) {

        val data = data
        val viewModel = viewModel

        // Both the view model and the item are needed; a tap before either is bound does nothing,
        // not even tracking.
        if (viewModel == null || data == null) {
            return
        }

        val type = data.serviceAgreementUiType

        // The when is an expression without else, so it compiles only while every ConsentType is
        // listed here.
        val location = when (type) {
            ConsentType.TosPrivacyPolicy -> "ToS and PP"
            ConsentType.ConsentForDataUse -> "Data use"
            ConsentType.ConsentForAnalytics -> "Data use analytics"
        }

        viewModel.trackEvent("Interaction", "Button Press", location, null)
        // Launched in viewModelScope, so the action is cancelled together with the view model.
        viewModel.viewModelScope.launch { ShowProfileAction(viewModel, type).execute() }
    }
}
