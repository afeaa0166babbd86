/*
 * Bundles the online-only flag, optional location and search query for a doctor search.
 */
package app.doctor.usecase

import android.location.Location

class DoctorSearchParams(
    val onlineOnly: Boolean,
    val location: Location?,
    val searchQuery: String
)
