/*
 * Uploads a local notification's state to the backend and reduces the answer to Ok(true) or the
 * remote error. handleEvent casts the event to LocalNotificationResponse and calls updateState, so
 * any other event type throws ClassCastException.
 */
package app.sleep2

import app.ble.RemoteHelpers
import app.localnotifications.LocalNotificationRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.LocalNotificationResponse

class UpdateLocalNotificationStateAction(
    private val localNotificationRepository: LocalNotificationRepository,
) : RemoteHelpers() {

    override suspend fun handleEvent(eventData: Any?): Result<Boolean, Exception> =
        updateState(eventData as LocalNotificationResponse)

    suspend fun updateState(localNotificationResponse: LocalNotificationResponse): Result<Boolean, Exception> {
        return when (val updateNotificationStateResponse =
            localNotificationRepository.remoteSource.updateBeNotificationState.uploadNotification(
                localNotificationResponse
            )) {
            is Ok -> {
                // The response body is discarded, so any success is reported as true.
                return Ok(true)
            }

            is Err -> Err(updateNotificationStateResponse.error)
        }
    }
}
