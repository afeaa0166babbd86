/*
 * Five edge modes, each with a fixed integer 0 to 4 reported through IntValue.getValue.
 */
package app.message;

import app.json.enums.IntValue;

public enum EdgeMode implements IntValue {
    NO_DATA(0), BOTTOM(1), TOP(2), BOTH(3), NONE(4);

    private EdgeMode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    public final int value;
}
