/*
 * Binds a sleep date item and a callbacks object to a goal card with a donut, an image and three
 * text views, and turns a tap on the detail text into an analytics event plus navigation. Setting
 * a variable marks a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock and refreshes views on the item bit or the full-rebind bit. No observables are
 * registered, so only setVariable and invalidateAll schedule work.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.futured.donut.DonutProgressView
import app.navigation.ActivityRouteNavigation
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindDonutChartSimple
import com.galrario.features.base.BaseViewModel
import com.galrario.features.sleep.SleepViewModel
import sleep.FeatureCallbacks
import sleep.SleepDateUiItem

class SleepGoalBinding3 private constructor(component: DataBindingComponent, root: View, bindings: Array<Any?>) :
    ProgressStatusBindingBase(component, root, bindings[5] as TextView, bindings[1] as DonutProgressView, bindings[2] as ImageView, bindings[4] as TextView, bindings[3] as TextView), ItemClickCallback  {

    constructor(component: DataBindingComponent, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null))

    /**
     * Bits are 0x1 callbacks, 0x2 item and 0x4 full rebind. The callbacks bit selects no block in
     * executeBindings, because callbacks are read only when a click arrives.
     */
    var mDirtyFlags: Long = -1L

    var callbacks: FeatureCallbacks? = null


    override fun onItemClick(_sourceId: Int, callbackArg1: View?) {
        val callbacks = this.callbacks
        if (callbacks != null) {
            // Callbacks must be a SleepViewModel or this cast throws, and null callbacks make the
            // click a no-op. The event is logged before navigation.
            val viewModel: BaseViewModel = callbacks as SleepViewModel
            viewModel.logEvent("Interaction", "Button Press", "Edit Sleep Goal", null)
            viewModel.navigate(ActivityRouteNavigation(3))
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, and both masks in executeBindings include it, so text styling,
            // click tracking and item views are all refreshed.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Ids 34 and 41 are accepted, and the item goes into the inherited item field that
     * executeBindings reads back. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            34 -> {
                callbacks = variable as FeatureCallbacks?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(34)
                super.requestRebind()
            }

            41 -> {
                item = variable as SleepDateUiItem?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(41)
                super.requestRebind()
            }

            else ->
                variableSet = false
        }
        return variableSet
    }


    /**
     * Returns false for every slot, because this binding never calls updateRegistration.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun executeBindings() {
        val dirtyFlags: Long
        var hasSurvey: Boolean = false
        var summaryText: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val StatusObjectsSafeUnbox = item as SleepDateUiItem?
        if (dirtyFlags and 0x6L != 0L) {
            if (StatusObjectsSafeUnbox != null) {
                hasSurvey = StatusObjectsSafeUnbox.hasSurvey
                summaryText = StatusObjectsSafeUnbox.summaryText
            }
        }
        // Runs on a full rebind only. It styles the three text views and attaches the edit-goal
        // click listener to the detail text.
        if (dirtyFlags and 0x4L != 0L) {
            ConnectionViewBindings.applyTextAppearance((this.detail as TextView), TextAppearance.Link)
            mBindingComponent.getAnalyticsAdapter().track((this.detail as TextView), null, mClickEditSleepGoal)
            ConnectionViewBindings.applyTextAppearance(this.title as TextView, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(this.subtitle as TextView, TextAppearance.Heading0)
        }
        if (dirtyFlags and 0x6L != 0L) {
            bindDonutChartSimple(this.container as DonutProgressView, StatusObjectsSafeUnbox)
            ConnectionViewBindings.setVisibleOrGone(this.icon, hasSurvey)
            val titleView = this.title as TextView
            // The title is rewritten only when detailText is non-empty. Otherwise, and for a null
            // item, it keeps its earlier text.
            if (StatusObjectsSafeUnbox != null) {
                if (StatusObjectsSafeUnbox.detailText.length > 0) {
                    titleView.setText(titleView.context.getString(R.string.sleep_goal_subtitle, StatusObjectsSafeUnbox.goalMinutes.toString(), StatusObjectsSafeUnbox.detailText))
                }
            }

            // With a null item, summaryText stays null and is passed on as is, and hasSurvey stays
            // false for the icon.
            TextViewBindingAdapter.setText(this.subtitle as TextView, summaryText)
        }
    }

    val mClickEditSleepGoal: ClickListener

    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)

        (this.detail as TextView).setTag(null)
        this.container.setTag(null)
        this.icon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.title.setTag(null)
        (this.subtitle as TextView).setTag(null)
        setRootTag(root)
        // Source id 1 is the only one, and onItemClick ignores the id and always runs the
        // edit-goal action.
        mClickEditSleepGoal = ClickListener(this, 1)
        invalidateAll()
    }

}
