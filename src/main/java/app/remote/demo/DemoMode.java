/*
 * Demo remote choices, each carrying a fixed int returned by getValue(): NothingSelected 0,
 * DemoBluetoothRemote 1, NoDemoRemote 2.
 */
package app.remote.demo;

import app.json.enums.IntValue;

public enum DemoMode implements IntValue {
    NothingSelected(0),
    DemoBluetoothRemote(1),
    NoDemoRemote(2);

    public final int value;

    DemoMode(int value) {
        this.value = value;
    }

    @Override // app.json.enums.IntValue
    public final int getValue() {
        return this.value;
    }
}
