/*
 * Shows a drawer whose body is a layout inflated into a view stub once both drawerUiItem and
 * interaction are set, in either order. Each refresh inflates the stub at most once, binds the
 * item and the interaction into the stub's binding, and shows or hides the body from the header's
 * isExpanded flag. That flag is observed through a stored callback, and a refresh swaps the
 * callback when the header supplies a different flag object. The layout to inflate comes from a
 * style attribute read in init, or from layoutResId if it is changed before the first inflation.
 */
package com.galrario.uiComponents.drawer

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.actions.ActionHandler
import app.chart.data.DrawerUiItem
import app.chart.data.ScreenListener
import app.databinding.DrawerBinding
import app.epoxy.StyleAttributeIds
import app.util.PropertyChangeCallback
import app.sync.scheduling.DispatchRunnable
import com.galrario.uiComponents.R
import timber.log.Timber

class DrawerView<T>(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: DrawerBinding = DataBindingUtil.inflate<DrawerBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.component_drawer, this, true)
    /**
     * Read only when the stub inflates; changing it after inflation has no effect on the body
     * already shown.
     */
    var layoutResId = R.layout.list_item_charts_card

    var stubListener: (() -> Unit)? = null

    /**
     * Kept so that a later refresh can detach the old callback before it observes a new flag.
     */
    private var observedVisibilityField: Observable? = null
    private var visibilityCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Once the drawer body is shown, the given scroll view is scrolled to the bottom so the opened
     * drawer comes into view.
     */
    fun setStubListener(scrollView: View) {
        stubListener = { scrollView.post(DispatchRunnable(scrollView, 3)) }
    }
    var drawerUiItem: DrawerUiItem? = null
        set(item) {
            field = item
            if (item != null) {
                binding.setDrawerItems(item)
                refreshStubView()
            }
        }
    var interaction: ScreenListener? = null
        set(interaction) {
            field = interaction
            if (interaction != null) {
                binding.setDrawerState(interaction)
                refreshStubView()
            }
        }


    init {
        if (context != null) {
            try {
                context.obtainStyledAttributes(attrs, StyleAttributeIds.attrIdsGroupB).use { styledAttributes ->
                    if (styledAttributes != null) {
                        // Reads index 0 of the styled attribute array; when that attribute is
                        // unset, the default layout stays.
                        layoutResId = styledAttributes.getResourceId(0, R.layout.list_item_charts_card)
                    }
                }
            } catch (e: Exception) {
                // On any failure while reading the attributes, the default layout is kept and
                // construction continues.
                Timber.e(e, "Failed to read and apply style attributes to DrawerView")
            }
        }
    }

    fun refreshStubView() {
        if (drawerUiItem != null && interaction != null) {
            val stubProxy = binding.stub
            // The proxy clears its viewStub once the stub is inflated, so later refreshes skip
            // inflation and only rebind.
            if (stubProxy.viewStub != null) {
                stubProxy.viewStub!!.run {
                    layoutResource = layoutResId
                    inflate()
                }
            }
            var viewOrNull = stubProxy.binding
            if (viewOrNull != null) {
                // binding variable ids for the drawer item and its interaction
                viewOrNull.setVariable(73, drawerUiItem)
                viewOrNull.setVariable(34, interaction)
            }
            val headerData = drawerUiItem?.headerUiItem?.get()
            val visibilityField =  headerData?.isExpanded
            if (binding.stub.isInflated) {
                val stubProxy = binding.stub.root
                // The body is visible only when the flag is true; a missing header item or a
                // missing flag hides it.
                stubProxy.visibility = if (visibilityField?.get() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (visibilityField != null && visibilityField !== observedVisibilityField) {
                    // Registers an observer once per header flag, so repeated refreshes do not
                    // add more observers; the previous flag's observer is removed.
                    visibilityCallback?.let { observedVisibilityField?.removeOnPropertyChangedCallback(it) }
                    observedVisibilityField = visibilityField
                    visibilityCallback = PropertyChangeCallback(ActionHandler(this, visibilityField, 4)::invoke)
                        .also { visibilityField.addOnPropertyChangedCallback(it) }
                }
            }

        }
    }
}
