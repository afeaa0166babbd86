/*
 * Static table that turns an OperationError constant's ordinal into a case number from 1 to 6, so
 * a switch over the error type can index an int array instead of comparing constants.
 */
package app.base;

import com.welvetor.remoteblesdkandroid.OperationError;

// Maps OperationError ordinals to switch case labels.
public abstract class OperationErrorSwitchMap {
    public static final int[] $SwitchMap$com$welvetor$remoteblesdkandroid$OperationError;

    static {
        // Sized from values(), so every ordinal has a slot and any constant not listed below reads
        // 0.
        int[] is = new int[OperationError.values().length];
        try {
            // Each assignment has its own try. A constant that is missing from the enum at run
            // time raises NoSuchFieldError, which leaves that slot at 0 instead of failing class
            // initialisation.
            is[OperationError.BLE_DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OperationError.REMOTE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OperationError.AUTHENTICATION_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OperationError.NO_ACCESS_TOKEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[OperationError.SERVER_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[OperationError.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvetor$remoteblesdkandroid$OperationError = is;
    }
}
