/*
 * Identifiers for a device: serial, patient, active practice and device type.
 */
package app.clinician3

data class Input(
    val serialNumber: String,
    val patientId: String,
    val activePracticeId: String,
    val ipgGlobalDeviceType: Int,
)
