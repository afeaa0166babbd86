/*
 * Builds, once when the class loads, a static int table that turns an enum ordinal into the case
 * number a switch uses. The published table gives each index from 0 to 25 its own case number from
 * 1 to 26, not in index order, so no index in that range is left at the default 0.
 */
package app.ui.binding;

import app.ble.ArrayAllocator;

// Ordinal lookup tables for switches over enum values.
public abstract class ConnectionStateMap {
    public static final int[] $SwitchMap$O0$c;

    static {
        // Sized from the length of the array that ArrayAllocator.allocate(4) returns; indices 0 to
        // 3 receive case numbers 1 to 4.
        int[] phaseOrdinals = new int[ArrayAllocator.allocate(4).length];
        try {
            phaseOrdinals[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            phaseOrdinals[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            phaseOrdinals[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            phaseOrdinals[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        // Sized from the array that ArrayAllocator.allocate(26) returns; the writes below reach
        // index 25 and only NoSuchFieldError is caught, so a shorter array would let an index
        // error escape the static initializer.
        int[] stateOrdinals = new int[ArrayAllocator.allocate(26).length];
        try {
            // For example, ordinal 1 maps to case 1 here, and ordinal 11 is set below to case 6.
            stateOrdinals[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[3] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[4] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[5] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[7] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[11] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[2] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[6] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[10] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[12] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[13] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[16] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[17] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[8] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[9] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[19] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[21] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[22] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[20] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[23] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[24] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[25] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[15] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[14] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[18] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateOrdinals[0] = 26;
        } catch (NoSuchFieldError ignored) {}
        // Only this table is published; a switch reading it with ordinal 0 gets case 26, which is
        // assigned last.
        $SwitchMap$O0$c = stateOrdinals;
    }
}
