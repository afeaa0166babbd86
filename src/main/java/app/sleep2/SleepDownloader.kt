/*
 * Triggers a sleep sync through the session repository only when the locally loaded user has
 * interconnect set and the IAmConnectedToInspireDevice journey. Every other case, including a
 * failed user load, returns Ok(true) without syncing.
 */
package app.sleep2

import achievement2.AchievementRepository
import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadUserSelectionAction
import app.screen.InspireIntent
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import sleep3.SleepSessionRepository
import timber.log.Timber

class SleepDownloader(
    private val sleepRepository: SleepSessionRepository,
    achievementRepository: AchievementRepository,
    private val loadSelectedSourceForUserAction: LoadUserSelectionAction
) {
    fun downloadSleepIfConnected(): Result<*, *> {
        val result = loadSelectedSourceForUserAction.loadUserForSource(DataSourceType.Local)
        if (result is Ok) {
            val user = result.value

            // A null hasInterconnect is treated like false.
            if (user.hasInterconnect != true) {
                return Ok(true)
            }

            if (!(user.userJourney == InspireIntent.IAmConnectedToInspireDevice)) {
                return Ok(true)
            }

            // The sync result is returned as is, so only this path can hand an error back to the
            // caller.
            val result = sleepRepository.syncSleepData()
            Timber.d("Downloading sleep data")

            return result
        }
        return Ok(true)
    }
}
