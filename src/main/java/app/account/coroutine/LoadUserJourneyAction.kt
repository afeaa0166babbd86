/*
 * Picks the current user journey. A Logged user's journey comes from the repository, and every
 * other state asks the language resolver instead. The elvis covers both branches, so an Err, a
 * null journey or a null resolver value all yield InspireIntent.None.
 */
package app.account.coroutine

import app.factory.LanguageResolver
import app.model.UserState
import app.prefs.MiscPrefs
import app.screen.InspireIntent
import com.github.michaelbull.result.get
import javax.inject.Inject

class LoadUserJourneyAction @Inject constructor(
    private val loadUserAction: LoadUserAction,
    private val miscPrefs: MiscPrefs,
    private val getGuestUserJourneyAction: LanguageResolver,
) {
    fun getUserJourney(): InspireIntent =
        if (miscPrefs.getUserState() == UserState.Logged) {
            loadUserAction.userRepository.getUserOrFetch().get()?.userJourney
        } else {
            getGuestUserJourneyAction.currentLanguage()
        } ?: InspireIntent.None
}
