/*
 * Holds a doctor and clinic pair with the requested favorite flag.
 */
package demo.zalnorex

data class FavoriteDoctorRequest(val doctorId: String, val clinicId: String, val isFavorite: Boolean)
