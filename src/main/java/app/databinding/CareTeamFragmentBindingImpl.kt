/*
 * Binds a care-team layout to a CareTeamScreenUiItem click handler and a CareTeamViewModel through
 * a bit set of dirty flags. Setters and observable callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings then snapshots and clears the flags, and updates only the views whose
 * masks match. Bits 0x1 to 0x8 belong to the handler and its three observables, 0x10 to the view
 * model and 0x20 to a full invalidation.
 */
package app.databinding

import com.lanletix.tooltipdialog.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.careteam.CareTeamScreenUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.TabSelectionListener
import app.ui.binding.bindTextResource
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.galrario.features.careTeam.CareTeamViewModel

class CareTeamFragmentBindingImpl(
    bindingComponent: Any?,
    root: View,
    groupEpComplaints: Group,
    groupAddEpComplaint: Group,
    rootLayout: ConstraintLayout,
    careTeamList: EpoxyRecyclerView,
    editCareComplaints: TextView,
    tabLayout: TabLayout,
    toolbar: Toolbar,
    tvComplaintSubtitle: TextView
) : CareTeamBinding2(
    bindingComponent,
    root,
    groupEpComplaints,
    groupAddEpComplaint,
    rootLayout,
    careTeamList,
    editCareComplaints,
    tabLayout,
    toolbar,
    tvComplaintSubtitle
) {
    /**
     * Pending-change bits. Every read and write shown here happens inside synchronized(this), so
     * setters and executeBindings don't lose each other's bits.
     */
    @JvmField var mDirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing. The 0x20 bit alone matches every mask tested in
            // executeBindings (0x2f, 0x23, 0x25, 0x29, 0x20, 0x30), so one full pass redoes
            // everything.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Local ids 0 to 3 are the ones given to updateRegistration for the handler, showRemoveButton,
     * showAddButton and titleResId. They set bits 0x1, 0x2, 0x4 and 0x8, and unknown ids report no
     * change.
     */
    override fun onFieldChange(localFieldId: Int, any: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeHandler(any, fieldId)
            1 -> return onChangeHandlerShowRemoveButton(any, fieldId)
            2 -> return onChangeHandlerShowAddButton(any, fieldId)
            3 -> return onChangeHandlerTitleResId(any, fieldId)
        }
        return false
    }

    private fun onChangeHandler(handler: Any?, fieldId: Int): Boolean {
        // Only a whole-object change (BR._all) marks the handler dirty. Notifications for single
        // properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 0x1L)
            }
            return true
        }
        return false
    }

    private fun onChangeHandlerShowRemoveButton(showRemoveButton: Any?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 0x2L)
            }
            return true
        }
        return false
    }

    private fun onChangeHandlerShowAddButton(showAddButton: Any?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 0x4L)
            }
            return true
        }
        return false
    }

    private fun onChangeHandlerTitleResId(titleResId: Any?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 0x8L)
            }
            return true
        }
        return false
    }

    /**
     * Any id other than 41 or 34 returns false and changes nothing. A value of the wrong type
     * fails the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (41 == variableId) {
            setClickHandler(value as CareTeamScreenUiItem?)
        } else if (34 == variableId) {
            setViewModel(value as CareTeamViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setClickHandler(handler: CareTeamScreenUiItem?) {
        // Registering under local id 0 routes later BR._all changes on this handler to bit 0x1.
        updateRegistration(0, handler)
        mClickHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: CareTeamViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // Bit 0x10 matches only the 0x30 mask in executeBindings, so a new view model re-runs
            // the tab-listener step and nothing else.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun executeBindings() {
        var titleResId = 0
        var handlerShowRemoveButtonGet: Boolean = false
        var handlerShowAddButtonGet: Boolean = false
        val dirtyFlags: Long
        // Snapshot and clear happen in one locked step. Changes flagged while views update land in
        // the fresh mDirtyFlags for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val handler = mClickHandler
        val viewModel = mViewModel

        // The mask 0x2f is the union of the three field masks below. Example: setClickHandler sets
        // 0x1, which matches 0x23, 0x25 and 0x29, so all three observables are re-read and
        // re-registered.
        if ((dirtyFlags and 0x2fL) != 0L) {
            if ((dirtyFlags and 0x23L) != 0L) {
                val value = handler?.showRemoveButton
                updateRegistration(1, value)
                // safeUnbox turns a null handler or null value into false (or 0 for titleResId),
                // so a missing handler hides both groups and binds resource id 0.
                handlerShowRemoveButtonGet = safeUnbox(value?.get())
            }
            if ((dirtyFlags and 0x25L) != 0L) {
                val showAddButton = if (handler != null) handler.showAddButton else null
                updateRegistration(2, showAddButton)
                handlerShowAddButtonGet = safeUnbox(showAddButton?.get())
            }
            if ((dirtyFlags and 0x29L) != 0L) {
                val value = if (handler != null) handler.titleResId else null
                updateRegistration(3, value)
                titleResId = safeUnbox(value?.get())
            }
        }
        val hasTabListener = dirtyFlags and 0x30L != 0L
        if ((dirtyFlags and 0x23L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(groupEmpty, handlerShowRemoveButtonGet)
        }
        if ((dirtyFlags and 0x25L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(groupPrimary, handlerShowAddButtonGet)
        }
        // Styling runs only on a full invalidation, since none of it depends on the handler or the
        // view model.
        if ((dirtyFlags and 0x20L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.Paragraph)
            val headerStyle = TextAppearance.Heading3
            ConnectionViewBindings.applyTabTextStyle(tabLayout, headerStyle)
            ConnectionViewBindings.styleTabDividers(tabLayout, true)
            ConnectionViewBindings.applyTextAppearance(subtitleText, headerStyle)
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            bindTextResource(titleText, titleResId)
        }
        if (hasTabListener) {
            // The view model captured at the start of this pass is wrapped here, and it may be
            // null.
            tabLayout.addOnTabSelectedListener(TabSelectionListener(viewModel))
        }
    }

    companion object {
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar2, 6)
            sViewsWithIds.put(R.id.action_list_binding_2, 7)
            sViewsWithIds.put(R.id.care_team_fragment_binding_impl, 8)
            sViewsWithIds.put(R.id.progressIndicator, 9)
            sViewsWithIds.put(R.id.dividerView, 10)
        }
    }
}
