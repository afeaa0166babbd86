/*
 * Eleven shared sync-state markers under RemoteEventBase, each made once at class initialization
 * and never replaced, since every field is static final.
 */
package app.ble;

public final class SyncStateEvent extends RemoteEventBase {
    public static final SyncStateEvent syncIdleEvent;
    public static final SyncStateEvent syncRunningEvent;
    public static final SyncStateEvent syncDoneEvent;
    public static final SyncStateEvent syncFailedEvent;
    public static final SyncStateEvent syncCancelledEvent;
    public static final SyncStateEvent syncQueuedEvent;
    public static final SyncStateEvent syncPausedEvent;
    public static final SyncStateEvent syncResumedEvent;
    public static final SyncStateEvent syncRetryEvent;
    public static final SyncStateEvent syncAbortEvent;
    public static final SyncStateEvent syncCompleteEvent;

    static {
        // The class has no fields and no declared constructor, so the implicit public one still
        // allows other instances, and any such instance is a different reference from all eleven
        // constants.
        syncIdleEvent = new SyncStateEvent();
        syncRunningEvent = new SyncStateEvent();
        syncDoneEvent = new SyncStateEvent();
        syncFailedEvent = new SyncStateEvent();
        syncCancelledEvent = new SyncStateEvent();
        syncQueuedEvent = new SyncStateEvent();
        syncPausedEvent = new SyncStateEvent();
        syncResumedEvent = new SyncStateEvent();
        syncRetryEvent = new SyncStateEvent();
        syncAbortEvent = new SyncStateEvent();
        syncCompleteEvent = new SyncStateEvent();
    }
}
