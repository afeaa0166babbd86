/*
 * Sets slot 0 to 1 at class load; any other slot the allocated length allows stays 0.
 */
package app.signup.validation;

import app.ble.ArrayAllocator;

public abstract class SingleValueSwitchMap {
    public static final int[] ordinalMap = new int[ArrayAllocator.allocate(1).length];

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
