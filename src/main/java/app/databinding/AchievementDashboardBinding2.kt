/*
 * Binds the achievement dashboard: two clickable panels whose visibility follows a loading flag, a
 * styled title and subtitle, and an Epoxy recycler filled from a list of personal-best items.
 * Setting items, viewModel or loading through setVariable records a dirty bit under the object's
 * lock and requests a rebind. executeBindings later takes and clears those bits and updates only
 * the views each bit touches. Both panels report clicks through ClickListener back into
 * onItemClick, which forwards them to the view model, and invalidateAll runs from init, so the
 * first pass applies everything.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.achievement.ui.PersonalBestDecoration
import app.achievement.ui.PersonalBestUiData
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.createaccount.ModelBuilderLambda
import app.ui.binding.ConnectionViewBindings
import app.ui.TextAppearance
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.R
import com.galrario.features.achievements.AchievementDashboardViewModel

class AchievementDashboardBinding2 private constructor(
        bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>)
    : AchievementDashboardBinding(
    root
        , bindings[4] as TextView?
        , bindings[2] as TextView?
        , bindings[5] as EpoxyRecyclerView?
        , bindingComponent
), ItemClickCallback {
    /**
     * Bit set of pending rebind work: 0x1 items, 0x2 viewModel, 0x4 loading, 0x8 everything. It
     * starts at -1 (all bits), but the invalidateAll call in init replaces that with 0x8.
     */
    var mDirtyFlags: Long = -1
    val leftPanel: ConstraintLayout
    val rightPanel: ConstraintLayout
    /**
     * Click ids 1 (left panel) and 2 (right panel) are the values onItemClick receives.
     */
    val rightPanelCallback: ClickListener
    val leftPanelCallback: ClickListener

    /**
     * Builds a view array of 10 slots: slots 0-5 hold the views used here, and slots 6-9 hold the
     * views listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    init {
        // Throws during construction if no DataBindingComponent was supplied, since
        // executeBindings calls getAnalyticsAdapter on it.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        (bindings[0] as LinearLayout).setTag(null)
        leftPanel = bindings[1] as ConstraintLayout
        leftPanel.setTag(null)
        rightPanel = bindings[3] as ConstraintLayout
        rightPanel.setTag(null)
        recyclerView.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        setRootTag(root)
        rightPanelCallback = ClickListener(this, 2)
        leftPanelCallback = ClickListener(this, 1)
        // Marks everything dirty so the first executeBindings styles, tracks and fills every view.
        invalidateAll()
    }

    /**
     * Unknown ids return false, so the caller knows the variable was not taken. Each accepted id
     * stores the value, sets its own bit and schedules a rebind, leaving the view update to
     * executeBindings.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            47 -> {
                items = variable as List<PersonalBestUiData>?
                synchronized(this) {
                    // The lock pairs with the snapshot in executeBindings, so a bit set while a
                    // pass runs is kept for the next pass and not lost.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(47)
                super.requestRebind()
            }
            34 -> {
                viewModel = variable as AchievementDashboardViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(34)
                super.requestRebind()
            }
            36 -> {
                loading = variable as Boolean
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(36)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    public override fun invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 is part of every mask executeBindings tests, so
                // dropping the narrower bits loses nothing.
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
    /**
     * Returns false because nothing is registered through updateRegistration. Changes inside the
     * bound objects reach the views only when a variable is set again.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so later setters start a fresh
            // set of bits.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val items = this.items
        val loading = this.loading
        // Example: loading=true with bit 0x4 set gives loadingNot=false, so leftPanel shows and
        // rightPanel is gone. The two panels are never visible together after this pass.
        val loadingNot: Boolean = if ((dirtyFlags and 0xcL) != 0L) !loading else false
        if ((dirtyFlags and 0xcL) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.leftPanel, loading)
            ConnectionViewBindings.setVisibleOrGone(this.rightPanel, loadingNot)
        }
        // Runs only on full invalidation, because click tracking and the fixed text styles do not
        // depend on any variable.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.mBindingComponent.getAnalyticsAdapter().track(this.leftPanel, null, leftPanelCallback)
            this.mBindingComponent.getAnalyticsAdapter().track(this.rightPanel, null, rightPanelCallback)
            ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Heading2)
            ConnectionViewBindings.applyTextAppearance(this.subtitleView, TextAppearance.Heading2)
        }
        // The decoration is added on every items rebind after removing earlier ones, so only one
        // stays attached.
        if ((dirtyFlags and 0x9L) != 0L) {
            // Runs for a new items list or full invalidation. A viewModel-only change skips it,
            // since 0x2 & 0x9 == 0.
            val recyclerView = this.recyclerView
            // Clears the recycler before the new builder is installed.
            recyclerView.clear()
            recyclerView.withModels { ModelBuilderLambda(items, 2).invoke(this) }
            // Walks from the end so that removing at index i does not shift the indexes still to
            // be visited.
            for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                if (recyclerView.getItemDecorationAt(i) is PersonalBestDecoration) recyclerView.removeItemDecorationAt(i)
            }
            recyclerView.addItemDecoration(PersonalBestDecoration(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.ic_achievement_dashboard_binding2)))
            recyclerView.setHasFixedSize(true)
        }
    }
    /**
     * item is the id of the ClickListener that fired. Both panels call togglePersonalBest, and a
     * null viewModel makes the click do nothing.
     */
    override fun onItemClick(item: Int, view1: View): Unit {
        when (item) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.togglePersonalBest()
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.togglePersonalBest()
                }
            }
        }
    }
    companion object {
        /**
         * Shared by all instances and filled once. It maps the id-only views to slots 6-9 of the
         * array built by the secondary constructor.
         */
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
                sViewsWithIds.put(R.id.tabLayout, 6)
                sViewsWithIds.put(R.id.paneLayout2, 7)
                sViewsWithIds.put(R.id.titleView, 8)
                sViewsWithIds.put(R.id.paneLayout1, 9)
        }
    }
}
