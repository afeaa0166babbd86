/*
 * Maps each sync state to a fixed integer code exposed through getValue, from Pending 0 to Failed
 * 3.
 */
package app.apisync;

import app.json.enums.IntValue;

public enum SyncStatus implements IntValue {
    Pending(0),
    Retry(1),
    Complete(2),
    Failed(3);

    public final int code;

    private SyncStatus(int code) {
        this.code = code;
    }

    @Override
    public int getValue() {
        return this.code;
    }
}
