/*
 * Fills a small static int table so that positions 0, 1 and 2 read back as case numbers 1, 2 and
 * 3.
 */
package app.resources;

import app.ble.ArrayAllocator;

// Maps NavigationType ordinals to switch case labels.
public abstract class EventSwitchMap {
    public static final int[] $SwitchMap$app$navigation$NavigationType;

    static {
        // Slots are set by literal index, and any slot past index 2 stays 0.
        int[] is = new int[ArrayAllocator.allocate(3).length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation$NavigationType = is;
    }
}
