/*
 * Identifies one doctor within one clinic for the doctor-details lookup.
 */
package app.doctor.usecase

data class GetDoctorActionParams(
    val clinicId : String, val doctorId : String
)
