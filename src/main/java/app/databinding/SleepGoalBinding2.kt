/*
 * Binds a sleep-goal screen, driven by a SleepGoalState and a SleepGoalViewModel: a goal input,
 * buttons, icons, labels, a toolbar and a loading indicator. Setters and onFieldChange set dirty
 * bits. executeBindings clears them and updates visibility, background and input content from the
 * state, while the isLoading observable inside the state drives the divider and progress bar.
 * Clicks go through six ClickListener objects, each built with this binding and an index that
 * onItemClick switches on, and a full rebind attaches them to their views through the tracker.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.launch.CallbackLambda
import app.list.ListDialogUiModel
import app.sleepgoal.SleepGoalCancelAction
import app.sleepgoal.SleepGoalState
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import com.galrario.features.common.account.AccountFieldEditText
import com.galrario.features.sleepGoal.SleepGoalViewModel

/**
 * Slots 0 to 12 of the mapped view array go to the superclass in the order its constructor
 * expects.
 */
class SleepGoalBinding2 private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : SleepGoalBinding(
    bindingComponent,
    root,
    bindings[5] as ImageView,
    bindings[2] as ImageView,
    bindings[10] as TextView,
    bindings[9] as Button,
    bindings[4] as Button,
    bindings[11] as View,
    bindings[8] as AccountFieldEditText,
    bindings[0] as ConstraintLayout,
    bindings[12] as ProgressBar,
    bindings[1] as Toolbar,
    bindings[7] as TextView,
    bindings[6] as TextView,
    bindings[3] as TextView
), ItemClickCallback {

    /**
     * Index meanings: 1 and 3 close with a Close event, 2 and 5 save, 4 opens the goal picker, and
     * 6 closes with a Cancel event. executeBindings decides which view gets which listener; for
     * example, cancelButton gets saveCallback, index 2.
     */
    val cancelCallback = ClickListener(this, 6)
    val goalCallback = ClickListener(this, 4)
    val saveCallback = ClickListener(this, 2)
    val confirmCallback = ClickListener(this, 5)
    val closeCallback = ClickListener(this, 3)
    val dismissCallback = ClickListener(this, 1)

    // Bit 1: loading field, bit 2: goalState, bit 4: viewModel, bit 8: full rebind.
    var mDirtyFlags: Long = -1

    /**
     * Maps the root's views into 14 slots, using sViewsWithIds to place the id-matched view.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null as ViewDataBinding.IncludedLayouts?, sViewsWithIds))

    /**
     * invalidateAll replaces the starting -1 with just bit 8, which every mask below (11, 10, 8)
     * includes, so the first pass binds everything.
     */
    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        iconView.tag = null
        closeIcon.tag = null
        titleView.tag = null
        saveButton.tag = null
        cancelButton.tag = null
        divider.tag = null
        goalInput.tag = null
        rootLayout.tag = null
        progressBar.tag = null
        toolbar.tag = null
        headerView.tag = null
        valueView.tag = null
        footerView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Each branch reads mViewModel at click time and does nothing when it is null. Index 4 builds
     * a dialog model and posts it to uiEvents instead of calling a view model action.
     */
    override fun onItemClick (index: Int, item: View) {
        val viewModel: SleepGoalViewModel?

        when (index) {
            1 -> {
                viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.trackEvent("Interaction", "Button Press", "Close", null)
                    viewModel.onCloseRequested()
                }
            }
            2 -> {
                viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.onSaveClicked()
                }
            }

            3 -> {
                viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.trackEvent("Interaction", "Button Press", "Close", null)
                    viewModel.onCloseRequested()
                }
            }

            4 -> {
                viewModel = this.mViewModel

                if (viewModel != null) {
                    viewModel.trackScreenView("Alert - Select sleep goal (Hours per night)", "sleep_goal")
                    // The dialog lists the keys of sleepGoalOptions in the map's iteration order.
                    // Its first argument forwards its input to a CallbackLambda built with the
                    // view model and 22, and both strings come from the view model's resource
                    // provider.
                    val goalSelected = CallbackLambda(
                            viewModel,
                            22
                        )
                    val dialogModel = ListDialogUiModel(
                        { goalSelected(it) }, viewModel.resourceProvider().getString(R.string.delayed_dialog_coroutine_negative_text), SleepGoalCancelAction(
                            viewModel
                        ), true, viewModel.sleepGoalOptions.keys.toList(),
                        viewModel.resourceProvider().getString(R.string.account_field_edit_text_warning),
                        "6h"
                    )
                    viewModel.uiEvents.setValue(dialogModel)
                }
            }

            5 -> {
                viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.onSaveClicked()
                }
            }
            6 -> {
                viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
                    viewModel.onCloseRequested()
                    return
                }
            }
        }
    }

    /**
     * Bit 4 is in no mask in executeBindings, so this only requests a pass; the click handlers
     * read the new model directly.
     */
    override fun setViewModel (viewModel: SleepGoalViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Registration slot 1 observes the state itself. Slot 0 belongs to the state's isLoading field
     * and is re-registered in each pass that reads it.
     */
    override fun setGoalState (goalState: SleepGoalState?) {
        updateRegistration(1, goalState)
        this.mGoalState = goalState
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    /**
     * 11 is loading, goalState or full; 10 is goalState or full. A loading change alone (bit 1)
     * therefore updates only the divider and progress bar.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        var sleepGoal: String? = null
        val goalState = this.mGoalState
        var goalHidden = false
        var isEnabled = false
        var isDismissable = false
        var loading = false
        var goalHour = 0

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        if ((dirtyFlags and 11L) != 0L) {

            // Re-registering on each such pass moves the observer to the current state's isLoading
            // field; a null state or value gives loading false through safeUnbox.
            val loadingObs : ObservableField<Boolean>? = goalState?.isLoading
            updateRegistration(0, loadingObs)
            loading = safeUnbox(loadingObs?.get())

            // With a null state these keep null, false and 0, and the next branch still applies
            // them.
            if ((dirtyFlags and 10L) != 0L && goalState != null) {
                isEnabled = goalState.isEnabled
                isDismissable = goalState.isDismissable
                goalHour = goalState.goalHour
                sleepGoal = goalState.sleepGoal
                goalHidden = !goalState.isEnabled
            }
        }

        // goalHidden is the inverse of isEnabled, so the icon, title and save views always get the
        // opposite flag from the toolbar. For example, isEnabled true passes false to the three
        // views and true to the toolbar.
        if ((dirtyFlags and 10L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(iconView, goalHidden)
            ConnectionViewBindings.setVisibleOrGone(titleView, goalHidden)
            ConnectionViewBindings.setVisibleOrGone(saveButton, goalHidden)
            // A null goal becomes an empty string.
            goalInput.content = sleepGoal.orEmpty()
            goalInput.setFocusOnContent(isDismissable)

            // goalHour is passed as the drawable resource id for the root background.
            rootLayout.background = AppCompatResources.getDrawable(rootLayout.context, goalHour)
            ConnectionViewBindings.setVisibleOrGone(toolbar, isEnabled)
        }

        // Runs only on a full rebind: text appearances and the six tracked click listeners are set
        // once per invalidateAll.
        if ((dirtyFlags and 8L) != 0L) {
            mBindingComponent.analyticsAdapter.track(iconView, null, closeCallback)
            mBindingComponent.analyticsAdapter.track(closeIcon, null, dismissCallback)
            ConnectionViewBindings.applyTextAppearance(titleView, TextAppearance.Link)
            mBindingComponent.analyticsAdapter.track(titleView, null, cancelCallback)
            ConnectionViewBindings.applyTextAppearance(saveButton, TextAppearance.ButtonNormal)
            mBindingComponent.analyticsAdapter.track(saveButton, null, confirmCallback)
            ConnectionViewBindings.applyTextAppearance(cancelButton, TextAppearance.Heading3Normal)
            mBindingComponent.analyticsAdapter.track(cancelButton, null, saveCallback)
            ConnectionViewBindings.applyTextAppearanceToChildren(goalInput, TextAppearance.Paragraph)
            mBindingComponent.analyticsAdapter.track(goalInput, null, goalCallback)
            ConnectionViewBindings.applyTextAppearance(headerView, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(valueView, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(footerView, TextAppearance.Heading3)
        }

        if ((dirtyFlags and 11L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(divider, loading)
            ConnectionViewBindings.setVisibleOrGone(progressBar, loading)
        }
    }


    /**
     * Any nonzero flags, including the starting -1, count as pending.
     */
    override fun hasPendingBindings() =
        synchronized(this) {
            mDirtyFlags == 0L
        }.not()


    /**
     * Replaces rather than ORs the flags, since bit 8 alone satisfies every mask.
     */
    override fun invalidateAll(): Unit = synchronized(this) {
        mDirtyFlags = 8L
    }.let { requestRebind() }


    /**
     * Field 0 is the isLoading observable and field 1 is the state itself. Only change id 0 marks
     * a bit (1 or 2); any other id or field returns false, and no bit is set.
     */
    public override fun onFieldChange(fieldIndex: Int, arg1: Any?, arg2: Int) = when (fieldIndex) {

        0 -> (arg1 as ObservableField<*>?).let { field ->
            if (arg2 != 0) {
                false
            } else {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                true
            }
        }

        1 -> (arg1 as SleepGoalState?).let { sleepGoalState ->
            if (arg2 != 0) {
                false
            } else {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                true
            }
        }

        else -> false
    }


    /**
     * Only ids 73 and 34 belong to this binding; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?) = when (variableId) {

        73 -> {
            setGoalState(variable as SleepGoalState?)
            true
        }
        34 -> {
            setViewModel(variable as SleepGoalViewModel?)
            true
        }

        else -> false
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // Static map, filled once for all instances, that places the one id-matched view at
            // slot 13.
            sViewsWithIds.put(R.id.sleep_goal_binding2, 13)
        }
    }
}
