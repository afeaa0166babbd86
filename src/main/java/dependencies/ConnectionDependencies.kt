/*
 * Groups the BLE controller, auth and misc prefs, the active-remote status updater, the
 * user-selection loader and the analytics tracker into one holder of read-only properties with no
 * behavior of its own.
 */
package dependencies

import app.account.coroutine.LoadUserSelectionAction
import app.binding.component.AnalyticsTracker
import app.ble.RemoteBleController
import app.di3.ActiveRemoteTypeUpdater
import app.prefs.AuthPrefs
import app.prefs.MiscPrefs

class ConnectionDependencies(
  val bleRemoteHandler: RemoteBleController,
  val authPrefs: AuthPrefs,
  val miscPrefs: MiscPrefs,
  val updateActiveRemoteConnectionStatusAction: ActiveRemoteTypeUpdater,
  val loadSelectedSourceForUserAction: LoadUserSelectionAction,
  val analyticsWrapper: AnalyticsTracker
)
