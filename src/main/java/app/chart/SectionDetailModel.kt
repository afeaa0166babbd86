package app.chart

import app.io.serial.DetailModel
import app.screen.SectionRecordUiItem
import com.galrario.features.myDevices.CyrorenMatStatus

/**
 * The device card for a mat section: its status with the status label. The cast throws if the
 * section holds anything other than a CyrorenMatStatus.
 */
fun SectionRecordUiItem.toDetailModel(): DetailModel {
    val status = statusItem as CyrorenMatStatus
    return DetailModel(statusLabel = status.getStatusLabel(), status = status)
}
