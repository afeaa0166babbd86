/*
 * Assigns 1, 2 and 3 to slots 0, 1 and 2 at class load, in a table sized by
 * ArrayAllocator.allocate(3).
 */
package app.signup;

import app.ble.ArrayAllocator;

public abstract class BackoffSwitchMap {
    public static final int[] ordinalMap = new int[ArrayAllocator.allocate(3).length];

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
    }
}
