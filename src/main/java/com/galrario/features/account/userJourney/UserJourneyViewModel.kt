package com.galrario.features.account.userJourney

import app.account.coroutine.LoadUserAction
import app.account.coroutine.LoadUserJourneyAction
import app.account.coroutine.UpdateUserJourneyAction
import com.galrario.features.base.BaseViewModel
import app.factory.AppInitializer
import app.screen.InspireIntent
import app.userjourney.UserJourneyUiItem

/**
 * Holds the journey state shared with the activity; the injected actions are read by the journey
 * load (DispatchRunnable 6) and save helpers.
 */
class UserJourneyViewModel internal constructor(
    loadUserAction: LoadUserAction,
    val patchUserJourneyAction: UpdateUserJourneyAction,
    internal val updateGuestUserJourneyAction: AppInitializer,
    val loadUserJourneyAction: LoadUserJourneyAction
) : BaseViewModel() {

    /**
     * Starts at None so nothing counts as chosen until the user or a load sets it.
     */
    val userJourneyState = UserJourneyUiItem().apply {
        userJourney = InspireIntent.None
    }
}
