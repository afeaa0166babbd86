/*
 * Maps a device's status onto observable UI fields for a device status screen. The init block
 * observes deviceStatus and sets the name, icon, button labels, visibility flags and badges based
 * on whether it holds a mat status or a remote status, and which value. For the Model2580 remote
 * it also starts observing uploadState, which then switches the buttons and upload panel between
 * ready, uploading and complete. Each branch sets only some fields, so a field a branch leaves
 * alone keeps its initial value or whatever an earlier status set.
 */
package app.upload

import androidx.databinding.ObservableField
import app.io.serial.SerializableContract
import app.list.ObservableModel
import app.orderhistory.model.OrderHistoryTimelineUiItem
import app.util.ObservableBindings
import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.myDevices.CyrorenMatStatus
import com.galrario.data.remote.models.sleep.SelsaViaShippingData

class DeviceStatusViewModel : ObservableModel() {

    val isLoading = ObservableField(false)
    /**
     * The one input the init observer reacts to. Only CyrorenMatStatus and InspireRemoteStatus
     * values change other fields; null or any other type leaves every field as it is.
     */
    val deviceStatus = ObservableField<SerializableContract?>()
    val deviceName = ObservableField(R.string.cyroren_body_mat_name)
    val deviceIconRes = ObservableField(R.drawable.ic_health_mat)
    val primaryButtonTextRes = ObservableField(R.string.device_status_set_up)
    val primaryButtonVisibility = ObservableField(true)
    val secondaryButtonTextRes = ObservableField(R.string.device_status_help)
    val secondaryButtonVisibility = ObservableField(true)
    val showInfoButton = ObservableField<Boolean?>()
    val statusSubtitleRes = ObservableField<OrderHistoryTimelineUiItem?>()
    val statusDetailRes = ObservableField<SelsaViaShippingData?>()
    val showAssociationInfo = ObservableField<Boolean?>()
    val remoteHelpRes = ObservableField<String?>()
    val remoteHelpVisibility = ObservableField<String?>()
    val recoveryCodeTooltipVisibility = ObservableField<Boolean?>()
    val isUploading = ObservableField(false)
    /**
     * Starts at ReadyToUpload. UploadStatusCoroutine moves it to CurrentlyUploading, then to
     * UploadComplete after a result holding a value and a 5000 ms wait, or back to ReadyToUpload
     * when the result holds none.
     */
    val uploadState = ObservableField(UploadState.ReadyToUpload)
    val uploadVisible = ObservableField(false)
    val uploadTitleRes = ObservableField(R.string.device_status_upload_progress_title)
    val uploadMessageRes = ObservableField(R.string.device_status_upload_progress_message)
    val showConnectedBadge = ObservableField<Boolean?>()
    val bannerTextRes = ObservableField<String?>()
    val bannerVisibility = ObservableField<String?>()
    val tertiaryButtonTextRes = ObservableField(R.string.device_status_learn_more)
    val serialNumber = ObservableField("")
    val lastDataUpload = ObservableField("")

    init {
        ObservableBindings.observeField(deviceStatus) {
            if (deviceStatus.get() is CyrorenMatStatus) {
                deviceName.set(R.string.cyroren_body_mat_name)
                // The is-check above already matched the type, so the Unknown fallback applies
                // only if the value changed between the two get() calls. Unknown, like any value
                // not listed below, matches no branch, so only deviceName gets set.
                val status = deviceStatus.get() as? CyrorenMatStatus ?: CyrorenMatStatus.Unknown
                if (status == CyrorenMatStatus.Ordered) {
                    primaryButtonTextRes.set(R.string.device_status_set_up)
                    secondaryButtonTextRes.set(R.string.device_status_help)
                    showInfoButton.set(true)
                    secondaryButtonVisibility.set(true)
                    return@observeField
                } else if (status == CyrorenMatStatus.Shipped) {
                    primaryButtonTextRes.set(R.string.device_status_set_up)
                    secondaryButtonTextRes.set(R.string.device_status_help)
                    showInfoButton.set(true)
                    secondaryButtonVisibility.set(true)
                    return@observeField
                } else if (status == CyrorenMatStatus.Delivered) {
                    primaryButtonTextRes.set(R.string.device_status_set_up)
                    showInfoButton.set(true)
                    secondaryButtonVisibility.set(false)
                    return@observeField
                } else if (status == CyrorenMatStatus.Connected) {
                    secondaryButtonVisibility.set(true)
                    showInfoButton.set(false)
                    showConnectedBadge.set(true)
                    showAssociationInfo.set(true)
                    primaryButtonTextRes.set(R.string.device_status_edit_profile)
                    secondaryButtonTextRes.set(R.string.device_status_make_inactive)
                    tertiaryButtonTextRes.set(R.string.device_status_remove)
                    return@observeField
                } else if (status == CyrorenMatStatus.Disassociated) {
                    primaryButtonTextRes.set(R.string.device_status_set_up)
                    showInfoButton.set(false)
                    showConnectedBadge.set(false)
                    secondaryButtonVisibility.set(false)
                    showAssociationInfo.set(true)
                    tertiaryButtonTextRes.set(R.string.device_status_remove)
                    return@observeField
                }
            } else if (deviceStatus.get() is InspireRemoteStatus) {
                // The icon changes for every remote status, Unknown included, but the name is set
                // only by the two model branches below.
                deviceIconRes.set(R.drawable.ic_tablet_phone)
                val status2 = deviceStatus.get() as? InspireRemoteStatus ?: InspireRemoteStatus.Unknown
                // This model gets only a support button: the secondary button is hidden and no
                // upload observer is registered.
                if (status2 == InspireRemoteStatus.Model2500or3032) {
                    deviceName.set(R.string.inspire_remote_name)
                    primaryButtonTextRes.set(R.string.device_status_contact_support)
                    secondaryButtonVisibility.set(false)
                    showConnectedBadge.set(false)
                    return@observeField
                } else if (status2 == InspireRemoteStatus.Model2580) {
                    deviceName.set(R.string.inspire_remote_2580_name)
                    primaryButtonTextRes.set(R.string.device_status_upload)
                    secondaryButtonTextRes.set(R.string.device_status_remote_make_inactive)
                    tertiaryButtonTextRes.set(R.string.device_status_learn_more)
                    showConnectedBadge.set(true)
                    showAssociationInfo.set(false)
                    // This registration runs every time this branch runs. From then on, each
                    // uploadState change rewrites the upload panel and the buttons set just above.
                    ObservableBindings.observeField(uploadState) {
                        // A null upload state is treated as ReadyToUpload.
                        when (uploadState.get() ?: UploadState.ReadyToUpload) {
                            // Ready restores the upload and make-inactive buttons that the other
                            // two states hide or relabel.
                            UploadState.ReadyToUpload -> {
                                uploadVisible.set(false)
                                primaryButtonTextRes.set(R.string.device_status_upload)
                                primaryButtonVisibility.set(true)
                                secondaryButtonTextRes.set(R.string.device_status_remote_make_inactive)
                                secondaryButtonVisibility.set(true)
                            }
                            // While uploading, both buttons are hidden so neither can be tapped,
                            // and only the progress panel shows.
                            UploadState.CurrentlyUploading -> {
                                uploadVisible.set(true)
                                uploadTitleRes.set(R.string.device_status_upload_progress_title)
                                uploadMessageRes.set(R.string.device_status_upload_progress_message)
                                primaryButtonVisibility.set(false)
                                secondaryButtonVisibility.set(false)
                            }
                            // Completion reuses the primary button as an OK button, and its label
                            // stays OK until a ReadyToUpload state puts the upload label back.
                            UploadState.UploadComplete -> {
                                uploadVisible.set(true)
                                uploadTitleRes.set(R.string.device_status_upload_complete_title)
                                uploadMessageRes.set(R.string.device_status_upload_complete_message)
                                primaryButtonTextRes.set(R.string.device_status_ok)
                                primaryButtonVisibility.set(true)
                                secondaryButtonVisibility.set(false)
                            }
                        }
                    }
                }
            }
        }
    }
}
