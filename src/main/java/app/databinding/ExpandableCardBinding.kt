/*
 * Binds an expandable card header: the label shows the item's title resource, and the icon rotates
 * between 0 and -180 degrees as the item's isExpanded observable changes. setUiItem stores the
 * item and marks bit 0x2. Each pass of executeBindings registers the item's isExpanded field as
 * observable slot 0. A later change to that field arrives through onFieldChange, sets bit 0x1, and
 * triggers a pass that animates the icon without touching the label.
 */
package app.databinding

import android.animation.ObjectAnimator
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import app.chart.data.HeaderUiItem
import app.chart.data.ResultCallback
import com.lanletix.tooltipdialog.BR

class ExpandableCardBinding(
        bindingComponent: Any?, root: View, cardImage: ImageView?, card: CardView?, layout: ConstraintLayout?, titleView: TextView?)
    : CardImageBinding(bindingComponent, root, cardImage, card, layout, titleView) {
    /**
     * Bits: 0x1 isExpanded changed, 0x2 uiItem set, 0x8 everything. The value starts at 0, so
     * nothing is pending until a setter or invalidateAll runs.
     */
    var mDirtyFlags: Long = 0

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // Id 73 goes through setUiItem. Unlisted ids return false.
            73 -> {
                setUiItem(variable as HeaderUiItem?)
            }
            34 -> {
                variable as ResultCallback?
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    override fun setUiItem(UiItem: HeaderUiItem?) {
        mUiItem = UiItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }
    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        requestRebind();
    }
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeUiItemIsExpanded(`object` as ObservableField<Boolean>?, fieldId)
        }
        return false
    }
    private fun onChangeUiItemIsExpanded(UiItemIsExpanded: ObservableField<Boolean>?, fieldId: Int): Boolean {
        // Only BR._all marks the icon dirty. Other field ids return false and cause no rebind.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        var uiItemTitle: Int
        val uiItem = mUiItem
        var uiItemIsExpandedField: ObservableField<Boolean>? = null

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0xbL) != 0L) {
                // read uiItem.title
                uiItemTitle = if ((dirtyFlags and 0xaL) != 0L && uiItem != null) uiItem.title else 0
                if (uiItem != null) {
                    // read uiItem.isExpanded
                    uiItemIsExpandedField = uiItem.isExpanded
                }
                // Called even with null, so the listener moves from the previous item's field to
                // the current one, or is dropped.
                updateRegistration(0, uiItemIsExpandedField)

                // The value returned by get() is discarded; the animation below reads the field
                // again.
                if (uiItemIsExpandedField != null) {
                    // read uiItem.isExpanded.get()
                    uiItemIsExpandedField.get()
                }
        } else {
                uiItemTitle = 0
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            val imageView: View = this.icon
            // Nothing is animated when the item or its isExpanded field is null.
            val isExpanded = uiItemIsExpandedField
            // No animation while the image is unrotated and the item stays collapsed
            if (isExpanded != null && (imageView.rotation != 0f || isExpanded.get() != false)) {
                // Expanded animates from 0 to -180 and collapsed from -180 to 0, over 200 ms. The
                // start value is fixed instead of the current rotation, so a change during a
                // running animation snaps to that start.
                val animator = ObjectAnimator.ofFloat(imageView, "rotation",
                        if (isExpanded.get() == true) 0.0f else -180.0f,
                        if (isExpanded.get() == true) -180.0f else 0.0f)
                animator.setDuration(200L)
                animator.start()
            }
        }
        // Example: an isExpanded-only change (0x1) leaves uiItemTitle at 0, but the label keeps
        // its text because 0x1 & 0xa == 0.
        if ((dirtyFlags and 0xaL) != 0L) {
            this.label.setText(uiItemTitle)
        }
    }
    companion object {
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
                sViewsWithIds.put(R.id.expandable_card_binding, 3)
        }
    }
}
