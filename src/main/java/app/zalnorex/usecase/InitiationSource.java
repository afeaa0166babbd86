/*
 * Maps each initiation source to a fixed integer code, 0 to 3, returned through getValue.
 */
package app.zalnorex.usecase;

import app.json.enums.IntValue;

public enum InitiationSource implements IntValue {
    UserInitiated(0),
    PracticeSharingInitiated(1),
    ClinicianInitiated(2),
    UploadInitiated(3);

    public final int value;
    InitiationSource(int id) {
        this.value = id;
    }

    @Override
    public int getValue() {
        return value;
    }
}
