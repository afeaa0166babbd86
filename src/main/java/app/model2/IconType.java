/*
 * Enumerates icon kinds, each with an explicit integer code returned by getValue; Unknown carries
 * code 0.
 */
package app.model2;

import app.json.enums.IntValue;

public enum IconType implements IntValue {
    Unknown(0),
    NonIconTextOnly(1),
    DefaultIcon(2),
    CustomIcon(3);

    public final int value;

    IconType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }


}
