/*
 * Same kind of ordinal-to-case table as ConnectionStatusMap, but with its own numbering:
 * PAIRED_CONNECTED 1, PAIRED_DISCONNECTED 2, NOT_PAIRED 3, PAIRED_READY 4. PAIRING and
 * PAIRED_CONNECTING are not listed, so they read 0, and a number from this table means nothing in
 * the other.
 */
package app.ble;

import com.welvetor.remoteblesdkandroid.ConnectionStatus;

public abstract class ConnectionStatusSwitchMap {
    public static final int[] $SwitchMap$com$welvetor$remoteblesdkandroid$ConnectionStatus;

    static {
        int[] statuses = new int[ConnectionStatus.values().length];
        try {
            statuses[ConnectionStatus.PAIRED_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ConnectionStatus.PAIRED_DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ConnectionStatus.NOT_PAIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ConnectionStatus.PAIRED_READY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvetor$remoteblesdkandroid$ConnectionStatus = statuses;
    }
}
