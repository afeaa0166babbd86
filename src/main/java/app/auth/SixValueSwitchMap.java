/*
 * Assigns case numbers in a shuffled order at class load: slot 4 gets 1, slot 5 gets 2, slot 0
 * gets 3, slot 2 gets 4, slot 1 gets 5 and slot 3 gets 6. The length comes from
 * ArrayAllocator.allocate(6).
 */
package app.auth;

import app.ble.ArrayAllocator;

public abstract class SixValueSwitchMap {
    public static final int[] ordinalMap = new int[ArrayAllocator.allocate(6).length];

    static {
        try {
            ordinalMap[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[5] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[3] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
