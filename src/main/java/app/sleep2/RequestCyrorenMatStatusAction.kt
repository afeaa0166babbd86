/*
 * Builds the mat status shown for a device. It first loads the user record from the local source
 * to learn the user's journey, then, outside demo mode, asks the status use case for fresh API
 * data tagged with the calling screen. A status counts only when the data passes isValid and the
 * journey is IAmConnectedToInspireDevice; otherwise the result is Unknown. Demo mode returns
 * Unknown without calling the use case, and API errors pass through as Err.
 */
package app.sleep2

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.ble.RemoteHelpers
import app.model.UserRecord
import app.chart.FeatureFlags
import app.io.serial.DetailModel
import app.screen.InspireIntent
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.sleep.CyrorenMatStatusData
import com.galrario.data.remote.models.sleep.isValid
import com.galrario.features.myDevices.CyrorenMatStatus

class RequestCyrorenMatStatusAction(
    val requestCurrentCyrorenMatStatusAction: CyrorenMatStatusUseCase,
    val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction,
) : RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Result<DetailModel, Exception> {
        // The input must be a Boolean; anything else, null included, throws here instead of
        // returning Err.
        return fetchStatus(input as Boolean)
    }

    suspend fun fetchStatus(afterWebView: Boolean): Result<DetailModel, Exception> {
        // A failed load gives null from get(), which the next line turns into InspireIntent.None,
        // so such a user never gets a known status.
        val source = (loadSelectedSourceForUserActionRefactored.processAsync(UserSourceWrapper(DataSourceType.Local)) as Result<UserRecord, *>).get()
        val userJourney = source?.userJourney ?: InspireIntent.None

        return when {
            FeatureFlags.demoMode -> Ok(
                DetailModel(
                    status = CyrorenMatStatus.Unknown,
                )
            )

            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = requestCurrentCyrorenMatStatusAction.processAsync(
                    LoadRequest(
                        DataSourceType.Api,
                        if (afterWebView) ScreenOrigin.AfterCyrorenWebView else ScreenOrigin.Other,
                    )
                ) as Result<CyrorenMatStatusData, Exception>

                when (result) {
                    is Ok -> {
                        val cyrorenMatStatusData = result.value
                        // Example: valid data with journey None fails the check and gives a
                        // DetailModel with status Unknown and no label.
                        val isValid =
                            cyrorenMatStatusData.isValid() && userJourney == InspireIntent.IAmConnectedToInspireDevice
                        Ok(
                            if (isValid) {
                                DetailModel(
                                    statusLabel = cyrorenMatStatusData.matStatus.getStatusLabel(),
                                    status = cyrorenMatStatusData.matStatus,
                                )
                            } else {
                                DetailModel(
                                    status = CyrorenMatStatus.Unknown,
                                )
                            },
                        )
                    }

                    is Err -> Err(result.error)
                }
            }
        }
    }
}
