/*
 * Binds a connection-check screen made of a progress bar driven by the view state's
 * noSignalDetected flag, an Epoxy list built from the items and the activity host, and a continue
 * button. The view state is registered at slot 0, so its notifications set bit 1 and trigger a
 * rebind, while items and host are plain variables on bits 2 and 4. executeBindings checks the
 * cleared bits against separate masks, so each group of views is redone only when its inputs
 * changed. The continue tap records an analytics event and closes the activity with RESULT_OK.
 */
package app.databinding

import com.galrario.features.base.BaseViewModel
import app.achievements.ModelsBuilder
import android.app.Activity
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding.ConnectionViewBindings.applyTextAppearance as setTextAppearance
import app.ui.binding.ConnectionViewBindings.setVisibleOrGone
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.R
import com.galrario.features.soltaVio.SoltaVioActivity
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.soltavio.ActivityHost
import app.soltavio.SoltaVioUiItem
import app.ui.TextAppearance

class SoltaVioBindingImpl private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>) : LoadingScreenBinding(bindingComponent, root, bindings[5] as ButtonPrimaryLargeNoIcon, bindings[0] as ScrollView, bindings[10] as ImageView, bindings[4] as ProgressBar, bindings[3] as EpoxyRecyclerView, bindings[6] as Toolbar, bindings[2] as TextView, bindings[1] as TextView, bindings[12] as TextView, bindings[7] as TextView),
        ItemClickCallback {

    /**
     * sViewsWithIds gives the id'd views slots 6 to 12 of the thirteen, and several of those are
     * passed on to the base class.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

    var mDirtyFlags: Long = -1
    val clickCallback: ClickListener

    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        this.actionButton.setTag(null)
        this.scrollView.setTag(null)
        this.progressBar.setTag(null)
        this.recyclerView.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        setRootTag(root)
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only bit 8 is assigned, but masks 9 and 14 both contain it, so the first pass still
            // reads the view state and rebuilds the list.
            mDirtyFlags = 8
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
            63 -> {
                setItems(variable as List<*>?)
                return true
            }
            61 -> {
                setViewState(variable as SoltaVioUiItem?)
                return true
            }
            62 -> {
                setState(variable as ActivityHost?)
                return true
            }
        }
        return false
    }

    override fun setViewState(ViewState: SoltaVioUiItem?) {
        // Registers the new state at slot 0, moving the listener off any previous one, so its
        // notifications with fieldId 0 set bit 1.
        updateRegistration(0, ViewState)
        this.viewState = ViewState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    override fun setState(State: ActivityHost?) {
        this.state = State
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    override fun setItems(Items: List<*>?) {
        this.items = Items
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(63)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewState(`object` as SoltaVioUiItem?, fieldId)
        }
        return false
    }

    private fun onChangeViewState(ViewState: SoltaVioUiItem?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val Items = this.items
        val viewState = this.viewState
        val state = this.state

        // Bits 1 and 8 decide whether the flag is read. With no view state it stays false, and
        // false is what setVisibleOrGone receives below.
        val viewStateNoSignalDetected = if (dirtyFlags and 9L != 0L && viewState != null) viewState.noSignalDetected else false
        // Bit 8 is set only by invalidateAll: one-time view setup
        if (dirtyFlags and 8L != 0L) {
            mBindingComponent.analyticsAdapter.track(this.actionButton, null, clickCallback)
            setTextAppearance(this.titleView, TextAppearance.Heading3Normal)
            setTextAppearance(this.subtitleView, TextAppearance.Heading1)
        }
        if (dirtyFlags and 9L != 0L) {
            setVisibleOrGone(this.progressBar, viewStateNoSignalDetected)
        }
        // Mask 14 is bits 2, 4 and 8, so new items, a new host or the first pass rebuild the list,
        // but a view state change alone does not. For example, setItems gives 2: 2 and 14 = 2
        // rebuilds the list, while 2 and 9 = 0 leaves the progress bar untouched.
        if (dirtyFlags and 14L != 0L) {
            val recyclerView = this.recyclerView
            // Each rebuild hands withModels a new ModelsBuilder holding the current items and
            // host, so the models come from those values and not earlier ones.
            recyclerView.withModels(ModelsBuilder(Items, 1, recyclerView, state))
            recyclerView.setItemSpacingDp(0)
        }
    }
    override fun onItemClick(listenerPosition: Int, view: View) {
        val activityHost = this.state
        // With no host set, the tap is ignored.
        if (activityHost != null) {
            // The host is cast straight to SoltaVioActivity; any other ActivityHost throws
            // here.
            val activity = activityHost as SoltaVioActivity
            activity.getViewModel<BaseViewModel>().trackEvent("Interaction", "Button Press", "Connection Checker - Button Continue", null)
            // The result is set before finish so the activity that started this one receives
            // RESULT_OK.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.action_button, 6)
            sViewsWithIds.put(R.id.progress_bar, 7)
            sViewsWithIds.put(R.id.recycler_view, 8)
            sViewsWithIds.put(R.id.activity_bar, 9)
            sViewsWithIds.put(R.id.bluetooth_icon, 10)
            sViewsWithIds.put(R.id.signal_check_button_label, 11)
            sViewsWithIds.put(R.id.subtitle_view, 12)
        }
    }

}
