package careTeam

import app.account.coroutine.LoadUserJourneyAction
import app.navigation.FragmentAttacher
import app.navigation.SimpleNavigation

class JourneyDestinationMapper(
    private val loadUserJourneyAction: LoadUserJourneyAction
) {
    fun resolveDestination(): FragmentAttacher {
        val userJourney = loadUserJourneyAction.getUserJourney()

        // The third to fifth journeys share one destination, all others share the other
        return when (userJourney.ordinal) {
            0, 1 -> SimpleNavigation(15)
            2, 3, 4 -> SimpleNavigation(14)
            else -> SimpleNavigation(15)
        }
    }
}
