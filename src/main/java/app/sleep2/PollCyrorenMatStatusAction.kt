/*
 * Creates a Selsa via record through the remote source. On success it cancels the mat order
 * notifications, waits 2.5 seconds and asks CyrorenMatStatusUseCase to load the mat status from
 * the API. A failed create skips all follow-up steps and returns the mapped error. handleEvent
 * casts the generic event and delegates to pollMatStatus.
 */
package app.sleep2

import app.account.coroutine.DataSourceType
import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder
import app.network.errors.HttpError
import app.notifications.NotificationScheduler
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.galrario.data.remote.ApiErrorResponse
import com.galrario.data.remote.models.sleep.SelsaViaRequest
import kotlinx.coroutines.delay

class PollCyrorenMatStatusAction(
    private val cyrorenRepository: CyrorenRemoteHolder,
    private val requestCurrentCyrorenMatStatusAction: CyrorenMatStatusUseCase,
    private val alarmsScheduler: NotificationScheduler
) : RemoteHelpers() {
    /**
     * The event must be a SelsaViaRequest; any other type throws ClassCastException here.
     */
    override suspend fun handleEvent(event: Any?): Result<Boolean, Exception> {
        val request = event as SelsaViaRequest
        return pollMatStatus(request)
    }

    suspend fun pollMatStatus(request: SelsaViaRequest): Result<Boolean, Exception> {
        return (cyrorenRepository.remoteSource.createSelsaVia(request) as Result<Boolean, Exception>)
            .mapError {
                // Every branch keeps the error's type: WC-WAV API errors pass through as they are,
                // and a 400 HttpError is rebuilt with the same status code and message.
                when {
                    it is ApiErrorResponse && it.error == "WC-WAV" -> {
                        it
                    }

                    it is HttpError && it.statusCode == 400 -> {
                        HttpError(it.statusCode, it.message)
                    }

                    else -> it
                }
            }
            .andThen {
                // Runs only when the create call returned Ok, since andThen skips this block on
                // Err.
                alarmsScheduler.cancelOrderMatNotifications()
                // Short delay before requesting the current mat status
                delay(2500)
                // The status load's outcome is not inspected, so the returned Ok always carries
                // the create call's value.
                requestCurrentCyrorenMatStatusAction.processAsync(LoadRequest(DataSourceType.Api, ScreenOrigin.Other))
                Ok(it)
            }
    }
}
