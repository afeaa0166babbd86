/*
 * Reports whether the local user's enabled tracker integration is ahead of the progress step saved
 * in MiscPrefs, seeding that step on first use. The method both reads and writes the stored step.
 * A load failure returns the Err without touching preferences.
 */
package app.data.healthtracker

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.ble.RemoteHelpers
import app.message.EdgeMode as PeldeRoProgress
import app.model.UserRecord
import app.prefs.MiscPrefs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class TrackerSyncChecker(
    private val loadUserAction: LoadSelectedSourceForUserAction,
    private val miscPrefs: MiscPrefs
) : RemoteHelpers() {

    override suspend fun refresh(): Result<Boolean, Exception> {
        return when (val result = loadUserAction.processAsync(UserSourceWrapper(DataSourceType.Local)) as Result<UserRecord, Exception>) {
            is Ok -> {

                // Without stored progress, start from the step matching the user's tracker type
                var currentProgress = miscPrefs.progressionPeldeRo
                if (currentProgress == PeldeRoProgress.NO_DATA) {
                    val integrationType = result.value.enabledIntegrations
                    // A null integration is looked up as value 0; when no step has a matching
                    // value, the preference stays NO_DATA.
                    val step = PeldeRoProgress.values().find { it.value == (integrationType?.value ?: 0) }
                    miscPrefs.progressionPeldeRo = step ?: PeldeRoProgress.NO_DATA
                }


                // The step is read again because the local still holds NO_DATA after the write.
                // After a successful seed both values are equal, so the first call returns false;
                // a stored step of 1 against an integration of 3 gives true.
                currentProgress = miscPrefs.progressionPeldeRo
                val integrationValue = result.value.enabledIntegrations?.value ?: 0
                val needsSync = currentProgress.value < integrationValue

                Ok(needsSync)
            }

            is Err -> {
                Err(result.error)
            }
        }
    }
}
