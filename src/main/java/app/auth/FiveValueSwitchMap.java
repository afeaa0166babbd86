/*
 * Holds an int table whose slots 0 through 4 get the numbers 1 through 5 once, at class load. The
 * table's length comes from the array that ArrayAllocator.allocate(5) returns.
 */
package app.auth;

import app.ble.ArrayAllocator;

public abstract class FiveValueSwitchMap {
    public static final int[] ordinalMap = new int[ArrayAllocator.allocate(5).length];

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
