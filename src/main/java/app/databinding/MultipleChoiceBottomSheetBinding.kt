/*
 * Binds a bottom sheet of multiple choices: two text labels act as buttons, and an Epoxy list gets
 * a bottom padding chosen by the number of choices. Each setter stores its variable, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock, then updates only the views they cover. Clicks come back through onItemClick by listener
 * id: id 1 resets every choice, and id 2 reports the selected choice and flags the sheet to hide.
 * Both click paths cast the header to MultipleChoiceBottomSheetViewModel, so the bound header must
 * be that type.
 */
package app.databinding

import app.binding.listeners.ItemClickCallback
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.listener.EventListener
import app.listener.MultipleChoiceBaseViewModel
import app.listener.MultipleChoiceBottomSheetUiItem
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.multipleChoiceBottomSheet.MultipleChoiceBottomSheetViewModel
import app.binding.listeners.ClickListener

class MultipleChoiceBottomSheetBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ListSectionBinding(
    root,
    bindings[1] as TextView?,
    bindings[2] as TextView?,
    bindings[3] as EpoxyRecyclerView?,
    bindingComponent
), ItemClickCallback {

    /**
     * Bits: 0x1 state, 0x2 header, 0x4 item, 0x8 full rebind. The -1 start value is replaced by
     * invalidateAll at the end of init.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Attached to titleText and reports source id 1 to onItemClick; callback2 does the same with
     * id 2 for subtitleText.
     */
    @JvmField
    val callback1: ClickListener

    @JvmField
    val callback2: ClickListener

    constructor(bindingComponent: DataBindingComponent, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    init {
        // Fails early when no binding component was given, because executeBindings calls
        // mBindingComponent.analyticsAdapter.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        titleText.setTag(null)
        subtitleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        // listeners
        callback1 = ClickListener(this, 1)
        callback2 = ClickListener(this, 2)
        // Sets only the 0x8 bit, so the first executeBindings runs the one-time label setup.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Unknown ids return false so the caller knows the variable is not one this layout binds.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setHeader(variable as MultipleChoiceBaseViewModel?)
        } else if (73 == variableId) {
            setState(variable as MultipleChoiceBottomSheetUiItem?)
        } else if (10 == variableId) {
            setItem(variable as EventListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setState(State: MultipleChoiceBottomSheetUiItem?) {
        // Registering under local id 0 routes changes inside the state object to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, State)
        this.state = State
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    override fun setHeader(ViewModel: MultipleChoiceBaseViewModel?) {
        // header is not observed and executeBindings never reads it; its bit only schedules a
        // rebind, and onItemClick reads the current header at click time. setItem works the same
        // way.
        this.header = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setItem(Item: EventListener?) {
        this.item = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeState(`object` as MultipleChoiceBottomSheetUiItem?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks the state dirty; a change reported for any other field id returns false
     * and leaves the views alone.
     */
    private fun onChangeState(State: MultipleChoiceBottomSheetUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val state = this.state
        // Mask 9 is 0x1 | 0x8: nonzero after a state change or a full invalidate, zero when only
        // header or item changed.
        val stateDirty = 9L and dirtyFlags
        // long lists get a different bottom padding dimension
        val recyclerViewBottomPadding = if (stateDirty != 0L && state != null) {
            // Example: 25 items is more than 20, so the first dimension is used; exactly 20 items
            // uses the second. The 0 in the else branch is never applied, because padding is only
            // set when the same condition holds.
            if (state.items.toTypedArray().size > 20) R.dimen.multiple_choice_bottom_sheet_binding else R.dimen.multiple_choice_bottom_sheet_binding_2
        } else {
            0
        }
        // Runs once per invalidateAll: styles both labels and attaches callback1 and callback2
        // through the analytics adapter.
        if ((dirtyFlags and 8L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.Label1)
            mBindingComponent.analyticsAdapter.track(titleText, null, callback1)
            ConnectionViewBindings.applyTextAppearance(subtitleText, TextAppearance.Label1)
            mBindingComponent.analyticsAdapter.track(subtitleText, null, callback2)
        }
        if (stateDirty != 0L && state != null) {
            val view: View = recyclerView
            // Only the bottom padding is set; left, top and right are forced to 0.
            view.setPadding(0, 0, 0, view.resources.getDimension(recyclerViewBottomPadding).toInt())
        }
    }

    override fun onItemClick(sourceId: Int, callbackArg_0: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val state = this.state
                val viewModel = this.header
                val item = this.item
                // Nothing happens without a header and state, or when the state has no selection
                // holder.
                if (viewModel != null && state != null) {
                    val selectedItem = state.selectedItem
                    if (selectedItem != null) {
                        val selected = selectedItem.get()
                        val model = viewModel as MultipleChoiceBottomSheetViewModel
                        // Throws NullPointerException if no item was set. The event fires before
                        // the sheet is marked to hide.
                        item!!.onEvent(selected?.type)
                        val data = model.options
                        var posted: MultipleChoiceBottomSheetUiItem? = null
                        // When options holds no value, nothing is flagged and null is posted.
                        val value = data.value
                        if (value != null) {
                            value.shouldHideBottomSheet.set(true)
                            posted = value
                        }
                        data.postValue(posted)
                    }
                }
            }
        } else {
            // Source id 1 (titleText) needs only the header; state and item are not read on this
            // path.
            val viewModel = this.header
            if (viewModel != null) {
                // clear every choice and the current selection
                val value = (viewModel as MultipleChoiceBottomSheetViewModel).options.value
                if (value != null) {
                    for (choice in value.items) {
                        choice.selected.set(false)
                    }
                    value.selectedItem.set(null)
                }
            }
        }
    }
}
