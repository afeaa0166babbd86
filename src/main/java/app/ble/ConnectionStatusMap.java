/*
 * Lookup table from ConnectionStatus ordinals to case numbers 1 through 6, assigned to six
 * statuses in the order listed, from NOT_PAIRED to PAIRED_READY.
 */
package app.ble;

import com.welvetor.remoteblesdkandroid.ConnectionStatus;

public abstract class ConnectionStatusMap {
    public static final int[] $SwitchMap$com$welvetor$remoteblesdkandroid$ConnectionStatus;

    static {
        // Sizing from values() makes every ordinal a valid index, and statuses not listed below
        // keep the default 0.
        int[] statuses = new int[ConnectionStatus.values().length];
        try {
            // If the loaded SDK enum lacks a constant, the NoSuchFieldError is swallowed, so only
            // that entry stays 0 and initialization goes on.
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
