/*
 * Flow collector that watches timer states for a sync and reacts only to SyncTimeoutEvent. On a
 * timeout it logs, cancels the sync on the paired remote when the SDK reports one, and offers a
 * SyncFailedEvent to the producer channel, flagged manual when syncType is MANUAL. Every other
 * value has no effect, and emit never suspends, returning Unit each time.
 */
package app.ble;

import com.welvetor.remoteblesdkandroid.ConnectionManager;
import com.welvetor.remoteblesdkandroid.Remote;
import com.welvetor.remoteblesdkandroid.SyncType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class SyncTimeoutCollector implements FlowCollector
{
    public final RemoteConnectionManager syncManager;
    public final ProducerScope producer;
    public final SyncType syncType;
    
    public SyncTimeoutCollector(final RemoteConnectionManager syncManager, final ProducerScope producer, final SyncType syncType) {
        this.syncManager = syncManager;
        this.producer = producer;
        this.syncType = syncType;
    }
    
    public Object emit(Object o, final Continuation continuation) {
        Object timerState;
        // A value that is not a TimerState leaves timerState null, which fails the instanceof
        // check below, so it is ignored.
        if (o instanceof TimerState) {
            o = (timerState = (TimerState)o);
        }
        else {
            timerState = null;
        }
        if (timerState instanceof SyncTimeoutEvent) {
            RemoteConnectionManager.logDebug("Sync timeout");
            o = this.syncManager.getConnectionManager().get();
            Remote remote = null;
            // Without a paired remote, the fetched manager is dropped, remote stays null and no
            // cancel is sent, yet the failure event is still offered.
            final boolean hasPairedRemote = this.syncManager.getRemoteSdk().getHasPairedRemote();
            Object pairedConnectionManager = null;
            if (hasPairedRemote) {
                pairedConnectionManager = o;
            }
            if (pairedConnectionManager != null) {
                remote = ((ConnectionManager)pairedConnectionManager).getPairedRemote();
            }
            if (remote != null) {
                remote.cancelSync();
            }
            // offer does not suspend, so a full channel drops the event and emit returns at
            // once.
            this.producer.offer((Object)new SyncFailedEvent(RemoteErrorEvent.syncStartingEvent, "", this.syncType == SyncType.MANUAL));
        }
        o = Unit.INSTANCE;
        return o;
    }
}
