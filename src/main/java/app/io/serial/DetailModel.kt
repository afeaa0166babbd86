package app.io.serial

import androidx.annotation.StringRes
import com.galrario.R
import com.galrario.features.myDevices.CyrorenMatStatus
import com.galrario.features.myDevices.InspireRemoteStatus

/**
 * One device card: the remote or mat status with its status and type labels. The values the card
 * binding reads are worked out from these once, at construction, in the same way as
 * DeviceCardUiItem does.
 */
data class DetailModel(
    @StringRes val statusLabel: Int = 0,
    @StringRes val typeLabel: Int = 0,
    val status: SerializableContract
) : SerializableContract {

    @JvmField
    val deviceStatus: SerializableContract = status

    /** The button text; statuses not listed fall back to the final resource id. */
    @JvmField
    val labelRes: Int = if (status == CyrorenMatStatus.AvailableForOrder) R.string.device_card_ui_item else if (status == CyrorenMatStatus.Ordered || status == CyrorenMatStatus.Shipped || status == CyrorenMatStatus.Connected || status == CyrorenMatStatus.Disassociated || status == InspireRemoteStatus.Model2580 || status == InspireRemoteStatus.Model2500or3032) R.string.device_card_ui_item_3 else if (status == InspireRemoteStatus.ConnectRemote) R.string.device_card_ui_item_2 else R.string.alert_type_cyroren_mat_disassociated_action

    @JvmField
    val colorRes: Int = if (status == CyrorenMatStatus.Connected) R.color.device_card_ui_item else R.color.device_card_ui_item_2

    @JvmField
    val captionRes: Int = typeLabel

    @JvmField
    val valueRes: Int = statusLabel

    /** Only a mat that can be ordered or was just delivered gets the primary button. */
    @JvmField
    val enabled: Boolean = status in listOf(CyrorenMatStatus.AvailableForOrder, CyrorenMatStatus.Delivered)

    @JvmField
    val connected: Boolean = status == CyrorenMatStatus.Connected

    /** The mat status, or null for a remote card. */
    val cyrorenMatStatus: CyrorenMatStatus? get() = status as? CyrorenMatStatus

    /** A stable Epoxy id for the card, taken from its status. */
    val id: String get() = status.toString()
}
