package app.messaging

import com.galrario.data.remote.messaging.MessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ServiceStopper(private val service: MessagingService) {
    // Runs the scheduling action, then cancels the calling scope
    suspend fun stop(scope: CoroutineScope) =
        with(service.scheduleLocalNotificationsAction) {
            refresh()
            // Cancelled only after refresh() returns, so the scheduling action finishes first.
            // Because the caller's own scope is cancelled, code after this call in that scope
            // stops at its next suspension point.
            scope.cancel()
        }
}
