/*
 * Binds a device-details layout to two variables and turns three button presses into logging,
 * dialogs and navigation. The variables are orderDetail, a DeviceStatusViewModel, and statusItem,
 * which the click handlers cast to DeviceDetailsViewModel. Setters and onFieldChange set bits in
 * _dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the observable fields whose masks match, and pushes the results into
 * the views. Each observable of orderDetail is registered under a local id 0–18 that maps to bit 1
 * shl id, while bit 0x8 marks the orderDetail reference itself, so replacing it refreshes every
 * field.
 */
package app.databinding

import android.os.Looper
import app.ui.TextAppearance
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.chart.FeatureFlags
import app.list.SuccessResult
import app.navigation.ExtrasNavigation
import app.navigation.MainOrDevicesNavigation
import app.navigation.NavigationAction
import app.navigation.StartActivityNavigation
import app.orderhistory.model.OrderHistoryTimelineUiItem
import app.ui.binding.ConnectionViewBindings
import app.ui.FocusTarget
import app.upload.DeviceStatusViewModel
import app.upload.DeviceUploadCallback
import app.upload.TooltipDialogListener
import app.upload.UploadState
import app.upload.UploadStatusCoroutine
import app.cyroren.sdk.DeviceSetupPage
import com.galrario.R
import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.myDevices.CyrorenMatStatus
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon
import com.galrario.uiComponents.buttons.secondary.smallNoIcon.ButtonSecondarySmallNoIcon
import com.galrario.uiComponents.cyroren.orderHistoryTimeline.OrderHistoryTimeline
import kotlinx.coroutines.launch

/**
 * The private constructor receives the 30-slot view array and passes 23 of its slots, cast to
 * their widget types, to the OrderDetailBinding superclass. Slot 0 is the root ConstraintLayout
 * and is kept only for the tag reset in init.
 */
class DeviceDetailsBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : OrderDetailBinding(
    bindingComponent,
    root,
    bindings[20] as ButtonPrimaryLargeNoIcon,
    bindings[21] as ButtonSecondarySmallNoIcon,
    bindings[8] as ConstraintLayout,
    bindings[22] as Group,
    bindings[17] as ConstraintLayout,
    bindings[13] as LinearLayout,
    bindings[15] as ImageView,
    bindings[2] as ImageView,
    bindings[1] as ImageView,
    bindings[5] as ConstraintLayout,
    bindings[7] as OrderHistoryTimeline,
    bindings[6] as TextView,
    bindings[23] as Toolbar,
    bindings[19] as TextView,
    bindings[3] as TextView,
    bindings[11] as TextView,
    bindings[12] as TextView,
    bindings[14] as TextView,
    bindings[16] as TextView,
    bindings[9] as TextView,
    bindings[10] as TextView,
    bindings[4] as TextView,
    bindings[18] as TextView
), ItemClickCallback {

    /**
     * Public entry point. mapBindings walks the root and fills 30 slots: tagged views by their tag
     * index, and untagged views by id through viewIdToIndex, which supplies slots 23–29.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewIdToIndex))

    // One bit per observed field; 0x80000 is the view model variable, 0x100000 forces a full rebind.
    var _dirtyFlags = -1L
    /**
     * Callback id 1, attached to orderIcon on a full rebind and handled by the recovery-code
     * branch of onItemClick.
     */
    val recoveryCodeCallback: ClickListener
    /**
     * Callback id 2, attached to primaryButton and resolved into a navigation or upload action in
     * onItemClick.
     */
    val actionCallback: ClickListener
    /**
     * Callback id 3, attached to secondaryButton and resolved into shipping details or a
     * forget-device dialog.
     */
    val shippingCallback: ClickListener

    init {
        // Fails early if no binding component was supplied, because the full-rebind pass calls
        // mBindingComponent.getAnalyticsAdapter().
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        // Clearing the tags after mapBindings has read them keeps them from being taken as binding
        // tags again; the root gets its binding tag back through setRootTag below.
        primaryButton.setTag(null)
        secondaryButton.setTag(null)
        connectedBadge.setTag(null)
        contentGroup.setTag(null)
        header.setTag(null)
        footer.setTag(null)
        orderIcon.setTag(null)
        statusIcon.setTag(null)
        arrowIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        timelineContainer.setTag(null)
        timeline.setTag(null)
        orderNumber.setTag(null)
        orderDate.setTag(null)
        orderTotal.setTag(null)
        orderStatus.setTag(null)
        trackingNumber.setTag(null)
        deliveryDate.setTag(null)
        itemCount.setTag(null)
        shippingLabel.setTag(null)
        paymentLabel.setTag(null)
        supportLabel.setTag(null)
        noteLabel.setTag(null)
        setRootTag(root)
        // The callbacks must exist before invalidateAll, because the first full rebind hands them
        // to the analytics adapter.
        recoveryCodeCallback = ClickListener(this, 1)
        actionCallback = ClickListener(this, 2)
        shippingCallback = ClickListener(this, 3)
        // Schedules the first bind with only the full-rebind bit set, so every view is filled
        // once.
        invalidateAll()
    }

    // 1: recovery code info, 2: primary button, 3: secondary button
    override fun onItemClick(callbackId: Int, view: View?) {
        // Each branch reads statusItem at click time and does nothing when it is null, so a click
        // before setStatusItem is ignored.
        when (callbackId) {
            1 -> {
                val vm = statusItem as DeviceDetailsViewModel?
                if (vm != null) {
                    vm.logButtonPress("Recovery code info")
                    val statusVm = vm.deviceStatusViewModel
                    // The tooltip flag is set before the event is emitted, so observers of
                    // uiEvents see it already raised.
                    statusVm.recoveryCodeTooltipVisibility.set(true)
                    val result = SuccessResult(statusVm)
                    // The result is assigned directly only when already on the main looper; from
                    // any other thread it is handed to the main-thread executor wrapped in
                    // ShowResultRunnable.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        vm.uiEvents.value = result
                    } else {
                        vm.appExecutors().mainThread.execute(ShowResultRunnable(vm, result))
                    }
                }
            }
            2 -> {
                val vm = statusItem as DeviceDetailsViewModel?
                if (vm != null) {
                    val statusVm = vm.deviceStatusViewModel
                    val nav = when {
                        statusVm.deviceStatus.get() == InspireRemoteStatus.Model2580 -> {
                            // In demo mode, a completed upload goes to the main screen focused on
                            // sleep; any other state starts UploadStatusCoroutine in the view
                            // model's scope instead of navigating.
                            if (FeatureFlags.demoMode) {
                                val state = statusVm.uploadState
                                if (state.get() == UploadState.UploadComplete) {
                                    MainOrDevicesNavigation(FocusTarget.FOCUS_SLEEP)
                                } else {
                                    vm.viewModelScope.launch { UploadStatusCoroutine(statusVm, vm).invoke() }
                                    null
                                }
                            } else {
                                // Outside demo mode, ReadyToUpload opens the upload confirmation
                                // with DeviceUploadCallback. Any other state is reset to
                                // ReadyToUpload before navigating, so the next press asks to
                                // upload again.
                                val state = statusVm.uploadState.get()
                                if (state == UploadState.ReadyToUpload) {
                                    vm.logButtonPress("Upload data")
                                    vm.showUploadConfirmation({}, DeviceUploadCallback(vm))
                                    null
                                } else {
                                    vm.logButtonPress("View my data")
                                    statusVm.uploadState.set(UploadState.ReadyToUpload)
                                    MainOrDevicesNavigation(FocusTarget.FOCUS_SLEEP)
                                }
                            }
                        }
                        else -> {
                            // A bound reference to logButtonPress, so each branch below logs its
                            // own label through the same call.
                            val tracker = vm::logButtonPress
                            when {
                                // Branches are tried in order against the current deviceStatus:
                                // Connected opens settings, and Ordered, Shipped, Delivered or
                                // Disassociated opens setup. Model2500or3032 starts
                                // ExtrasNavigation with request code 889, and any other status
                                // yields null.
                                statusVm.deviceStatus.get() == CyrorenMatStatus.Connected -> {
                                    tracker("Adjust settings")
                                    StartActivityNavigation(DeviceSetupPage.Settings, null)
                                }
                                statusVm.deviceStatus.get() == CyrorenMatStatus.Ordered ||
                                    statusVm.deviceStatus.get() == CyrorenMatStatus.Shipped ||
                                    statusVm.deviceStatus.get() == CyrorenMatStatus.Delivered ||
                                    statusVm.deviceStatus.get() == CyrorenMatStatus.Disassociated -> {
                                    tracker("Connect")
                                    StartActivityNavigation(DeviceSetupPage.Setup, null)
                                }
                                statusVm.deviceStatus.get() == InspireRemoteStatus.Model2500or3032 -> {
                                    tracker("Add a new device")
                                    ExtrasNavigation(requestCode = 889)
                                }
                                else -> null
                            }
                        }
                    }
                    if (nav != null) vm.navigate(nav)
                }
            }
            3 -> {
                val vm = statusItem as DeviceDetailsViewModel?
                if (vm != null) {
                    val statusVm = vm.deviceStatusViewModel
                    // Shipping details open only when statusDetailRes holds a value. A connected
                    // mat asks to disassociate (showForgetDeviceDialog(true)), and every other status
                    // asks to forget the device (showForgetDeviceDialog(false)).
                    when {
                        statusVm.deviceStatus.get() == CyrorenMatStatus.Ordered ||
                            statusVm.deviceStatus.get() == CyrorenMatStatus.Shipped -> {
                            vm.logButtonPress("View my shipping details")
                            val data = statusVm.statusDetailRes.get()
                            // When statusDetailRes is null, the press is logged but no navigation
                            // happens.
                            if (data != null) vm.navigate(NavigationAction(data))
                        }
                        statusVm.deviceStatus.get() == CyrorenMatStatus.Connected -> {
                            vm.logButtonPress("Disassociate")
                            vm.showForgetDeviceDialog(true)
                        }
                        else -> {
                            vm.logButtonPress("Forget device")
                            vm.showForgetDeviceDialog(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * statusItem is not registered for change tracking, and no mask in executeBindings tests
     * 0x80000. Setting it therefore updates no view; it only changes what the click handlers read.
     */
    override fun setStatusItem(vm: TooltipDialogListener?) {
        statusItem = vm
        synchronized(this) { _dirtyFlags = _dirtyFlags or 0x80000L }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setOrderDetail(detail: DeviceStatusViewModel?) {
        // Registers the new object under local id 3 and unregisters the previous one, so later
        // changes to the reference itself arrive in onFieldChange as bit 8.
        updateRegistration(3, detail)
        orderDetail = detail
        synchronized(this) { _dirtyFlags = _dirtyFlags or 8L }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    /**
     * Runs the pending rebind: each observable is re-read and its view updated only when the
     * snapshot shares a bit with that observable's mask.
     */
    override fun executeBindings() {
        val snapshot: Long
        // Taking and zeroing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            snapshot = _dirtyFlags
            _dirtyFlags = 0L
        }
        // With orderDetail null every obs below is null, so safeUnbox yields false or 0 and the
        // text values stay null.
        val detail = orderDetail
        var disconnectVisible = false
        var loading = false
        var notLoading = false
        var shimmerVisible = false
        var warningText = 0
        var footerText: String? = null
        var bodyText: String? = null
        var badgeRes = 0
        var statusDescRes = 0
        var primaryBtnText = 0
        var secondaryBtnText = 0
        var connected = false
        var secondaryVisible = false
        var deviceNameRes = 0
        var connectionItem: OrderHistoryTimelineUiItem? = null
        var showFooter = false
        var tertiaryBtnText = 0
        var showTimeline = false
        var statusText: String? = null
        var primaryVisible = false

        // Every mask contains 0x100000 for a full rebind and 0x8 for a new orderDetail, plus the
        // bit of its own observable; for example 0x100009 adds bit 0x1, uploadVisible.
        if ((snapshot and 0x100009L) != 0L) {
            val obs = detail?.uploadVisible
            updateRegistration(0, obs)
            disconnectVisible = safeUnbox(obs?.get())
        }
        // isLoading is read when any field that depends on notLoading is dirty. If only
        // primaryButtonVisibility changes (snapshot 0x4), 0x12180e and 0x4 overlap, so loading is
        // re-read and primaryVisible below is computed from a fresh notLoading.
        if ((snapshot and 0x12180eL) != 0L) {
            val obs = detail?.isLoading
            updateRegistration(1, obs)
            loading = safeUnbox(obs?.get())
            notLoading = !loading
            // The narrower mask 0x10000a limits shimmerVisible to isLoading changes, a new
            // orderDetail or a full rebind, matching the guard where it is applied.
            if ((snapshot and 0x10000aL) != 0L) shimmerVisible = safeUnbox(notLoading)
        }
        if ((snapshot and 0x10000eL) != 0L) {
            val obs = detail?.primaryButtonVisibility
            updateRegistration(2, obs)
            // The primary, secondary, badge and info-button flags are each ANDed with notLoading,
            // so all four views are hidden while loading is true.
            primaryVisible = safeUnbox(obs?.get()) and notLoading
        }
        if ((snapshot and 0x100018L) != 0L) {
            val obs = detail?.uploadTitleRes
            updateRegistration(4, obs)
            warningText = safeUnbox(obs?.get())
        }
        if ((snapshot and 0x100028L) != 0L) {
            val obs = detail?.bannerTextRes
            updateRegistration(5, obs)
            bodyText = obs?.get()
        }
        if ((snapshot and 0x100048L) != 0L) {
            val obs = detail?.remoteHelpVisibility
            updateRegistration(6, obs)
            // footerText is the value of remoteHelpVisibility and is later formatted into
            // R.string.remote_help.
            footerText = obs?.get()
        }
        if ((snapshot and 0x100088L) != 0L) {
            val obs = detail?.deviceIconRes
            updateRegistration(7, obs)
            badgeRes = safeUnbox(obs?.get())
        }
        if ((snapshot and 0x100108L) != 0L) {
            val obs = detail?.uploadMessageRes
            updateRegistration(8, obs)
            statusDescRes = safeUnbox(obs?.get())
        }
        if ((snapshot and 0x100208L) != 0L) {
            val obs = detail?.primaryButtonTextRes
            updateRegistration(9, obs)
            primaryBtnText = safeUnbox(obs?.get())
        }
        if ((snapshot and 0x100408L) != 0L) {
            val obs = detail?.secondaryButtonTextRes
            updateRegistration(10, obs)
            secondaryBtnText = safeUnbox(obs?.get())
        }
        if ((snapshot and 0x10080aL) != 0L) {
            val obs = detail?.showConnectedBadge
            updateRegistration(11, obs)
            connected = safeUnbox(obs?.get()) and notLoading
        }
        if ((snapshot and 0x10100aL) != 0L) {
            val obs = detail?.secondaryButtonVisibility
            updateRegistration(12, obs)
            secondaryVisible = safeUnbox(obs?.get()) and notLoading
        }
        if ((snapshot and 0x102008L) != 0L) {
            val obs = detail?.deviceName
            updateRegistration(13, obs)
            deviceNameRes = safeUnbox(obs?.get())
        }
        if ((snapshot and 0x104008L) != 0L) {
            val obs = detail?.statusSubtitleRes
            updateRegistration(14, obs)
            connectionItem = obs?.get()
        }
        if ((snapshot and 0x108008L) != 0L) {
            val obs = detail?.showAssociationInfo
            updateRegistration(15, obs)
            showFooter = safeUnbox(obs?.get())
        }
        if ((snapshot and 0x110008L) != 0L) {
            val obs = detail?.tertiaryButtonTextRes
            updateRegistration(16, obs)
            tertiaryBtnText = safeUnbox(obs?.get())
        }
        if ((snapshot and 0x12000aL) != 0L) {
            val obs = detail?.showInfoButton
            updateRegistration(17, obs)
            showTimeline = safeUnbox(obs?.get()) and notLoading
        }
        if ((snapshot and 0x140008L) != 0L) {
            val obs = detail?.bannerVisibility
            updateRegistration(18, obs)
            statusText = obs?.get()
        }

        // Each setter below uses the same mask as the block that computed its value, so a local
        // still at its default is never pushed into a view.
        if ((snapshot and 0x100208L) != 0L) primaryButton.setText(primaryBtnText)
        if ((snapshot and 0x10000eL) != 0L) ConnectionViewBindings.setVisibleOrGone(primaryButton, primaryVisible)
        // Click tracking and text appearances are static and run only under the full-rebind bit,
        // which only invalidateAll sets.
        if ((snapshot and 0x100000L) != 0L) {
            mBindingComponent.getAnalyticsAdapter().track(primaryButton, null, actionCallback)
            mBindingComponent.getAnalyticsAdapter().track(secondaryButton, null, shippingCallback)
            mBindingComponent.getAnalyticsAdapter().track(orderIcon, null, recoveryCodeCallback)
            ConnectionViewBindings.applyTextAppearance(orderNumber, TextAppearance.Heading2)
            ConnectionViewBindings.applyTextAppearance(orderDate, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(orderTotal, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(orderStatus, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(trackingNumber, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(deliveryDate, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(itemCount, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(shippingLabel, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(paymentLabel, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(supportLabel, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(noteLabel, TextAppearance.Heading1)
        }
        if ((snapshot and 0x100408L) != 0L) secondaryButton.setText(secondaryBtnText)
        if ((snapshot and 0x10100aL) != 0L) ConnectionViewBindings.setVisibleOrGone(secondaryButton, secondaryVisible)
        if ((snapshot and 0x10080aL) != 0L) ConnectionViewBindings.setVisibleOrGone(connectedBadge, connected)
        // contentGroup shows while loading, and statusIcon, arrowIcon and orderTotal show only
        // when not loading, so the two sets alternate.
        if ((snapshot and 0x10000aL) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(contentGroup, loading)
            ConnectionViewBindings.setVisibleOrGone(statusIcon, shimmerVisible)
            ConnectionViewBindings.setVisibleOrGone(arrowIcon, shimmerVisible)
            ConnectionViewBindings.setVisibleOrGone(orderTotal, shimmerVisible)
        }
        if ((snapshot and 0x100009L) != 0L) ConnectionViewBindings.setVisibleOrGone(header, disconnectVisible)
        if ((snapshot and 0x108008L) != 0L) ConnectionViewBindings.setVisibleOrGone(footer, showFooter)
        if ((snapshot and 0x100088L) != 0L) ConnectionViewBindings.setImageResourceId(statusIcon, badgeRes)
        if ((snapshot and 0x12000aL) != 0L) ConnectionViewBindings.setVisibleOrGone(timelineContainer, showTimeline)
        if ((snapshot and 0x104008L) != 0L) timeline.setOrderHistoryUiItem(connectionItem)
        if ((snapshot and 0x100108L) != 0L) orderDate.setText(statusDescRes)
        if ((snapshot and 0x102008L) != 0L) orderTotal.setText(deviceNameRes)
        if ((snapshot and 0x110008L) != 0L) orderStatus.setText(tertiaryBtnText)
        if ((snapshot and 0x140008L) != 0L) TextViewBindingAdapter.setText(trackingNumber, statusText)
        if ((snapshot and 0x100048L) != 0L) {
            // A null footerText leaves itemCount with whatever text it already had.
            itemCount.let { tv -> footerText?.let { tv.text = tv.context.getString(R.string.remote_help, it) } }
        }
        if ((snapshot and 0x100028L) != 0L) TextViewBindingAdapter.setText(paymentLabel, bodyText)
        if ((snapshot and 0x100018L) != 0L) noteLabel.setText(warningText)
    }

    /**
     * True whenever any bit is set, including the 0x80000 bit from setStatusItem, which no mask in
     * executeBindings reads.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { _dirtyFlags != 0L }

    override fun invalidateAll() {
        // Replaces the flags instead of OR-ing them. Every mask in executeBindings contains
        // 0x100000, so this one bit refreshes all views and runs the one-time block.
        synchronized(this) { _dirtyFlags = 1048576L }
        requestRebind()
    }

    /**
     * Marks the bit 1 shl localFieldId for a change reported with fieldId 0 and returns true. Any
     * other fieldId, or a local id above 18, returns false and leaves the flags unchanged. For
     * example, local id 5 sets 32 (0x20), which the mask 0x100028 for bannerTextRes picks up.
     */
    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean =
        when (localFieldId) {
            // The matching setOrderDetail setter sets 0x8 too, so a reference change counts for
            // all fields.
            0 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 1L }.let { true }
            1 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 2L }.let { true }
            2 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 4L }.let { true }
            3 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 8L }.let { true }
            4 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 16L }.let { true }
            5 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 32L }.let { true }
            6 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 64L }.let { true }
            7 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 128L }.let { true }
            8 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 256L }.let { true }
            9 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 512L }.let { true }
            10 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 1024L }.let { true }
            11 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 2048L }.let { true }
            12 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 4096L }.let { true }
            13 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 8192L }.let { true }
            14 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 16384L }.let { true }
            15 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 32768L }.let { true }
            16 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 65536L }.let { true }
            17 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 131072L }.let { true }
            18 -> if (fieldId != 0) false else synchronized(this) { _dirtyFlags = _dirtyFlags or 262144L }.let { true }
            else -> false
        }

    /**
     * Returns false for any id other than 73 or 34, so callers learn that this binding has no such
     * variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean =
        when (variableId) {
            73 -> { setOrderDetail(value as DeviceStatusViewModel?); true }
            34 -> { setStatusItem(value as TooltipDialogListener?); true }
            else -> false
        }

    companion object {
        /**
         * Maps the ids of untagged views to slots 23–29 of the bindings array used by mapBindings.
         */
        val viewIdToIndex: SparseIntArray = SparseIntArray().apply {
            put(R.id.keyline_bottom, 23)
            put(R.id.keyline_top, 24)
            put(R.id.guideline, 25)
            put(R.id.prinpal_center, 26)
            put(R.id.guideline_order, 27)
            put(R.id.guide_1, 28)
            put(R.id.timeline_status, 29)
        }
    }
}
