/*
 * Wraps the remote SDK and a lazily provided SDK connection manager, and exposes their callbacks
 * as cold flows built by listener helpers. State events come from stateFlow and manager events
 * from eventFlow. sharedStateFlow shares each in externalScope and merges them into one hot
 * stream, so all subscribers use one upstream collection of each while any are subscribed. The
 * delegates and the sync job are mutable holders that this class only declares.
 */
package app.ble

import com.welvetor.remoteblesdkandroid.ConnectionManager
import com.welvetor.remoteblesdkandroid.ConnectionManagerDelegate
import com.welvetor.remoteblesdkandroid.RemoteDelegate
import com.welvetor.remoteblesdkandroid.RemoteSdk
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

class RemoteConnectionManager(
    val remoteSdk: RemoteSdk,
    val connectionManager: Lazy<ConnectionManager>,
    val externalScope: CoroutineScope,
) {
    companion object {
        @JvmStatic
        fun logDebug(message: String?) {
            Timber.Forest.d(message)
        }

        @JvmStatic
        fun countdownFlow(manager: RemoteConnectionManager, count: Int): Flow<TimerState> =
            flow { with(CountdownFlow(count, manager)) { collectCountdown() } }
                .onEach { TimerLogger(count, manager).log(it) }
    }

    var connectionDelegate: ConnectionManagerDelegate? = null
    var remoteDelegate: RemoteDelegate? = null
    var syncJob: Job? = null
    val stateFlow: Flow<RemoteEventBase> = callbackFlow {
        with(PairedRemoteListener(this@RemoteConnectionManager)) { produce() }
    }
    val eventFlow: Flow<RemoteEventBase> = callbackFlow {
        with(ManagerListenerProducer(this@RemoteConnectionManager)) { produce() }
    }
    val sharedStateFlow: SharedFlow<RemoteEventBase> = run {
        // With a replay of 0, late subscribers miss earlier events, and WhileSubscribed stops the
        // upstream when the last subscriber leaves.
        val sharedEvents = eventFlow.shareIn(externalScope, SharingStarted.WhileSubscribed(), 0)
        val sharedStates = stateFlow.shareIn(externalScope, SharingStarted.WhileSubscribed(), 0)
        merge(sharedEvents, sharedStates).shareIn(externalScope, SharingStarted.WhileSubscribed(), 0)
    }
}
