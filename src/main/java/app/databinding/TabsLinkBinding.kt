/*
 * Binds a tab screen whose only bound work is static: styling the action button and link text, and
 * showing the link string underlined. A single dirty bit drives it; invalidateAll sets the bit and
 * executeBindings clears it.
 */
package app.databinding

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings

class TabsLinkBinding(
    bindingComponent: Any?,
    root: View,
    button: Button,
    imageView: ImageView,
    textView: TextView,
    group: Group,
    tabLayout: TabLayout,
    pager: ViewPager
) : TabsBindingBase(
    bindingComponent,
    root,
    button,
    imageView,
    textView,
    group,
    tabLayout,
    pager
) {
    /**
     * Starts at 0, and no init calls invalidateAll, so nothing is styled until invalidateAll runs.
     */
    var dirtyFlags: Long = 0

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        if (dirtyFlags and 0x1L != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonNormal)
            ConnectionViewBindings.applyTextAppearance(this.linkText, TextAppearance.Link)
            // Shows the link text underlined
            val linkText = this.linkText
            val string = linkText.resources.getString(R.string.tabs_link_binding_string)
            if (string != null) {
                val underlined = SpannableString(string)
                // The span covers the whole string, from 0 to its length, and the view's text is
                // replaced with the underlined copy.
                underlined.setSpan(UnderlineSpan(), 0, string.length, 17)
                linkText.text = underlined
            }
        }
    }

    /**
     * True from invalidateAll until the next executeBindings clears the bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L
        }
        this.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Reports every variable id as handled while storing nothing and setting no dirty bit.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return true
    }

    companion object {
        @JvmField val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.topGuideline, 3)
            sViewsWithIds.put(R.id.line, 4)
            sViewsWithIds.put(R.id.endGuideline, 5)
            sViewsWithIds.put(R.id.tabs, 6)
            sViewsWithIds.put(R.id.startGuideline, 7)
            sViewsWithIds.put(R.id.pager, 8)
        }
    }
}
