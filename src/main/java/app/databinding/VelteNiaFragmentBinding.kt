/*
 * Binds a sleep survey screen to a VelteNiaViewModel and a PatientFormState. The setters store
 * each object, set a bit in _dirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits under the same lock and refreshes only the views tied to them. Clicks come
 * back through the numbered listener fields into onItemClick, and the switch comes back into
 * onToggled. Both act only when a view model is set, recording an analytics event and then
 * changing the survey, navigating or writing a preference.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.achievements.ModelsBuilder
import app.binding.component.ClickTracker
import app.chart.FeatureFlags
import app.binding.listeners.ClickListener
import app.binding.listeners.CheckChangeListener
import app.binding.listeners.ItemClickCallback
import app.binding.listeners.ToggleCallback
import app.chart.FeatureFlags.Companion.putPair
import app.sleep.SleepState
import app.navigation.SimpleNavigation
import app.signin.ActionClickListener
import app.patient.PatientCreationException
import app.patient.PatientFormState
import app.patient.VelteNiaItem
import app.amplitude.SleepIssue
import app.sync.scheduling.DispatchRunnable
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.util.DateTimeUtils
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galrario.features.velteNia.VelteNiaViewModel
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon
import com.galrario.uiComponents.buttons.underlined.ButtonUnderlinedText
import java.time.format.DateTimeFormatter

// Data binding for the sleep log screen: mood buttons, reason choices and the "always ask" switch.
// Click listener ids: 1 = header cancel, 2 = tired, 3 = ok, 4 = well rested, 6 = save,
// 7 = cancel; 5 = "always ask" switch.
class VelteNiaFragmentBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : VelteNiaBinding(
    bindingComponent,
    root,
    bindings[2] as Button,
    bindings[13] as ButtonUnderlinedText,
    bindings[12] as ButtonPrimaryLargeNoIcon,
    bindings[19] as Group,
    bindings[6] as ImageButton,
    bindings[5] as ImageButton,
    bindings[7] as ImageButton,
    bindings[18] as ProgressBar,
    bindings[10] as EpoxyRecyclerView,
    bindings[11] as SwitchMaterial,
    bindings[14] as Toolbar,
    bindings[9] as TextView,
    bindings[8] as TextView,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[1] as TextView
), ItemClickCallback, ToggleCallback {

    /**
     * Builds a 20-slot view array for the primary constructor: views listed in sViewsWithIds go
     * into their mapped slots, the rest come from layout tags, and slot 0 is the root
     * ConstraintLayout.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds)
    )

    /**
     * Bit 0x1 means the state handler changed, 0x2 means the view model changed and 0x4 means the
     * one-time setup must run. The -1 start value is replaced by 0x4 when init calls
     * invalidateAll.
     */
    @JvmField
    var _dirtyFlags = -1L

    /**
     * Each listener carries its source id back to onItemClick; the listeners are attached to views
     * only in the 0x4 block of executeBindings.
     */
    @JvmField
    val headerCancelListener = ClickListener(this, 1)
    @JvmField
    val tiredListener = ClickListener(this, 2)
    @JvmField
    val okListener = ClickListener(this, 3)
    @JvmField
    val wellRestedListener = ClickListener(this, 4)
    @JvmField
    val saveListener = ClickListener(this, 6)
    @JvmField
    val cancelListener = ClickListener(this, 7)
    /**
     * Delivers switch changes to onToggled.
     */
    @JvmField
    val switchListener = CheckChangeListener(this, 5)

    /**
     * Clearing the tags stops the layout tags from being read as binding markers again. setRootTag
     * then links the root to this binding, and invalidateAll schedules the first full bind.
     */
    init {
        // Checks that the binding component supplies the ClickTracker type before any binding uses
        // mBindingComponent.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        backButton.tag = null
        undoButton.tag = null
        primaryButton.tag = null
        closeButton.tag = null
        prevButton.tag = null
        nextButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        toggleSwitch.tag = null
        label1.tag = null
        label2.tag = null
        label3.tag = null
        label4.tag = null
        label5.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Does nothing when no view model is set. Picking the mood that is already chosen also does
     * nothing: no event is sent and no update is made.
     */
    override fun onItemClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.trackEvent("Interaction", "Button Press", "Cancel", null)
                    vm.navigate(SimpleNavigation(2))
                }
            }
            2 -> {
                val vm = mViewModel
                if (vm != null && view != null) {
                    view.isSelected
                    val survey = vm.sleepSurvey
                    // When sleepSurvey is null this comparison is still true, so the event and
                    // update run even though no feeling is stored.
                    if (survey?.feeling != SleepState.Tired) {
                        survey?.feeling = SleepState.Tired
                        vm.trackEvent("Interaction", "Button Press", "Tired", null)
                        // Tired passes false here, while Ok and Well rested pass true.
                        vm.updateSleepSurvey(false)
                    }
                }
            }
            3 -> {
                val vm = mViewModel
                if (vm != null && view != null) {
                    view.isSelected
                    val survey = vm.sleepSurvey
                    if (survey?.feeling != SleepState.Ok) {
                        survey?.feeling = SleepState.Ok
                        vm.trackEvent("Interaction", "Button Press", "Ok", null)
                        vm.updateSleepSurvey(true)
                    }
                }
            }
            4 -> {
                val vm = mViewModel
                if (vm != null && view != null) {
                    view.isSelected
                    val survey = vm.sleepSurvey
                    if (survey?.feeling != SleepState.WellRested) {
                        survey?.feeling = SleepState.WellRested
                        vm.trackEvent("Interaction", "Button Press", "Well rested", null)
                        vm.updateSleepSurvey(true)
                    }
                }
            }
            // Save needs a chosen mood. Without one, only the error is shown, with no loading
            // state and no background work.
            6 -> {
                val vm = mViewModel
                if (vm != null) {
                    val mood = vm.sleepSurvey?.feeling
                    if (mood != null && mood != SleepState.Unknown) {
                        vm.trackEvent("Interaction", "Button Press", "Save", null)
                        vm.showLoading()
                        // Reasons are rebuilt only for a Tired survey, and the new list replaces
                        // the old one. For Ok or Well rested, any earlier reasons stay as they
                        // are.
                        vm.sleepSurvey?.let { tiredSurvey ->
                            if (tiredSurvey.feeling == SleepState.Tired) {
                                val reasons = ArrayList<SleepIssue>()
                                (vm.velteNiaData.assignedDoctors as List<VelteNiaItem>).forEach { choice ->
                                    // Reason options in their declared order
                                    when (choice.issue.ordinal) {
                                        // Maps each checked choice by the ordinal of its issue. A
                                        // choice whose ordinal is outside 0–3 is skipped even when
                                        // it is checked.
                                        0 -> if (choice.checked) reasons.add(SleepIssue.CannotFallAsleep)
                                        1 -> if (choice.checked) reasons.add(SleepIssue.CannotStayAsleep)
                                        2 -> if (choice.checked) reasons.add(SleepIssue.InspireWakesMeUp)
                                        3 -> if (choice.checked) reasons.add(SleepIssue.Other)
                                    }
                                }
                                tiredSurvey.reasons = reasons
                            }
                        }
                        val survey = vm.sleepSurvey
                        // A survey without an id takes vm.sleepSurveyId, if that is present,
                        // before the background task runs.
                        if (survey?.surveyId == null) {
                            val surveyId = vm.sleepSurveyId
                            if (surveyId != null && survey != null) survey.surveyId = surveyId
                        }
                        // The save work runs on the background executor, after loading has been
                        // shown on this thread.
                        vm.executors().background.execute(
                            DispatchRunnable(vm, 29)
                        )
                    } else {
                        // This error is shown when the mood is null or Unknown.
                        vm.showError(e = PatientCreationException())
                    }
                }
            }
            // Does the same as source id 1: it sends a Cancel event and navigates the same way.
            7 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.trackEvent("Interaction", "Button Press", "Cancel", null)
                    vm.navigate(SimpleNavigation(2))
                }
            }
        }
    }

    /**
     * The event label and the stored preference both follow the new checked value.
     */
    override fun onToggled(isChecked: Boolean) {
        val vm = mViewModel
        if (vm != null) {
            vm.trackEvent(
                "Interaction", "Button Press",
                if (isChecked) "Always ask on app start - Switch on" else "Always ask on app start - Switch off",
                null
            )
            // The switch value is written straight to preferences under "ShouldAskForVelteNia";
            // nothing happens when no view model is set.
            vm.userSession().getActivePrefs().putPair("ShouldAskForVelteNia" to isChecked)
        }
    }

    override fun setViewModel(viewModel: VelteNiaViewModel?) {
        this.mViewModel = viewModel
        // Sets only the view-model bit. Because executeBindings recomputes the header and the
        // switch only for bits 0x1 or 0x4, setting the view model alone leaves them as they are.
        synchronized(this) { _dirtyFlags = _dirtyFlags or 0x2L }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setStateHandler(stateHandler: PatientFormState?) {
        // Registers the state as observed field 0, so its change events reach onFieldChange.
        // Passing null ends the observation.
        updateRegistration(0, stateHandler)
        this.mStateHandler = stateHandler
        synchronized(this) { _dirtyFlags = _dirtyFlags or 0x1L }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    /**
     * Runs the pending update. The bits are copied and cleared inside the lock, so a change that
     * arrives during the update sets fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        val state: PatientFormState?
        val vm: VelteNiaViewModel?
        val headerText: String?
        val alwaysAskChecked: Boolean
        var dirty: Long
        synchronized(this) {
            dirty = _dirtyFlags
            _dirtyFlags = 0
        }
        state = mStateHandler
        vm = mViewModel
        // In Kotlin, the infix and binds tighter than !=. The test therefore reduces to dirty and
        // 0x5, for example 0x4 on the first bind or 0x1 after a state change, but not 0x2 alone.
        if ((0x7L and dirty != 0L) && (dirty and 0x5L != 0L)) {
            val dateRange: String?
            if (state != null) {
                alwaysAskChecked = state.consented
                // The range starts the day before birthDate. Its left part is shortened when it
                // shares the month or year with the end date.
                val previousDay = state.birthDate.minusDays(1L)
                // A previous day in a different year happens only when birthDate is the first of
                // January, and it gives "dd MMM yyyy". The first day of any other month gives "dd
                // MMM", and any other day gives just "dd".
                val left = if (previousDay.year != state.birthDate.year) {
                    previousDay.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
                } else if (previousDay.month != state.birthDate.month) {
                    previousDay.format(DateTimeFormatter.ofPattern("dd MMM"))
                } else {
                    previousDay.format(DateTimeFormatter.ofPattern("dd"))
                }
                // The right end uses DateTimeUtils.formatDisplayDate, and a trailing space follows
                // it.
                dateRange = left + " - " + DateTimeUtils.formatDisplayDate(state.birthDate) + " "
            } else {
                alwaysAskChecked = false
                dateRange = null
            }
            // When the state is null, the string is still formatted, with a null range argument.
            headerText = root.context.getString(R.string.velte_nia_fragment_binding_header_text, dateRange)
        } else {
            alwaysAskChecked = false
            headerText = null
        }

        // Set only by invalidateAll. This block applies text styles and attaches the click
        // listeners, so it runs on the first bind and after any later invalidateAll.
        if (dirty and 0x4L != 0L) {
            ConnectionViewBindings.applyTextAppearance(backButton, TextAppearance.Heading3Normal)
            mBindingComponent.analyticsAdapter.track(backButton, null, headerCancelListener)
            ConnectionViewBindings.applyTextAppearance(undoButton, TextAppearance.Link)
            mBindingComponent.analyticsAdapter.track(undoButton, null, cancelListener)
            ConnectionViewBindings.applyTextAppearance(primaryButton, TextAppearance.ButtonNormal)
            mBindingComponent.analyticsAdapter.track(primaryButton, null, saveListener)
            mBindingComponent.analyticsAdapter.track(closeButton, null, okListener)
            mBindingComponent.analyticsAdapter.track(prevButton, null, tiredListener)
            mBindingComponent.analyticsAdapter.track(nextButton, null, wellRestedListener)
            val clickListener = switchListener
            // The switch reaches switchListener through a click wrapper, not a checked-change
            // listener.
            toggleSwitch.setOnClickListener(ActionClickListener(toggleSwitch, clickListener, 1))
            ConnectionViewBindings.applyTextAppearance(toggleSwitch, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(label1, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(label2, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(label3, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(label4, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(label5, TextAppearance.Heading3)
        }

        // With a null state nothing in this block runs, so the selection and the list keep their
        // earlier values.
        if (dirty and 0x7L != 0L && state != null) {
            prevButton.isSelected = state.active
            closeButton.isSelected = state.verified
            nextButton.isSelected = state.locked
            // When active, the Epoxy list is rebuilt from the state and the view model, and it is
            // shown with label1. Otherwise its models are cleared and both views are hidden.
            if (state.active) {
                recyclerView.withModels(
                    ModelsBuilder(state, 3, vm, recyclerView)
                )
                label1.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
            } else {
                recyclerView.clear()
                recyclerView.visibility = View.GONE
                label1.visibility = View.GONE
            }
        }

        // Uses the values computed above. When state is null, the switch is unchecked and the
        // header shows the text formatted with a null range.
        if (dirty and 0x5L != 0L) {
            CompoundButtonBindingAdapter.setChecked(toggleSwitch, alwaysAskChecked)
            TextViewBindingAdapter.setText(label3, headerText)
        }
    }

    /**
     * Returns true while any dirty bit, including the setup bit, is still unconsumed.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        _dirtyFlags != 0L
    }

    /**
     * Replaces all bits with 0x4 instead of adding to them. The 0x4 bit still causes the header
     * and the state-driven views to be recomputed on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) { _dirtyFlags = 0x4L }
        requestRebind()
    }

    /**
     * Only local field 0, the state registered in setStateHandler, is observed.
     */
    public override fun onFieldChange(localFieldId: Int, receiver: Any?, fieldReceiver: Int): Boolean =
        if (localFieldId != 0) false else onChange0(receiver as PatientFormState?, fieldReceiver)

    private fun onChange0(receiver: PatientFormState?, fieldReceiver: Int): Boolean {
        // Only field id 0 marks the state dirty. Any other field id reports no change and triggers
        // no rebind.
        if (fieldReceiver == 0) {
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    /**
     * Variable ids 41 and 34 are the same ids that the setters pass to notifyPropertyChanged. Any
     * other id is rejected with false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        41 -> {
            setStateHandler(value as PatientFormState?)
            true
        }
        34 -> {
            setViewModel(value as VelteNiaViewModel?)
            true
        }
        else -> false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Views found by these ids go into the listed slots of the array built by mapBindings.
         */
        init {
            sViewsWithIds.put(R.id.toolbar2, 14)
            sViewsWithIds.put(R.id.action_list_binding_2, 15)
            sViewsWithIds.put(R.id.velte_nia_fragment_binding_2, 16)
            sViewsWithIds.put(R.id.velte_nia_fragment_binding, 17)
            sViewsWithIds.put(R.id.progressIndicator, 18)
            sViewsWithIds.put(R.id.radio_settings_binding_2, 19)
        }
    }
}
