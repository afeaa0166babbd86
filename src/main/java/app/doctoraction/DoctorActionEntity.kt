/*
 * Holds the contact action that applies to one doctor at one clinic.
 */
package app.doctoraction

data class DoctorActionEntity(
    val doctorId: String,
    val clinicId: String,
    val action: ContactAction
)
