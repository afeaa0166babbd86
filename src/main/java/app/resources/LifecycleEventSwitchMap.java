/*
 * Builds static int tables that turn an enum ordinal into a case number, leaving 0 for anything
 * that has no case.
 */
package app.resources;

import androidx.lifecycle.Lifecycle;

import app.ble.ArrayAllocator;

// Builds the switch tables for AppEvent and Lifecycle.Event; only the lifecycle table is kept.
public abstract class LifecycleEventSwitchMap {
    /**
     * Holds the Lifecycle.Event table whatever its name says: ON_DESTROY reads 1 and every other
     * event reads 0.
     */
    public static final int[] $SwitchMap$app$events$AppEvent;

    static {
        // Labels are given in case order, not index order. Index 13 gets 1, index 12 gets 2 and
        // index 3 gets 3, while indices 0, 4 and 11 stay at 0.
        int[] is = new int[ArrayAllocator.allocate(14).length];
        try {
            is[13] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[12] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 11;
        } catch (NoSuchFieldError e) {}
        // Sized from Lifecycle.Event.values(), so any event's ordinal is a valid index.
        int[] is1 = new int[Lifecycle.Event.values().length];
        // Kept inside a try, so a missing ON_DESTROY at run time leaves the slot at 0 instead of
        // stopping class initialisation.
        try {
            is1[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$events$AppEvent = is1;
    }
}
