/*
 * Six pairing-progress markers under RemoteEventBase, each a single instance made once at class
 * initialization. Having no fields, they can only be told apart by reference.
 */
package app.ble;

public final class PairingEvent extends RemoteEventBase {
    public static final PairingEvent pairingStartEvent;
    public static final PairingEvent pairingStepEvent;
    public static final PairingEvent pairingDoneEvent;
    public static final PairingEvent pairingFailEvent;
    public static final PairingEvent pairingCancelEvent;
    public static final PairingEvent pairingResetEvent;

    static {
        pairingStartEvent = new PairingEvent();
        pairingStepEvent = new PairingEvent();
        pairingDoneEvent = new PairingEvent();
        pairingFailEvent = new PairingEvent();
        pairingCancelEvent = new PairingEvent();
        pairingResetEvent = new PairingEvent();
    }
}
