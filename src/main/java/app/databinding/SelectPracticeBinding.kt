/*
 * Binds a practice-selection screen to a ConnectionUiItem and a SetupWizardView. The screen has a
 * search EditText, an Epoxy list of practices, a busy text, a group of extra views and a next
 * button. The item is observed as slot 0, and its busy flag, practice list and status message as
 * slots 1, 2 and 3. A change in each slot sets bit 0x1, 0x2, 0x4 or 0x8; the wizard sets 0x10 and
 * invalidateAll sets 0x20. executeBindings reads the item once per pass, re-registers the inner
 * observables it reads, and updates each view only when a bit in that view's mask is set. Click,
 * focus and text listeners are created in the init block, and the button click calls the wizard's
 * next.
 */
package app.databinding

import android.text.TextWatcher
import android.util.SparseIntArray
import app.ui.TextAppearance
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.component.ClickTracker
import app.binding.listeners.TextAttrChangedListener
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.binding.listeners.FocusListener
import app.clinician.connection.ConnectionUiItem
import app.clinician.connection.SetupWizardView
import app.documentation.InspireDocumentationModelsLambda
import app.ui.binding.ConnectionViewBindings
import app.util.ObservableBindings
import com.airbnb.epoxy.EpoxyRecyclerView

class SelectPracticeBinding private constructor(_bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ContentBaseBinding(_bindingComponent, root, bindings.get(6) as Button, bindings.get(3) as EditText, bindings.get(7) as Group, bindings.get(4) as EpoxyRecyclerView, bindings.get(2) as TextView, bindings.get(5) as TextView, bindings.get(1) as TextView), ItemClickCallback {
    var mDirtyFlags: Long = -1
    /**
     * Holds the item-supplied watcher now on the EditText so the next pass can remove it before
     * adding another; at most one such watcher is attached at a time.
     */
    private var mAddedTextWatcher: TextWatcher? = null
    @JvmField
    var setupWizard: SetupWizardView? = null
    val mCallback8: ClickListener
    val mFocusCallback0: FocusListener
    val mTextWatcher0: TextAttrChangedListener

    constructor(_bindingComponent: DataBindingComponent?, root: View) : this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent,
            root, 10, null, sViewsWithIds))

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // A null state leaves every derived value at its default: group hidden, no watcher, not
        // busy, no list and no message.
        val connectionUiItem = mConnectionState as ConnectionUiItem?
        val focusListener = setupWizard
        var isBusy = false
        val groupVisible: Boolean
        val textWatcher: TextWatcher?
        val allPractices: ObservableArrayList<*>?
        val statusMessage: String?
        if (dirtyFlags and 0x3fL != 0L) {
            // 0x21 is the item or invalidateAll; the watcher read here replaces the previous one
            // in the block further down.
            if (dirtyFlags and 0x21L != 0L && connectionUiItem != null) {
                groupVisible = connectionUiItem.isGroupVisible
                textWatcher = connectionUiItem.textWatcher
            } else {
                textWatcher = null
                groupVisible = false
            }
            // 0x23 adds the busy slot, so a busy-flag change on its own also re-reads the value.
            if (dirtyFlags and 0x23L != 0L) {
                val busy: ObservableBoolean?
                if (connectionUiItem != null) {
                    busy = ObservableBoolean(connectionUiItem.isBusy)
                } else {
                    busy = null
                }
                // The item's busy flag is a plain field, read on each publish of the item.
                updateRegistration(1, busy)
                if (busy != null) {
                    isBusy = busy.get()
                }
            }
            // 0x35 is the item, list, wizard and invalidateAll bits; a null item registers null in
            // slot 2 and leaves the list null.
            if (dirtyFlags and 0x35L != 0L) {
                if (connectionUiItem != null) {
                    allPractices = connectionUiItem.allPractices
                } else {
                    allPractices = null
                }
                updateRegistration(2, allPractices)
            } else {
                allPractices = null
            }
            // 0x29 is the item, the message slot or invalidateAll. The value is cast to String?,
            // so a non-string value throws here.
            if (dirtyFlags and 0x29L != 0L) {
                val message: ObservableField<*>?
                if (connectionUiItem != null) {
                    message = connectionUiItem.statusMessage
                } else {
                    message = null
                }
                updateRegistration(3, message)
                if (message != null) {
                    statusMessage = message.get() as String?
                } else {
                    statusMessage = null
                }
            } else {
                statusMessage = null
            }
        } else {
            statusMessage = null
            allPractices = null
            textWatcher = null
            groupVisible = false
            isBusy = false
        }
        val allPracticesFlags = 0x35L and dirtyFlags
        // Runs only on 0x20: it wires the button click, focus and text-attribute listeners once
        // per invalidateAll. Of setTextWatcher's four listener arguments, only the last, the
        // attribute-changed one, is non-null.
        if (dirtyFlags and 0x20L != 0L) {
            mBindingComponent.getAnalyticsAdapter().track(primaryView as Button, null, mCallback8)
            val focusView: View = secondaryView as EditText
            focusView.setOnFocusChangeListener(mFocusCallback0)
            TextViewBindingAdapter.setTextWatcher(secondaryView as EditText, null, null, null, mTextWatcher0)
            ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(footerText, TextAppearance.Heading1)
        }
        if (dirtyFlags and 0x29L != 0L) {
            // The adapter leaves the EditText alone when its text already matches, so repeated
            // passes with the same message don't reset the cursor.
            TextViewBindingAdapter.setText(secondaryView as EditText, statusMessage)
        }
        if (dirtyFlags and 0x21L != 0L) {
            val editText: TextView = secondaryView as EditText
            // Removing first keeps watchers from piling up when the item changes; a null new
            // watcher leaves none attached.
            mAddedTextWatcher?.let { editText.removeTextChangedListener(it) }
            mAddedTextWatcher = textWatcher
            if (textWatcher != null) {
                editText.addTextChangedListener(textWatcher)
            }
            ConnectionViewBindings.setVisibleOrGone(mExtraView as Group, groupVisible)
        }
        if (dirtyFlags and 0x30L != 0L) {
            // 0x30 is the wizard or invalidateAll; the wizard passed here may be null.
            ConnectionViewBindings.setSearchHandler(secondaryView as EditText, focusListener)
        }
        if (allPracticesFlags != 0L) {
            val recyclerView = mHeaderView as EpoxyRecyclerView
            // The models lambda captures the listener, which is why 0x10 is part of the list mask.
            recyclerView.withModels(InspireDocumentationModelsLambda(allPractices, focusListener, 11))
            // A null list still gets the models lambda but no observer.
            if (allPractices != null) ObservableBindings.observe(allPractices, recyclerView)
        }
        if (dirtyFlags and 0x23L != 0L) {
            // Shown exactly while isBusy holds: busy true makes subtitleText visible, false sets
            // it gone.
            ConnectionViewBindings.setVisibleOrGone(subtitleText, isBusy)
        }
    }

    /**
     * sourceId is ignored because mCallback8 is the only click listener; nothing happens while no
     * wizard is set.
     */
    override fun onItemClick(sourceId: Int, callbackArg_0: View?) {
        val listener = this.setupWizard
        if (listener != null) {
            listener.next()
        }
    }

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
     * Id 41 stores and observes the state, id 12 stores the wizard without observing it, and other
     * ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (41 == variableId) {
            val ConnectionState = variable as ConnectionUiItem?
            updateRegistration(0, ConnectionState)
            this.mConnectionState = ConnectionState
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(41)
            super.requestRebind()
        } else if (12 == variableId) {
            this.setupWizard = variable as SetupWizardView?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeConnectionState(`object`, fieldId)
            1 -> return onChangeConnectionStateIsBusy(`object`, fieldId)
            2 -> return onChangeConnectionStateAllPractices(`object`, fieldId)
            3 -> return onChangeConnectionStateStatusMessage(`object`, fieldId)
        }
        return false
    }

    /**
     * As in the three handlers below, only field id 0 marks a bit; other field ids return false
     * and cause no rebind.
     */
    private fun onChangeConnectionState(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeConnectionStateIsBusy(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeConnectionStateAllPractices(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeConnectionStateStatusMessage(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    companion object {
        /**
         * Maps the indicator and divider ids to slots 8 and 9 of the ten-slot array; slots 0 to 7
         * are the root and the views used in the constructor.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.progressIndicator, 8)
            sViewsWithIds.put(R.id.dividerView, 9)
        }
    }

    init {
        // executeBindings takes the analytics adapter from mBindingComponent, so a missing
        // component fails at construction instead of during binding.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        (primaryView as Button).setTag(null)
        (secondaryView as EditText).setTag(null)
        (mExtraView as Group).setTag(null)
        (bindings.get(0) as ConstraintLayout).setTag(null)
        (mHeaderView as EpoxyRecyclerView).setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        footerText.setTag(null)
        setRootTag(root)
        // listeners
        mCallback8 = ClickListener(this, 2)
        mFocusCallback0 = FocusListener(this)
        mTextWatcher0 = TextAttrChangedListener(this, 10)
        invalidateAll()
    }
}
