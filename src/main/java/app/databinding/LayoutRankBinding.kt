/*
 * Binds a rank badge, made of an image, a title and a background layout, from six bindable inputs:
 * badge, size, showBadge, showLabel, highlighted and textStyle. Each setter stores its value, sets
 * one dirty bit and asks for a rebind. executeBindings then redoes only the view updates whose
 * inputs fall in the dirty mask, and bit 0x40 from invalidateAll covers all of them. The layout's
 * visibility comes from highlighted and showBadge together, and the title's auto-size range comes
 * from size and showLabel.
 */
package app.databinding

import android.view.View
import app.ui.TextAppearance
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindTextResource
import app.ui.binding.ImageBindings
import app.achievement.ui.TierUiItem

/**
 * Dirty bits: 0x1 badge, 0x2 size, 0x4 showBadge, 0x8 showLabel, 0x10 highlighted, 0x20 textStyle,
 * 0x40 invalidateAll. Bits 0x80 and 0x100 are set only on the local copy inside executeBindings.
 */
class LayoutRankBinding(view: View, image: ImageView, text: TextView, layout: ConstraintLayout, bindingComponent: Any?) : RankBinding(view, image, text, layout, bindingComponent) {
    @JvmField
    var mDirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Unknown ids return false and leave the binding untouched, so the caller can tell the
     * variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (47 == variableId) {
            setBadge(variable as TierUiItem?)
        } else if (70 == variableId) {
            setSize(variable as Int?)
        } else if (71 == variableId) {
            setShowBadge(variable as Boolean?)
        } else if (58 == variableId) {
            setShowLabel(variable as Boolean?)
        } else if (74 == variableId) {
            setHighlighted(variable as Boolean?)
        } else if (8 == variableId) {
            setTextStyle(variable as TextAppearance?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setBadge(Badge: TierUiItem?) {
        this.mBadge = Badge
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    override fun setShowBadge(ShowBadge: Boolean?) {
        this.mShowBadge = ShowBadge
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(71)
        super.requestRebind()
    }

    override fun setShowLabel(ShowLabel: Boolean?) {
        this.mShowLabel = ShowLabel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(58)
        super.requestRebind()
    }

    override fun setHighlighted(Highlighted: Boolean?) {
        this.mHighlighted = Highlighted
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(74)
        super.requestRebind()
    }

    override fun setTextStyle(textStyle: TextAppearance?) {
        this.mTextStyle = textStyle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setSize(Size: Int?) {
        this.mSize = Size
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(70)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val badge = this.mBadge
        val size = this.mSize
        val showBadge = this.mShowBadge
        val showLabel = this.mShowLabel
        val highlighted = this.mHighlighted
        val textStyle = this.mTextStyle
        var visible = false
        val badgeBackgroundRes: Int
        val badgeTitleRes: Int
        val badgeIconRes: Int
        // A null badge gives resource id 0 for the icon, background and title, and those zeros are
        // still pushed to the views when 0x41 is dirty.
        if (dirtyFlags and 0x41L != 0L && badge != null) {
            badgeBackgroundRes = badge.backgroundRes
            badgeTitleRes = badge.titleRes
            badgeIconRes = badge.iconRes
        } else {
            badgeIconRes = 0
            badgeBackgroundRes = 0
            badgeTitleRes = 0
        }
        val maxTextSize: Int
        val showLabelFlag: Int
        if (dirtyFlags and 0x4aL != 0L) {
            // safeUnbox turns a null size into 0 and a null showLabel into false.
            maxTextSize = ViewDataBinding.safeUnbox(size)
            showLabelFlag = if (ViewDataBinding.safeUnbox(showLabel)) 1 else 0
        } else {
            maxTextSize = 0
            showLabelFlag = 0
        }
        // Visibility depends on highlighted and showBadge, so a change to either one, or
        // invalidateAll, re-reads highlighted. The result sets local bit 0x100 when true or 0x80
        // when false.
        val highlightedFlags = dirtyFlags and 0x54L
        val isHighlighted: Boolean
        if (highlightedFlags != 0L) {
            isHighlighted = ViewDataBinding.safeUnbox(highlighted)
            if (highlightedFlags != 0L) {
                if (isHighlighted) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
        } else {
            isHighlighted = false
        }
        val textStyleFlags = dirtyFlags and 0x60L
        // showBadge is read only when highlighted is true in this pass. For example, highlighted
        // true with showBadge true gives visible true, while highlighted false leaves visible
        // false whatever showBadge holds.
        val badgeShown = if (dirtyFlags and 0x100L != 0L) ViewDataBinding.safeUnbox(showBadge) else false
        val visibilityFlags = dirtyFlags and 0x54L
        // the layout is only visible when highlighted and the badge is to be shown
        if (visibilityFlags != 0L && isHighlighted) {
            visible = badgeShown
        }
        if (dirtyFlags and 0x41L != 0L) {
            ConnectionViewBindings.setImageResourceId(badgeImage, badgeIconRes)
            ImageBindings.setBackgroundFromRes(badgeBackgroundRes, rootLayout)
            bindTextResource(titleText, badgeTitleRes)
        }
        if (visibilityFlags != 0L) {
            ConnectionViewBindings.setVisibleOrGone(rootLayout, visible)
        }
        // A null textStyle is passed on to applyTextAppearance unchanged.
        if (textStyleFlags != 0L) {
            ConnectionViewBindings.applyTextAppearance(titleText, textStyle)
        }
        if (dirtyFlags and 0x4aL != 0L) {
            val textView = titleText
            // A null or zero size leaves the previous auto-size settings in place. For size 24
            // with showLabel null, the call uses min 8, max 24, step 2 and unit argument 1. The
            // platform rejects a maximum that is not above the minimum of 8.
            if (maxTextSize != 0) {
                // sizes are in px when the label is shown, dp otherwise
                textView.setAutoSizeTextTypeUniformWithConfiguration(8, maxTextSize, 2, showLabelFlag xor 1)
            }
        }
    }
}
