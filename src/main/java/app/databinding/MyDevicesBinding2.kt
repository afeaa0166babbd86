/*
 * Binds the My Devices screen: a loading indicator, an empty state, an Epoxy list of device cards
 * and an add-device button, all driven by observable fields on a MyDevicesUiItem. The item itself
 * and four of its fields are registered as observed slots 0 to 4. A change in any of them sets a
 * bit in mDirtyFlags and schedules executeBindings, which re-reads only the affected values. The
 * visibility rules combine fields, and loading overrides both the empty state and the add button.
 * The add-device click goes through the view model, which picks one of three navigation targets
 * from the remote's pairing and upload state.
 */
package app.databinding

import app.navigation.RallaRexNavigation
import app.binding.component.ClickTracker
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import app.ui.binding.ConnectionViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.myDevices.MyDevicesViewModel
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon
import java.time.LocalDateTime
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.achievements.ModelsBuilder
import app.navigation.ExtrasNavigation
import app.navigation.ObjectNavigation
import app.viewmodels.factory.MyDevicesUiItem
import app.ui.TextAppearance

class MyDevicesBinding2 private constructor(
  component: DataBindingComponent,
  root_: View,
  os: Array<Any?>
) : MyDevicesBinding(component, root_, os[6] as ButtonPrimaryLargeNoIcon, os[7] as Group,
    os[2] as LinearLayout, os[5] as EpoxyRecyclerView, os[8] as Toolbar, os[4] as TextView,
    os[3] as TextView, os[1] as TextView), ItemClickCallback {
  /**
   * Bits: 0x1 isLoading, 0x2 device card list, 0x4 device item, 0x8 add-button field, 0x10
   * empty-state field, 0x20 view model, 0x40 full bind.
   */
  @JvmField
  var mDirtyFlags: Long = -1L
  @JvmField
  val mClickListener: ClickListener

  constructor(component: DataBindingComponent, root_: View) : this(component, root_,
      ViewDataBinding.mapBindings(component, root_, 13, null, sViewsWithIds))

  init {
      ensureBindingComponentIsNotNull(ClickTracker::class.java)
      this.addButton.setTag(null)
      this.emptyGroup.setTag(null)
      this.rootLayout.setTag(null)
      (os[0] as ConstraintLayout).setTag(null)
      this.devicesList.setTag(null)
      this.subtitleText.setTag(null)
      this.statusText.setTag(null)
      this.titleText.setTag(null)
      setRootTag(root_)
      // listeners
      mClickListener = ClickListener(this, 1)
      invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      73 -> {
        // Both setters are also public overrides, so callers can set values directly without
        // variable ids.
        setDeviceHandler(variable as MyDevicesUiItem?)
      }
      34 -> {
        setViewModel(variable as MyDevicesViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  public override fun setDeviceHandler(DeviceHandler: MyDevicesUiItem?) {
    // Registers the item as observed slot 2 so its own property changes come back through
    // onFieldChange.
    updateRegistration(2, DeviceHandler)
    this.mDeviceHandler = DeviceHandler
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(73)
    super.requestRebind()
  }

  public override fun setViewModel(ViewModel: MyDevicesViewModel?) {
    this.mViewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  /**
   * Each local field id matches the slot passed to updateRegistration in this class. Each handler
   * sets one bit and returns true only for a whole-value change.
   */
  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeDeviceHandlerIsLoading(`object` as ObservableField<Boolean>?, fieldId)
      }
      1 -> {
        return onChangeDeviceHandlerDeviceCardUiItems(`object` as ObservableList<*>?, fieldId)
      }
      2 -> {
        return onChangeDeviceHandler(`object` as MyDevicesUiItem?, fieldId)
      }
      3 -> {
        return onChangeDeviceHandlerIsAddNewDeviceButtonVisible(`object` as ObservableField<Boolean>?, fieldId)
      }
      4 -> {
        return onChangeDeviceHandlerIsEmptyState(`object` as ObservableField<Boolean>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeDeviceHandlerIsLoading(DeviceHandlerIsLoading: ObservableField<Boolean>?,
      fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    return true
  }

  private fun onChangeDeviceHandlerDeviceCardUiItems(DeviceHandlerDeviceCardUiItems: ObservableList<*>?,
      fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    return true
  }

  private fun onChangeDeviceHandlerIsAddNewDeviceButtonVisible(DeviceHandlerIsAddNewDeviceButtonVisible:
      ObservableField<Boolean>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
    }
    return true
  }

  private fun onChangeDeviceHandlerIsEmptyState(DeviceHandlerIsEmptyState: ObservableField<Boolean>?,
      fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
    }
    return true
  }

  private fun onChangeDeviceHandler(DeviceHandler: MyDevicesUiItem?,
      fieldId: Int): Boolean {
    // Same whole-value test as the field handlers, written the other way round.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  protected override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0L
    }
    val deviceHandler: MyDevicesUiItem? = mDeviceHandler
    val viewModel: MyDevicesViewModel? = mViewModel
    var deviceHandlerIsLoadingGet = false
    var deviceHandlerDeviceCardUiItems: ObservableList<*>? = null
    var isDeviceListVisible = false
    var isEmptyStateVisible = false
    var isAddNewDeviceButtonVisible = false

    // 0x7f is every bit, so on any change the nested masks decide which values to re-read.
    if ((dirtyFlags and 0x7fL) != 0L) {
        var isNotLoading = false
        // isLoading is re-read whenever a value that depends on it is dirty: the add button (0x8),
        // the empty state (0x10), the item itself or a full bind.
        if ((dirtyFlags and 0x5dL) != 0L) {
            var deviceHandlerIsLoading: ObservableField<Boolean>? = null
            if (deviceHandler != null) {
                // read deviceHandler.isLoading
                deviceHandlerIsLoading = deviceHandler.isLoading
            }
            updateRegistration(0, deviceHandlerIsLoading)
            // read deviceHandler.isLoading.get()
            deviceHandlerIsLoadingGet = ViewDataBinding.safeUnbox(deviceHandlerIsLoading?.get())
            // read !deviceHandler.isLoading.get()
            isNotLoading = !deviceHandlerIsLoadingGet
        }
        // The card list is re-read and re-registered when the list, the view model, the item or a
        // full bind is dirty, because the models built below need both list and view model.
        if ((dirtyFlags and 0x66L) != 0L) {
            if (deviceHandler != null) {
                // read deviceHandler.deviceCardUiItems
                deviceHandlerDeviceCardUiItems = deviceHandler.deviceCardUiItems
            }
            updateRegistration(1, deviceHandlerDeviceCardUiItems)
        }
        if ((dirtyFlags and 0x4dL) != 0L) {
            var deviceHandlerIsAddNewDeviceButtonVisible: ObservableField<Boolean>? = null
            if (deviceHandler != null) {
                // read deviceHandler.isAddNewDeviceButtonVisible
                deviceHandlerIsAddNewDeviceButtonVisible = deviceHandler.isAddNewDeviceButtonVisible
            }
            updateRegistration(3, deviceHandlerIsAddNewDeviceButtonVisible)
            // read deviceHandler.isAddNewDeviceButtonVisible.get() && !deviceHandler.isLoading.get()
            isAddNewDeviceButtonVisible =
                ViewDataBinding.safeUnbox(deviceHandlerIsAddNewDeviceButtonVisible?.get()) and isNotLoading
        }
        if ((dirtyFlags and 0x55L) != 0L) {
            var deviceHandlerIsEmptyState: ObservableField<Boolean>? = null
            if (deviceHandler != null) {
                // read deviceHandler.isEmptyState
                deviceHandlerIsEmptyState = deviceHandler.isEmptyState
            }
            updateRegistration(4, deviceHandlerIsEmptyState)
            // read deviceHandler.isEmptyState.get()
            val isEmptyStateGet = ViewDataBinding.safeUnbox(deviceHandlerIsEmptyState?.get())
            // Both are false while loading; otherwise exactly one of the empty layout and the list
            // shows.
            isEmptyStateVisible = isEmptyStateGet and isNotLoading
            isDeviceListVisible = !isEmptyStateGet and isNotLoading
        }
    }
    if ((dirtyFlags and 0x4dL) != 0L) {
        ConnectionViewBindings.setVisibleOrGone(this.addButton, isAddNewDeviceButtonVisible)
    }
    if ((dirtyFlags and 0x40L) != 0L) {
        this.mBindingComponent.getAnalyticsAdapter().track(this.addButton, null, mClickListener)
        ConnectionViewBindings.applyTextAppearance(this.statusText, TextAppearance.Heading1)
        ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading3)
        ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Paragraph)
    }
    if ((dirtyFlags and 0x45L) != 0L) {
        // This group is shown while loading and hidden otherwise.
        ConnectionViewBindings.setVisibleOrGone(this.emptyGroup, deviceHandlerIsLoadingGet)
    }
    if ((dirtyFlags and 0x55L) != 0L) {
        ConnectionViewBindings.setVisibleOrGone(this.rootLayout, isEmptyStateVisible)
        ConnectionViewBindings.setVisibleOrGone(this.devicesList, isDeviceListVisible)
    }
    if ((dirtyFlags and 0x66L) != 0L) {
        val recyclerView = this.devicesList
        // A null or empty list, or a missing view model, skips the rebuild, so the list keeps any
        // models it already had.
        if (deviceHandlerDeviceCardUiItems != null && !deviceHandlerDeviceCardUiItems.isEmpty() && viewModel != null) {
            recyclerView.withModels(ModelsBuilder(recyclerView, 2, deviceHandlerDeviceCardUiItems, viewModel))
        }
    }
  }

  // Listener Stub Implementations

  public override fun onItemClick(sourceId: Int, view: View?): Unit {
    // localize variables for thread safety
    // viewModel
    val viewModel: BaseViewModel? = mViewModel
    if (viewModel != null) {
        // hasRemoteSyncDate holds only when a remote is paired and the stored last upload differs
        // from the text form of LocalDateTime.MIN.
        val hasPairedRemote = viewModel.hasPairedRemote()
        val hasRemoteSyncDate = hasPairedRemote &&
            viewModel.miscPrefs.getLastDataUpload() != LocalDateTime.MIN.toString()
        viewModel.trackEvent("Interaction", "Button Press", "Add a new device", null)
        // Order matters: a paired remote with an upload opens the status target, a paired remote
        // without one goes straight to sync, and no paired remote goes to the extras navigation.
        if (hasRemoteSyncDate) {
            viewModel.navigate(ObjectNavigation(InspireRemoteStatus.Model2580, true))
        } else if (hasPairedRemote) {
            viewModel.navigate(RallaRexNavigation(isInitialPairing = false, shouldSkipToSync = true))
        } else {
            viewModel.navigate(ExtrasNavigation(requestCode = 889))
        }
    }
  }
  /**
   * Maps view ids that have no binding expressions to fixed slots so mapBindings can place them;
   * the toolbar at slot 8 is passed to the base class.
   */
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
        sViewsWithIds.put(R.id.toolbar, 8)
        sViewsWithIds.put(R.id.rootLayout, 9)
        sViewsWithIds.put(R.id.emptyGroup, 10)
        sViewsWithIds.put(R.id.linearLayout3, 11)
        sViewsWithIds.put(R.id.txtError, 12)
    }
  }
}
