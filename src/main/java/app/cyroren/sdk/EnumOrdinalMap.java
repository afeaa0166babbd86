/*
 * Builds an int table once, when the class loads, where the entry at index i holds i + 1; this is
 * the form a switch over enum ordinals uses to pick its case labels.
 */
package app.cyroren.sdk;

import app.ble.ArrayAllocator;

// Switch map from enum ordinals to case numbers.
public abstract class EnumOrdinalMap {
    public static final int[] ordinalMap;
    static {
        // The table's length comes from the array that ArrayAllocator.createArray(13) returns; any
        // entry past index 12 keeps Java's default 0, which matches no case label.
        int[] map = new int[ArrayAllocator.createArray(13).length];
        try {
            // Ordinal 0 maps to case 1, and each later block does the same one index higher,
            // ending with ordinal 12 mapping to 13; an empty catch leaves its entry at 0.
            map[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            map[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            map[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            map[5] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            map[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            map[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            map[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            map[9] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            map[10] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            map[11] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            map[12] = 13;
        } catch (NoSuchFieldError unused12) {
        }
        // Assigned only after every store has run, so class initialization publishes the complete
        // table.
        ordinalMap = map;
    }
}
