/*
 * Binds a four-button landing screen whose buttons each open a different destination through the
 * landing view model. setFirstListener stores the view model that is read at click time.
 * setSecondListener stores a FlagState and registers it as observable slot 0, so its notifications
 * return through onFieldChange and mark bit 0x1. executeBindings enables or disables all four
 * buttons together from FlagState.enabled and, on full invalidation, attaches each button's
 * ClickListener. onItemClick maps the callback id to a navigation request and then publishes a
 * success result on the main thread.
 */
package app.databinding

import android.content.Intent
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.demo.landing.ChoiceListener
import app.demo.landing.FlagState
import app.list.SuccessResult
import app.base.ShowResultRunnable
import app.navigation.ActivityRouteNavigation
import app.navigation.ExtrasNavigation
import app.navigation.FlagNavigation
import app.navigation.MainOrDevicesNavigation
import app.ui.FocusTarget
import com.lanletix.tooltipdialog.BR
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import com.galrario.features.demo_landing.DemoLandingViewModel

class DemoLandingBinding private constructor(
        bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>)
    : FourButtonsBinding(bindingComponent, root
        , bindings[3] as Button?
        , bindings[4] as Button?
        , bindings[1] as Button?
        , bindings[2] as Button?
), ItemClickCallback {
    /**
     * Bits: 0x1 FlagState set or changed, 0x2 first listener, 0x4 everything. 0x2 is never tested
     * in executeBindings because the listener is read only inside onItemClick.
     */
    var mDirtyFlags: Long = -1
    /**
     * Click ids: main 1, extras 2, sleep 3, flag 4. onItemClick switches on these numbers.
     */
    val flagCallback: ClickListener
    val extrasCallback: ClickListener
    val sleepCallback: ClickListener
    val mainCallback: ClickListener

    /**
     * Builds a view array of seven slots: slots 0-4 come from the views used here, and slots 5-6
     * come from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        firstButton.setTag(null)
        secondButton.setTag(null)
        thirdButton.setTag(null)
        fourthButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        flagCallback = ClickListener(this, 4)
        extrasCallback = ClickListener(this, 2)
        sleepCallback = ClickListener(this, 3)
        mainCallback = ClickListener(this, 1)
        // Sets bit 0x4, which both masks in executeBindings include, so the first pass enables the
        // buttons and attaches tracking.
        invalidateAll()
    }

    /**
     * Id 34 takes the ChoiceListener and id 41 takes the FlagState. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            34 -> {
                setFirstListener(variable as ChoiceListener?)
            }
            41 -> {
                setSecondListener(variable as FlagState?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    /**
     * executeBindings does not read this value, so the rebind it requests changes no view. Clicks
     * read mFirstListener at the moment they happen.
     */
    override fun setFirstListener(ViewModel: ChoiceListener?) {
        mFirstListener = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }
    override fun setSecondListener(FlagState: FlagState?) {
        // Registration comes before the store. It moves the slot-0 listener from any previous
        // FlagState to this one, and a null value unregisters it.
        updateRegistration(0, FlagState)
        mSecondListener = FlagState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }
    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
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
     * Slot 0 is the only registered observable. Returning true tells the framework a rebind is
     * needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeFlagState(`object` as FlagState?, fieldId)
        }
        return false
    }
    private fun onChangeFlagState(FlagState: FlagState?, fieldId: Int): Boolean {
        // Only a whole-object notification (BR._all) marks the buttons dirty. A notification for a
        // single field id returns false and leaves the buttons as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var flagStateEnabled: Boolean = false
        val flagState = mSecondListener

        // Example: with bit 0x1 set and a null FlagState, flagStateEnabled stays false, so all
        // four buttons are disabled.
        if ((dirtyFlags and 0x5L) != 0L && flagState != null) {
                // read flagState.enabled
                flagStateEnabled = flagState.enabled
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.firstButton.setEnabled(flagStateEnabled)
            this.secondButton.setEnabled(flagStateEnabled)
            this.thirdButton.setEnabled(flagStateEnabled)
            this.fourthButton.setEnabled(flagStateEnabled)
        }
        // Button order and callback are tied: first goes to sleep, second to flag (the demo
        // pairing), third to main (the demo clinician connection), fourth to extras.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.mBindingComponent.getAnalyticsAdapter().track(this.firstButton, null, sleepCallback)
            this.mBindingComponent.getAnalyticsAdapter().track(this.secondButton, null, flagCallback)
            this.mBindingComponent.getAnalyticsAdapter().track(this.thirdButton, null, mainCallback)
            this.mBindingComponent.getAnalyticsAdapter().track(this.fourthButton, null, extrasCallback)
        }
    }

    /**
     * Each branch needs a non-null first listener and casts it to DemoLandingViewModel, so the
     * listener must be of that type. In every branch, navigation is requested before the
     * SuccessResult is published.
     */
    override fun onItemClick(item: Int, view1: View): Unit {
        when (item) {
            // Id 1, from mainCallback on the third button.
            1 -> {
                val handler = mFirstListener
                if (handler != null) {
                    val model: BaseViewModel = handler as DemoLandingViewModel
                    // The demo clinician connection, with the demo remote selected.
                    model.navigate(ActivityRouteNavigation(true, ActivityRouteNavigation.DEMO_CLINICIAN))
                    val result = SuccessResult(FlagState(false))
                    // LiveData values may only be set on the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        model.resultLiveData.setValue(result)
                    } else {
                        // Off the main thread, ShowResultRunnable carries the same result to the
                        // main-thread executor instead of calling setValue here.
                        model.executors().mainThread.execute(ShowResultRunnable(model, result))
                    }
                }
            }
            // Id 4, from flagCallback on the second button.
            4 -> {
                val handler = mFirstListener
                if (handler != null) {
                    val model: BaseViewModel = handler as DemoLandingViewModel
                    model.navigate(FlagNavigation(false))
                    val result = SuccessResult(FlagState(false))
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        model.resultLiveData.setValue(result)
                    } else {
                        model.executors().mainThread.execute(ShowResultRunnable(model, result))
                    }
                }
            }
            // Id 3, from sleepCallback on the first button.
            3 -> {
                val handler = mFirstListener
                if (handler != null) {
                    val model: BaseViewModel = handler as DemoLandingViewModel
                    // Main screen on the sleep tab, started as a new task.
                    model.navigate(MainOrDevicesNavigation(FocusTarget.FOCUS_SLEEP, activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK))
                    val result = SuccessResult(FlagState(false))
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        model.resultLiveData.setValue(result)
                    } else {
                        model.executors().mainThread.execute(ShowResultRunnable(model, result))
                    }
                }
            }
            // Id 2, from extrasCallback on the fourth button, navigates with no arguments.
            2 -> {
                val handler = mFirstListener
                if (handler != null) {
                    val model: BaseViewModel = handler as DemoLandingViewModel
                    model.navigate(ExtrasNavigation())
                    val result = SuccessResult(FlagState(false))
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        model.resultLiveData.setValue(result)
                    } else {
                        model.executors().mainThread.execute(ShowResultRunnable(model, result))
                    }
                }
            }
        }
    }
    companion object {
        /**
         * Shared by all instances. It maps the two id-only views to slots 5 and 6.
         */
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
                sViewsWithIds.put(R.id.first_button_space, 5)
                sViewsWithIds.put(R.id.second_prompt_view, 6)
        }
    }
}
