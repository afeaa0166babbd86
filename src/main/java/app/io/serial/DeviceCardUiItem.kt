/*
 * Holds a device card's display state and derives from its status, once at construction, which
 * text and color resources to show and whether the card counts as pre-ordered.
 */
package app.io.serial

import com.galrario.R
import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.myDevices.CyrorenMatStatus

data class DeviceCardUiItem (
    val indicatorLabel: Int = 0,
    val normalLabel: Int = 0,
    val status: SerializableContract,
    val isDarkBlue: Boolean = false
) {
    /**
     * Checks run in order; any status matched by none of them, such as Delivered, gets the last
     * string resource.
     */
    val textRes: Int = if (status == CyrorenMatStatus.AvailableForOrder) R.string.device_card_ui_item else if (status == CyrorenMatStatus.Ordered || status == CyrorenMatStatus.Shipped || status == CyrorenMatStatus.Connected || status == CyrorenMatStatus.Disassociated || status == InspireRemoteStatus.Model2580 || status == InspireRemoteStatus.Model2500or3032) R.string.device_card_ui_item_3 else if (status == InspireRemoteStatus.ConnectRemote) R.string.device_card_ui_item_2 else R.string.alert_type_cyroren_mat_disassociated_action
    val iconRes: Int = if (status == CyrorenMatStatus.Connected) R.color.device_card_ui_item else R.color.device_card_ui_item_2
    val isPreOrdered: Boolean = status in listOf(CyrorenMatStatus.AvailableForOrder, CyrorenMatStatus.Delivered)
}
