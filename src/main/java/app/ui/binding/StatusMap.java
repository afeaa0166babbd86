/*
 * Publishes one table in which indices 6, 7, 8, 11, 14 and 15 map to cases 1 to 6 in that order;
 * every other index stays 0, so a switch sends those values to its default.
 */
package app.ui.binding;

import app.ble.ArrayAllocator;

// Ordinal lookup tables for switches over enum values.
public abstract class StatusMap {
    public static final int[] $SwitchMap$h2$i;

    static {
        // Sized from the array that ArrayAllocator.allocate(16) returns; the highest index written
        // is 15, so the array needs at least 16 slots.
        int[] typeOrdinals = new int[ArrayAllocator.allocate(16).length];
        try {
            typeOrdinals[6] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeOrdinals[7] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeOrdinals[8] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeOrdinals[11] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeOrdinals[14] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeOrdinals[15] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$h2$i = typeOrdinals;
        int[] levelOrdinals = new int[ArrayAllocator.allocate(3).length];
        try {
            levelOrdinals[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            levelOrdinals[2] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
