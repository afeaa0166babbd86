/*
 * Maps each request status to a fixed integer code, 0 to 4, with Unknown as -1.
 */
package app.zalnorex.usecase;

import app.json.enums.IntValue;

public enum RequestStatus implements IntValue {
    Pending(0),
    Failed(1),
    Rejected(2),
    Completed(3),
    Cancelled(4),
    Unknown(-1);

    public final int value;
    RequestStatus(int id) {
        this.value = id;
    }

    @Override
    public int getValue() {
        return value;
    }
}
