/*
 * Puts 1 and 2 into slots 0 and 1 of a table sized by ArrayAllocator.allocate(2), once at class
 * load.
 */
package app.signup;

import app.ble.ArrayAllocator;

public abstract class PairSwitchMap {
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
