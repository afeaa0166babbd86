/*
 * Sets slots 0 and 1 to 1 and 2 at class load; the table's length follows
 * ArrayAllocator.allocate(2).
 */
package app.auth;

import app.ble.ArrayAllocator;

public abstract class TwoValueSwitchMap {
    public static final int[] ordinalMap = new int[ArrayAllocator.allocate(2).length];

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
