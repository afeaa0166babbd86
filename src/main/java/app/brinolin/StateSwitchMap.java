/*
 * Builds an int lookup table used to switch on ViewState ordinals, filled once when the class
 * initializes.
 */
package app.brinolin;

import app.ble.ArrayAllocator;

// Ordinal lookup table for switches over ViewState.
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$state$ViewState;

    static {
        // Only slot 1 gets a case number; slot 0 keeps 0, which matches no case number assigned
        // here.
        int[] ordinals = new int[ArrayAllocator.allocate(2).length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state$ViewState = ordinals;
    }
}
