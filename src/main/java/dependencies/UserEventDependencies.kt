/*
 * Holds the Inspire service and the user-event local source together, with no behavior.
 */
package dependencies

import app.inject.UserEventLocalSource
import app.remote.InspireApi2

class UserEventDependencies(
  val inspireService: InspireApi2,
  val userEventRepository: UserEventLocalSource
)
