/*
 * Identifies one doctor within one clinic for the details lookup.
 */
package doctors

data class GetDoctorDetailsRequest(val clinicId: String, val doctorId: String)
