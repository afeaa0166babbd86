package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding.bindTextResource
import app.ui.binding.ConnectionViewBindings.setImageResourceIfValid
import app.ui.binding.ConnectionViewBindings.applyTextAppearance as setTextAppearance
import com.google.android.material.button.MaterialButton
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.ui.ActionItem
import app.ui.TextAppearance

class ActionCardBindingImpl private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>) : ActionButtonBindingBase(bindingComponent, root, bindings[0] as ConstraintLayout, bindings[3] as TextView, bindings[1] as ImageView, bindings[2] as TextView, bindings[4] as MaterialButton),
        ItemClickCallback {

    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    var mDirtyFlags: Long = -1
    val clickCallback: ClickListener

    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        this.rootLayout.setTag(null)
        this.titleText.setTag(null)
        this.iconView.setTag(null)
        this.subtitleText.setTag(null)
        this.actionButton.setTag(null)
        setRootTag(root)
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 is the one-time setup bit here, since only bits 1 and 2 belong to variables.
            mDirtyFlags = 4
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
            34 -> {
                setActionCallback(variable as (() -> Unit)?)
                return true
            }
            24 -> {
                setActionItem(variable as ActionItem?)
                return true
            }
        }
        return false
    }

    /**
     * Changing only the callback sets bit 1, which no bind mask reads; the click reads
     * mActionCallback at click time instead.
     */
    override fun setActionCallback(ActionCallback: (() -> Unit)?) {
        this.mActionCallback = ActionCallback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setActionItem(ActionItem: ActionItem?) {
        this.mActionItem = ActionItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Neither variable is observed, so field changes never trigger a rebind.
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val actionItem = this.mActionItem
        var actionItemBackgroundResource = 0
        var actionItemTitleResource = 0
        var actionItemActionDrawableResource = 0
        var actionItemSubtitleResource = 0
        // Mask 6 is the item bit 2 plus the initial bit 4; with no item every resource stays 0.
        if (dirtyFlags and 6L != 0L && actionItem != null) {
            actionItemBackgroundResource = actionItem.backgroundResource()
            actionItemTitleResource = actionItem.titleResource
            actionItemActionDrawableResource = actionItem.actionDrawableResource
            actionItemSubtitleResource = actionItem.subtitleResource
        }
        if (dirtyFlags and 6L != 0L) {
            // The background is only set, never cleared, so a later item with resource 0 keeps the
            // previous colour.
            val viewGroup: View = this.rootLayout
            // A zero resource leaves the background untouched
            if (actionItemBackgroundResource != 0) {
                viewGroup.setBackgroundColor(ContextCompat.getColor(viewGroup.context, actionItemBackgroundResource))
            }
            // These run even when the item is null, each getting resource 0.
            bindTextResource(this.titleText, actionItemTitleResource)
            setImageResourceIfValid(this.iconView, actionItemActionDrawableResource)
            bindTextResource(this.subtitleText, actionItemSubtitleResource)
        }
        // Bit 4 is set only by invalidateAll: one-time view setup
        if (dirtyFlags and 4L != 0L) {
            setTextAppearance(this.titleText, TextAppearance.Paragraph)
            setTextAppearance(this.subtitleText, TextAppearance.Heading1)
            mBindingComponent.analyticsAdapter.track(this.actionButton, null, clickCallback)
        }
    }

    override fun onItemClick(listenerPosition: Int, view: View) {
        val actionCallback = this.mActionCallback
        // A null callback makes the click do nothing.
        actionCallback?.invoke()
    }
}
