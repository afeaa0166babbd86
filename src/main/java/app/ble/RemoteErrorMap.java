/*
 * Holds three lookup tables that turn SDK enum constants into small case numbers: one for
 * PairingError, one for OperationError and one for ConnectionStatus. Each table is indexed by the
 * constant's ordinal, so a caller reads table[value.ordinal()] and gets the number listed here, or
 * 0 for any constant not listed. All three are filled in one static block and assigned to their
 * fields only after filling, when the class first initializes.
 */
package app.ble;

import com.welvetor.remoteblesdkandroid.ConnectionStatus;
import com.welvetor.remoteblesdkandroid.OperationError;
import com.welvetor.remoteblesdkandroid.PairingError;

public abstract class RemoteErrorMap {
    /**
     * Pairing errors map to 1 through 3; for example, UNKNOWN gives 3.
     */
    public static final int[] $SwitchMap$com$welvetor$remoteblesdkandroid$PairingError;
    /**
     * Operation errors map to 1 through 15 in listing order; BLE_DISCONNECTED, for example, gives
     * 9.
     */
    public static final int[] $SwitchMap$com$welvetor$remoteblesdkandroid$OperationError;
    /**
     * Uses the same 1 through 6 numbering as ConnectionStatusMap, which differs from the numbering
     * in ConnectionStatusSwitchMap.
     */
    public static final int[] $SwitchMap$com$welvetor$remoteblesdkandroid$ConnectionStatus;

    static {
        // Each table is sized from its enum's values(), so every ordinal present at runtime is in
        // range, and constants not listed here read 0.
        int[] pairingErrors = new int[PairingError.values().length];
        try {
            // If the running SDK lacks a named constant, the NoSuchFieldError is caught, so that
            // one entry stays 0 and the rest of the table still fills.
            pairingErrors[PairingError.DEMO_REMOTE_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pairingErrors[PairingError.APP_UPDATE_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pairingErrors[PairingError.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvetor$remoteblesdkandroid$PairingError = pairingErrors;
        int[] operationErrors = new int[OperationError.values().length];
        try {
            operationErrors[OperationError.REMOTE_NOT_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.SERIAL_NUMBER_UNAVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.AUTHENTICATION_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.NOT_PAIRING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.SYNC_ALREADY_IN_PROGRESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.NO_ACCESS_TOKEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.SECURITY_KEY_NOT_PROVISIONED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.NO_SYNC_IN_PROGRESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.BLE_DISCONNECTED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.DFU_RECONNECT_TIMEOUT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.SERVER_ERROR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.REMOTE_ERROR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.PING_ERROR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            operationErrors[OperationError.OPERATION_NOT_ALLOWED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // With UNKNOWN last at 15, every listed error stays distinct from the 0 that unlisted
            // ones get.
            operationErrors[OperationError.UNKNOWN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvetor$remoteblesdkandroid$OperationError = operationErrors;
        int[] statuses = new int[ConnectionStatus.values().length];
        try {
            statuses[ConnectionStatus.NOT_PAIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ConnectionStatus.PAIRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ConnectionStatus.PAIRED_DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ConnectionStatus.PAIRED_CONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ConnectionStatus.PAIRED_CONNECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ConnectionStatus.PAIRED_READY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvetor$remoteblesdkandroid$ConnectionStatus = statuses;
    }
}
