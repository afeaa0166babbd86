/*
 * Carries the search inputs that DoctorsInTheAreaTask forwards to doctor search.
 */
package doctors

import app.screen.InspireIntent

class DoctorsInAreaRequest(
    val userJourney: InspireIntent,
    val latitude: Double?,
    val longitude: Double?,
    val searchFlag: Boolean,
    val query: String?
)
