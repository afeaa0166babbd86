/*
 * Binds a screen with an icon, a title, a description and a confirm button to an
 * UpdateAppSettingsViewModel, and sends both clicks back through onItemClick. The constructor maps
 * the views, clears their tags, creates the two click listeners and calls invalidateAll. The first
 * executeBindings pass therefore sees bit 0x4 and wires the listeners and text appearances once.
 * Setting the view model only marks bit 0x1, which changes no view; the model is read at click
 * time instead. Dirty bits are read and written under the object's own lock.
 */
package app.databinding

import android.util.SparseIntArray
import app.ui.TextAppearance
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.list.OpenUrl
import app.navigation.SimpleNavigation
import app.ui.binding.ConnectionViewBindings
import com.galrario.domain.entities.device.DeviceBatteryOptimizationEntity
import com.galrario.features.base.BaseViewModel
import com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsViewModel
import device.battery2.BatteryOptimizationParser

class ActivityUpdateAppSettingsBinding : UpdateAppSettingsBinding, ItemClickCallback {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * binding pass.
     */
    var mDirtyFlags: Long = -1
    val mCallback3: ClickListener
    val mCallback4: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 6, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent,
            root, bindings.get(1) as ImageView, bindings.get(4) as Button, bindings.get(3) as TextView, bindings.get(2) as TextView) {
        mDirtyFlags = -1
        (bindings.get(0) as ConstraintLayout).setTag(null)
        // executeBindings reaches the analytics adapter through mBindingComponent, so a missing
        // component fails here at construction rather than later at bind time.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        icon.setTag(null)
        confirmButton.setTag(null)
        titleText.setTag(null)
        descriptionText.setTag(null)
        setRootTag(root)
        // listeners
        mCallback3 = ClickListener(this, 1)
        mCallback4 = ClickListener(this, 2)
        invalidateAll()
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
     * Id 34 goes to setViewModel. Id 75 is only cast, so a non-String value throws; nothing is
     * stored and true is still returned. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as UpdateAppSettingsViewModel?)
        } else if (75 == variableId) {
            variable as String?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: UpdateAppSettingsViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing under the lock keeps any bit set by another thread during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Only the invalidateAll bit does work here; bit 0x1 from setViewModel alone leaves the
        // views as they are.
        if (dirtyFlags and 0x4L != 0L) {
            mBindingComponent.getAnalyticsAdapter().track(icon, null, mCallback3)
            ConnectionViewBindings.applyTextAppearance(confirmButton, TextAppearance.ButtonNormal)
            mBindingComponent.getAnalyticsAdapter().track(confirmButton, null, mCallback4)
            ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(descriptionText, TextAppearance.Heading1)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable is registered, so no field change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onItemClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Icon click: navigates with destination 2 if a view model is set, otherwise does
            // nothing.
            1 -> {
                val viewModel: BaseViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.navigate(SimpleNavigation(2))
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val manufacturer = viewModel.miscPrefs.deviceInformation
                    // only a known device has a battery optimisation page; its entry is stored as JSON
                    if (manufacturer.length != 0 && manufacturer != "Unknown") {
                        // The lookup may find nothing, or the match may have no url. In either
                        // case no page opens and the stored banner flag is left as it was.
                        val info: DeviceBatteryOptimizationEntity? = BatteryOptimizationParser.parseBatteryOptimization(manufacturer, viewModel.moshi)
                        if (info != null) {
                            val path = info.url
                            if (path != null) {
                                viewModel.eventLiveData.postValue(OpenUrl("https://dontkillmyapp.com" + path))
                                viewModel.updateDeviceStatusAction.saveBatteryOptimization(false)
                            }
                        }
                    }
                    // Runs whether or not a page was opened, so once a view model is set the
                    // confirm button always moves on to destination 2; with no view model the
                    // click does nothing.
                    viewModel.navigate(SimpleNavigation(2))
                }
            }
        }
    }

    companion object {
        /**
         * Maps the view id to slot 5 of the six-slot array that mapBindings fills; slots 0 to 4
         * hold the root and the four views passed to the superclass.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.activity_update_app_settings_binding, 5)
        }
    }
}
