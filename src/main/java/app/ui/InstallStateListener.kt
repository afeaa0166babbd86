/*
 * Listens to Play in-app update install progress and logs each status by name, logging any
 * unlisted status as UNKNOWN. Only DOWNLOADED triggers an action: it asks the wrapped
 * AppUpdateManager to complete the update, which installs the downloaded package.
 */
package app.ui

import app.factory.AppUtils
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import timber.log.Timber

class InstallStateListener(
	val appUpdateManager: AppUpdateController
) : InstallStateUpdatedListener {
	override fun onStateUpdate(state: InstallState) {
		Timber.d(
			AppUtils.concatStrings(
				"Install status: ",
				"Result success: " + when (state.installStatus()) {
					InstallStatus.PENDING -> "InstallStatus.PENDING"
					InstallStatus.DOWNLOADING -> "InstallStatus.DOWNLOADING"
					InstallStatus.DOWNLOADED -> "InstallStatus.DOWNLOADED"
					InstallStatus.INSTALLING -> "InstallStatus.INSTALLING"
					InstallStatus.INSTALLED -> "InstallStatus.INSTALLED"
					InstallStatus.FAILED -> "InstallStatus.FAILED"
					InstallStatus.CANCELED -> "InstallStatus.CANCELED"
					else -> "UNKNOWN"
				}
			)
		)
		if (state.installStatus() == InstallStatus.DOWNLOADED) {
			appUpdateManager.appUpdateManager.completeUpdate()
		}
	}
}
