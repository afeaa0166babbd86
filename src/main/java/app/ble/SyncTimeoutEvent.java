/*
 * Single shared TimerState value whose arrival SyncTimeoutCollector treats as a sync timeout.
 */
package app.ble;

public final class SyncTimeoutEvent extends TimerState {
    public static final SyncTimeoutEvent instance;

    static {
        instance = new SyncTimeoutEvent();
    }
}
