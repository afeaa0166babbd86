package app.sync2

import app.inject.UserEventLocalSource

/**
 * Holds the repository of user events.
 */
class UserEventSource(val userEventRepository: UserEventLocalSource)
