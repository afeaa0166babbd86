/*
 * Bundles five start-up collaborators (preferences, remote service, sync scheduler, content
 * updater and guest-user initializer) as public properties, with no behaviour of its own.
 */
package app.factory

import app.prefs.MiscPrefs
import app.remote.InspireApi2
import app.sections3.UpdateContentAction
import sync.queue.ApiSyncOperationScheduler

internal class AppInitializer(
    val miscPrefs: MiscPrefs,
    val inspireService: InspireApi2,
    val apiSyncOperationRepository: ApiSyncOperationScheduler,
    val updateContentAction: UpdateContentAction,
    val checkForInitGuestUserAction: GuestUserInitializer
) {
}
