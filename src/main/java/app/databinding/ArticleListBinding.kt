/*
 * Binds an article list screen onto fields inherited from ContactListBinding: footerView holds the
 * interaction, model the observable article list and subtitleView a title string resource id. Each
 * setter stores a value, marks a bit and requests a rebind. The list is also registered, so edits
 * to its contents mark the same bit through onFieldChange. executeBindings rebuilds the Epoxy
 * models when the list or interaction changes and rebinds the title text when the resource
 * changes. A full invalidation does both and also applies the heading style.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import app.documentation.InspireDocumentationModelsLambda
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindTextResource
import com.airbnb.epoxy.EpoxyRecyclerView
import app.feature.viewmodel.ArticleInteraction

class ArticleListBinding(
    component: Any?,
    root: View,
    view: ConstraintLayout,
    view2: EpoxyRecyclerView,
    view3: TextView,
) : ContactListBinding(component, root, view, view2, view3) {
    /**
     * Bit 1 is the list, bit 2 the interaction, bit 4 the title resource and bit 8 a full
     * invalidation.
     */
    @JvmField
    var dirtyFlags: Long = 0L
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true
            return false
        }
    }

    override fun invalidateAll(): Unit {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        // Local id 0 is the list registered in setVariable. Only field id 0 marks bit 1; any other
        // id is reported as unhandled and leaves the flags alone.
        when (localFieldId) {
            0 -> {
                val list = any as ObservableArrayList<*>?
                return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    true
                } else false
            }
        }
        return false
    }

    override fun executeBindings() {
        val flags = synchronized(this) {
            val value = dirtyFlags
            dirtyFlags = 0L
            value
        }

        val interaction = (footerView as ArticleInteraction?)
        val articles = (model as ObservableArrayList<*>?)
        val subtitle = (subtitleView as Int?)
        var titleRes = 0
        // 0xb is bits 1, 2 and 8, and 0xc is bits 4 and 8. For example, setting only the title
        // resource gives flags 4: 4 and 0xb is zero, so the models stay, while 4 and 0xc rebinds
        // the text.
        val listFlags = flags and 0xbL
        val titleFlags = flags and 0xcL
        if (titleFlags != 0L)
            // safeUnbox turns a null resource id into 0, which is then what bindTextResource
            // receives.
            titleRes = ViewDataBinding.safeUnbox(subtitle)
        if (listFlags != 0L) {
            val recyclerView = primaryView as EpoxyRecyclerView
            recyclerView.clear()
            recyclerView.withModels(InspireDocumentationModelsLambda(articles, interaction, 8))
            // Item spacing is set to 16 dp each time the models are rebuilt.
            recyclerView.setItemSpacingDp(16)
        }
        // The heading appearance is applied only on a full bind, not on later title changes.
        if ((flags and 8L) != 0L)
            ConnectionViewBindings.applyTextAppearance(titleView as TextView,
                TextAppearance.Heading2)
        if (titleFlags != 0L)
            bindTextResource(titleView as TextView, titleRes)
        return
    }

    override fun setVariable(variableId: Int, any: Any?): Boolean {
        when (variableId) {
            34 -> {
                this.footerView = any as ArticleInteraction?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x2L
                }
                notifyPropertyChanged(34)
                requestRebind()
                return true
            }

            5 -> {
                val list = any as ObservableArrayList<*>?
                updateRegistration(0, list)
                this.model = list
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x1L
                }
                notifyPropertyChanged(5)
                requestRebind()
                return true
            }

            72 -> {
                this.subtitleView = any as Int?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x4L
                }
                notifyPropertyChanged(72)
                requestRebind()
                return true
            }
        }
        return false
    }
}
