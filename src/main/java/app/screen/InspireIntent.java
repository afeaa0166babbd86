/*
 * Enumerates five intents with int values 0 to 4 plus None at 100, and exposes each value through
 * IntValue's getValue.
 */
package app.screen;

import app.json.enums.IntValue;

public enum InspireIntent implements IntValue {
    IWantToLearnAboutInspire(0),
    IWantToContactADoctor(1),
    IAmPursuingInspire(2),
    IHaveAnInspireDevice(3),
    IAmConnectedToInspireDevice(4),
    None(100);

    public final int value;
    InspireIntent(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
