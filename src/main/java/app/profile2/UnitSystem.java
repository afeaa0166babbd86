/*
 * Enum giving each unit system the integer that getValue reports through IntValue; it carries no
 * label resource.
 */
package app.profile2;

import app.json.enums.IntValue;

// Measurement unit system: 0 = Imperial, 1 = Metric.
public enum UnitSystem implements IntValue {
    Imperial(0),
    Metric(1);

    public final int value;

    UnitSystem(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
