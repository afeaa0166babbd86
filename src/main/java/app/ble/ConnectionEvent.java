/*
 * Fifteen shared connection-state markers, each a separate instance made once when the class
 * initializes. The class declares no fields of its own, so in this code a marker is told apart
 * only by which reference a variable holds.
 */
package app.ble;

public final class ConnectionEvent extends RemoteHelpers {
    public static final ConnectionEvent connectedState;
    public static final ConnectionEvent disconnectedState;
    public static final ConnectionEvent pairingState;
    public static final ConnectionEvent pairedState;
    public static final ConnectionEvent readyState;
    public static final ConnectionEvent connectingState;
    public static final ConnectionEvent notPairedState;
    public static final ConnectionEvent errorState;
    public static final ConnectionEvent timeoutState;
    public static final ConnectionEvent retryState;
    public static final ConnectionEvent cancelState;
    public static final ConnectionEvent resetState;
    public static final ConnectionEvent startState;
    public static final ConnectionEvent stopState;
    public static final ConnectionEvent doneState;

    static {
        // The implicit constructor is public, so these fields are not the only instances that can
        // exist, and a fresh one is a different reference from every constant here.
        connectedState = new ConnectionEvent();
        disconnectedState = new ConnectionEvent();
        pairingState = new ConnectionEvent();
        pairedState = new ConnectionEvent();
        readyState = new ConnectionEvent();
        connectingState = new ConnectionEvent();
        notPairedState = new ConnectionEvent();
        errorState = new ConnectionEvent();
        timeoutState = new ConnectionEvent();
        retryState = new ConnectionEvent();
        cancelState = new ConnectionEvent();
        resetState = new ConnectionEvent();
        startState = new ConnectionEvent();
        stopState = new ConnectionEvent();
        doneState = new ConnectionEvent();
    }
}
