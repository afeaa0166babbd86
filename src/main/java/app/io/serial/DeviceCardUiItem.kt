package app.io.serial

import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.myDevices.CyrorenMatStatus

/**
 * The resource ids below are computed once from status at construction. Copying with a new status
 * computes them again.
 */
data class DeviceCardUiItem (
    val indicatorLabel: Int = 0,
    val normalLabel: Int = 0,
    val status: SerializableContract,
    val isDarkBlue: Boolean = false
) {
    /**
     * Statuses not listed here fall back to the final resource id.
     */
    val textRes: Int = if (status == CyrorenMatStatus.AvailableForOrder) 2131886130 else if (status == CyrorenMatStatus.Ordered || status == CyrorenMatStatus.Shipped || status == CyrorenMatStatus.Connected || status == CyrorenMatStatus.Disassociated || status == InspireRemoteStatus.Model2580 || status == InspireRemoteStatus.Model2500or3032) 2131887466 else if (status == InspireRemoteStatus.ConnectRemote) 2131886142 else 2131886128
    val iconRes: Int = if (status == CyrorenMatStatus.Connected) 2131099659 else 2131099845
    val isPreOrdered: Boolean = status in listOf(CyrorenMatStatus.AvailableForOrder, CyrorenMatStatus.Delivered)
}
