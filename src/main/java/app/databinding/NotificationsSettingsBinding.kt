/*
 * Drives a notification settings screen whose switch, link and texts follow a NotificationsUiItem,
 * while a NotificationsViewModel handles presses. The item is observed at local field 0 and its
 * isSwitchChecked field at local field 1, so a change to either sets dirty bit 1 or 2.
 * setViewModel sets bit 4 and invalidateAll sets bit 8. executeBindings turns the checked value
 * into visibility: when checked, the link and subtitle are shown and the container is hidden, and
 * when unchecked the reverse holds. onItemClick and onToggled record the press and, outside demo
 * mode, navigate to SimpleNavigation(22).
 */
package app.databinding

import account.profile.CallbackListener
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.binding.component.ClickTracker
import app.binding.listeners.CheckChangeListener
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.binding.listeners.ToggleCallback
import app.chart.FeatureFlags
import app.list.SingleButtonDialogUiModel
import app.navigation.SimpleNavigation
import app.notifications.ui.NoOpAction
import app.notifications.ui.NotificationsUiItem
import app.signin.ActionClickListener
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galrario.features.account.notifications.NotificationsViewModel

class NotificationsSettingsBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : UserJourneyActivityInjector(bindingComponent, root, bindings[2] as ConstraintLayout?, bindings[6] as SwitchMaterial?, bindings[9] as Toolbar?, bindings[4] as TextView?, bindings[3] as TextView?, bindings[8] as TextView?, bindings[5] as TextView?, bindings[7] as TextView?, bindings[1] as TextView?), ToggleCallback, ItemClickCallback {
    var mDirtyFlags: Long = -1L
    val switchListener: CallbackListener
    val switchDelegate: CheckChangeListener
    val linkListener: ClickListener

    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
    )

    init {
        // Slots 10 to 12 are read here but not kept.
        val view10: View? = bindings[10] as View?
        val view12: View? = bindings[12] as View?
        val imageView11: ImageView? = bindings[11] as ImageView?
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        container.setTag(null as Any?)
        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        notificationsSwitch.setTag(null as Any?)
        descriptionText.setTag(null as Any?)
        headingText.setTag(null as Any?)
        linkText.setTag(null as Any?)
        titleText.setTag(null as Any?)
        subtitleText.setTag(null as Any?)
        footerText.setTag(null as Any?)
        setRootTag(root)
        // All three listeners are attached only on a full rebind: switchListener on the switch's
        // listeners, switchDelegate behind switch clicks and linkListener tracked on linkText.
        switchListener = CallbackListener(this, 5)
        switchDelegate = CheckChangeListener(this, 1)
        linkListener = ClickListener(this, 2)
        this.invalidateAll()
    }

    override fun setSettingsState(settingsState: NotificationsUiItem?) {
        // Observation moves to the new item so that its changes reach onChangeSettingsState; the
        // inner isSwitchChecked field is registered separately in executeBindings.
        this.updateRegistration(0, settingsState)
        this.settingsState = settingsState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        this.notifyPropertyChanged(47)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: NotificationsViewModel?) {
        // The view model is not observed. The click and toggle handlers are the only readers, and
        // bit 4 matches no test in executeBindings.
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        this.notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        var safeUnbox: Boolean
        var safeUnbox2: Boolean
        var safeUnbox3: Boolean
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        safeUnbox = false
        safeUnbox2 = false
        safeUnbox3 = false
        var booleanDelegate: ObservableField<Boolean>? = null
        var settingsState: NotificationsUiItem? = this.settingsState
        // 11L: settings state (1), its switch field (2) or a full rebind (8)
        if (dirtyFlags and 11L != 0L) {
            if (settingsState != null) {
                booleanDelegate = settingsState.isSwitchChecked
            }
            // Registering again on each state change moves the observer to the current item's
            // field; a null state registers null and drops the old field.
            updateRegistration(1, booleanDelegate)
            // safeUnbox turns a missing state, field or value into false. Example: true gives a
            // hidden container, a checked switch and a visible link and subtitle, while null gives
            // an unchecked switch, a visible container and hides the other two.
            safeUnbox3 = ViewDataBinding.safeUnbox(if (booleanDelegate != null) booleanDelegate.get() else null)
            safeUnbox = if (!safeUnbox3) true else false
            safeUnbox2 = safeUnbox3
        }
        // Both the 11L test above and this one match the same bits, so the computed values are
        // always fresh when applied.
        if (dirtyFlags and 11L != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.container, safeUnbox)
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitch, safeUnbox2)
            ConnectionViewBindings.setVisibleOrGone(this.linkText, safeUnbox2)
            ConnectionViewBindings.setVisibleOrGone(this.subtitleText, safeUnbox2)
        }
        if (dirtyFlags and 8L != 0L) {
            // clicks on the switch are routed through the toggle delegate
            val switchView: View = this.notificationsSwitch
            val delegate: CheckChangeListener = this.switchDelegate
            switchView.setOnClickListener(ActionClickListener(switchView, delegate, 1))
            // No plain change listener is set here; switchListener is passed as the
            // attribute-change listener.
            CompoundButtonBindingAdapter.setListeners(this.notificationsSwitch, null, this.switchListener)
            ConnectionViewBindings.applyTextAppearance(this.descriptionText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.headingText, TextAppearance.Heading2)
            ConnectionViewBindings.applyTextAppearance(this.linkText, TextAppearance.Link)
            this.mBindingComponent.getAnalyticsAdapter().track(this.linkText, null, this.linkListener)
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.Heading3)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // Bit 8 alone matches both the 11L and 8L tests, so every block runs on the next pass.
        synchronized(this) {
            mDirtyFlags = 8L
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the settings state and 1 is its isSwitchChecked field; only fieldId
            // 0 marks either as dirty.
            0 -> return onChangeSettingsState(obj as NotificationsUiItem?, fieldId)
            1 -> return onChangeSettingsStateIsSwitchChecked(obj as ObservableField<*>?, fieldId)
            else -> return false
        }
    }

    override fun onItemClick(sourceId: Int, view: View?) {
        // sourceId is not checked, so every press delivered here takes the same path.
        val vm: NotificationsViewModel? = viewModel
        if (vm != null) {
            // demo mode shows a dialog instead of navigating
            if (FeatureFlags.demoMode) {
                // The dialog's texts come from string resources through the view model's string
                // provider, and NoOpAction is attached as its button action.
                val dialog = SingleButtonDialogUiModel(vm.stringProvider().getString(R.string.find_a_doctor_item_binding_message), vm.stringProvider().getString(R.string.find_a_doctor_item_binding_title), vm.stringProvider().getString(R.string.connection_task_button), NoOpAction)
                vm.uiEvents.setValue(dialog)
            } else {
                vm.trackEvent("Interaction", "Button Press", "Go to settings", null)
                vm.navigate(SimpleNavigation(22))
            }
        }
    }

    override fun onToggled(checked: Boolean) {
        val vm: NotificationsViewModel? = viewModel
        // In demo mode a toggle does nothing here. Otherwise it records the new state and
        // navigates to the same destination as the link. This method never writes isSwitchChecked,
        // which alone sets the switch's shown state.
        if (vm != null && !FeatureFlags.demoMode) {
            vm.trackEvent("Interaction", "Button Press", if (checked) "Switch on" else "Switch off", null)
            vm.navigate(SimpleNavigation(22))
        }
    }

    private fun onChangeSettingsState(item: NotificationsUiItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsStateIsSwitchChecked(field: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Both setters register, store, mark dirty and request a rebind; unknown ids return
            // false.
            47 -> setSettingsState(variable as NotificationsUiItem?)
            34 -> setViewModel(variable as NotificationsViewModel?)
            else -> return false
        }
        return true
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // These views have ids but no bound expressions. The toolbar in slot 9 is also handed
            // to the superclass.
            sViewsWithIds.put(R.id.toolbar2, 9)
            sViewsWithIds.put(R.id.divider2, 10)
            sViewsWithIds.put(R.id.notifications_settings_binding, 11)
            sViewsWithIds.put(R.id.sleep_card_binding, 12)
        }
    }
}
