package app.userevent

import app.inject.UserEventLocalSource
import app.remote.InspireApi2

/**
 * What marking a user event inactive needs: the local store, marked first, and the user events API
 * that records the event as seen (see app.util.eventmap.BackgroundTask).
 */
class MarkUserEventAsInactiveAction(
    val localSource: UserEventLocalSource,
    val userEventApi: InspireApi2
)
