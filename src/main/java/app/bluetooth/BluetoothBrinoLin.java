/*
 * Builds int tables that turn a status constant's ordinal into a case number starting at 1, so
 * code can switch on table[status.ordinal()] and still get the right branch if the enum's constant
 * order changes. Every table is filled once in the static initializer when the class is first
 * used.
 */
package app.bluetooth;

import app.ble.ArrayAllocator;

import com.welvetor.remoteblesdkandroid.BluetoothStatus;
import com.welvetor.remoteblesdkandroid.ConnectionStatus;

// Ordinal lookup tables for switches over the remote SDK's status enums.
public abstract class BluetoothBrinoLin {
    /**
     * Indexed by BluetoothStatus ordinal: ON reads 1, OFF reads 2, UNSUPPORTED reads 3, and any
     * other constant reads 0.
     */
    public static final int[] $SwitchMap$com$welvetor$remoteblesdkandroid$BluetoothStatus;
    /**
     * Indexed by ConnectionStatus ordinal: NOT_PAIRED reads 1 up through PAIRED_READY reads 6, in
     * the order assigned below, and unlisted constants read 0.
     */
    public static final int[] $SwitchMap$com$welvetor$remoteblesdkandroid$ConnectionStatus;

    static {
        // Sized by the full constant count, so every ordinal is a valid index, even for constants
        // that get no case number.
        int[] bluetoothOrdinals = new int[BluetoothStatus.values().length];
        try {
            // A constant missing from the enum at run time raises NoSuchFieldError; catching it
            // leaves that slot at 0 instead of failing class initialization.
            bluetoothOrdinals[BluetoothStatus.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bluetoothOrdinals[BluetoothStatus.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bluetoothOrdinals[BluetoothStatus.UNSUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvetor$remoteblesdkandroid$BluetoothStatus = bluetoothOrdinals;
        // Slots 0 to 5 receive 1 to 6, so the allocated array needs at least six elements or an
        // ArrayIndexOutOfBoundsException escapes the initializer.
        int[] stepOrdinals = new int[ArrayAllocator.allocate(6).length];
        try {
            stepOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stepOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stepOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stepOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stepOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stepOrdinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        int[] connectionOrdinals = new int[ConnectionStatus.values().length];
        try {
            connectionOrdinals[ConnectionStatus.NOT_PAIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionOrdinals[ConnectionStatus.PAIRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionOrdinals[ConnectionStatus.PAIRED_DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            connectionOrdinals[ConnectionStatus.PAIRED_CONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            connectionOrdinals[ConnectionStatus.PAIRED_CONNECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            connectionOrdinals[ConnectionStatus.PAIRED_READY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvetor$remoteblesdkandroid$ConnectionStatus = connectionOrdinals;
    }
}
