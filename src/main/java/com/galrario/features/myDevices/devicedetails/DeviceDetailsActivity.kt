/*
 * Shows the details screen for one device. On binding, it sets up the toolbar and status bar,
 * reads the device status and two flags from the launching intent, and passes them to
 * DeviceDetailsViewModel.showDeviceDetails, which decides what to show or where to navigate. When
 * the view model publishes its DeviceStatusViewModel, onResult binds it to the layout and may show
 * a recovery-code tooltip. Results for request code 889 become a navigation choice. Back and up
 * route through the view model instead of the default back handling.
 */
package com.galrario.features.myDevices.devicedetails

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import app.databinding.OrderDetailBinding
import app.io.serial.SerializableContract
import app.launch.IntentExtras
import app.list.ObservableModel
import app.navigation.MainOrDevicesNavigation
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import app.ui.AppUtils
import app.upload.DeviceStatusViewModel
import app.factory.AppUtils as FactoryAppUtils
import com.galrario.R
import com.lanletix.tooltipdialog.TooltipDialog

class DeviceDetailsActivity : BaseActivity() {

    override fun onContentBound() {
        setSupportActionBar(getBinding<OrderDetailBinding>().toolbar)
        window.statusBarColor = ContextCompat.getColor(this, R.color.basic_status_bar_color)
        supportActionBar?.let { FactoryAppUtils.configureActionBar(it, true, true, false) }

        val viewModel = getViewModel<DeviceDetailsViewModel>()
        // On Android 14 and later the status comes from IntentExtras.getDeviceStatus. Older
        // versions read the "device_status" serializable extra with a safe cast, so a value of
        // another type arrives as null, which the view model treats as an invalid device.
        val orderData = intent.run {
            if (AppUtils.isAndroid14OrLater()) IntentExtras.getDeviceStatus(this) as SerializableContract?
            else getSerializableExtra("device_status") as? SerializableContract
        }

        // With no extras bundle at all the flag is false, the same as when the key is absent.
        val isFromCyrorenNotification = intent.extras?.let {
            intent.getBooleanExtra("is_opened_from_cyroren_notification", false)
        } ?: false

        val shouldShowAddDeviceConfirmation =
            intent.getBooleanExtra("should_show_add_device_confirmation", false)

        (viewModel as DeviceDetailsViewModel).showDeviceDetails(
            orderData,
            isFromCyrorenNotification,
            shouldShowAddDeviceConfirmation
        )
    }

    override val screenName: String? get() = null

    override val layoutResId: Int get() = R.layout.activity_device_details

    override val viewModelClass: KClass<out BaseViewModel> get() = DeviceDetailsViewModel::class

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 889 are handled here; other codes reach only the base
        // implementation.
        if (requestCode == 889) {
            val viewModel = getViewModel<DeviceDetailsViewModel>()

            // Only RESULT_OK counts as paired; a cancel or any other code counts as not paired.
            val isPaired = resultCode == Activity.RESULT_OK
            // A missing intent, bundle or key all count as not USB-paired.
            val isUsbRemotePaired = data?.extras?.getBoolean("usb_remote_paired") ?: false
            val connectionStatus = (viewModel as DeviceDetailsViewModel).remoteBleController.bleRemoteStatus

            // Example: paired, not USB-paired, status 2 gives NavigationAction. Paired with status
            // 1 or 3, or paired and USB-paired, gives MainOrDevicesNavigation. Not paired gives
            // null, so nothing navigates.
            val navigation = when {
                connectionStatus != 1
                        && connectionStatus != 3
                        && isPaired
                        && isUsbRemotePaired.not() -> NavigationAction()

                isPaired.not() -> {
                    null
                }

                else -> MainOrDevicesNavigation()
            }

            navigation?.let { (viewModel as DeviceDetailsViewModel).navigate(it) }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends entirely on the
        // navigation the view model handles.
        getViewModel<DeviceDetailsViewModel>().run {
            logButtonPress("Back")
            navigate(SimpleNavigation(3))
        }
    }

    /**
     * Returning true marks the up press as handled after it has been routed through the same back
     * path.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The cast is unchecked, so only a DeviceStatusViewModel may be published to this activity.
     */
    override fun onResult(result: ObservableModel) {
        val detailsModel = result as DeviceStatusViewModel

        super.onResult(detailsModel)

        val binding: OrderDetailBinding = getBinding()
        (binding as OrderDetailBinding).setOrderDetail(detailsModel)
        (binding as OrderDetailBinding).setStatusItem(getViewModel<DeviceDetailsViewModel>())

        // Comparing with true treats a null visibility value the same as hidden.
        if (detailsModel.recoveryCodeTooltipVisibility.get() == true) {
            // Receives the content group's on-screen x and y, which serve as the tooltip's anchor
            // point.
            val location = IntArray(2)
            (binding as OrderDetailBinding).contentGroup.getLocationOnScreen(location)

            val tooltip = TooltipDialog(this)
                .title(getString(R.string.empty))
                .content(getString(R.string.Tooltip_RecoveryCode))
                .contentTextAppearance(R.style.TextSmall)
                .positiveButton(getString(R.string.empty))
            tooltip.setToolTipListener(getViewModel<DeviceDetailsViewModel>())
                .pointTo(
                    location[0],
                    location[1],
                    (binding as OrderDetailBinding).contentGroup,
                    TooltipDialog.Position.BELOW,
                    isCyroren = true,
                    viewToPointArrowAt = (binding as OrderDetailBinding).orderIcon
                ).run {
                    // Tapping the tooltip's content area hides it; the view model, set as the
                    // tooltip listener, receives the tooltip's own callbacks.
                    this.binding.grpContent.setOnClickListener {
                        this@run.hide()
                    }
                    show()
                }
        }
    }

    companion object {
        @JvmField
        val ZERO = 0
    }
}
