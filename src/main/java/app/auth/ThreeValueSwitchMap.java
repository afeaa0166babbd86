/*
 * At class load, slots 0, 1 and 2 of a table sized by ArrayAllocator.allocate(3) receive 1, 2 and
 * 3; other slots stay 0.
 */
package app.auth;

import app.ble.ArrayAllocator;

public abstract class ThreeValueSwitchMap {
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
