/*
 * Five shared error-context markers, each made once at class initialization. SyncTimeoutCollector
 * passes syncStartingEvent as the context of the failure it reports.
 */
package app.ble;

public final class RemoteErrorEvent extends RemoteHelpers {
    public static final RemoteErrorEvent idleEvent;
    public static final RemoteErrorEvent connectingEvent;
    public static final RemoteErrorEvent connectedEvent;
    public static final RemoteErrorEvent disconnectedEvent;
    public static final RemoteErrorEvent syncStartingEvent;

    static {
        idleEvent = new RemoteErrorEvent();
        connectingEvent = new RemoteErrorEvent();
        connectedEvent = new RemoteErrorEvent();
        disconnectedEvent = new RemoteErrorEvent();
        syncStartingEvent = new RemoteErrorEvent();
    }
}
