/*
 * Sleep-feeling states exposing int codes through IntValue; Unknown's code of -1000 sits apart
 * from the 0 to 2 range.
 */
package app.sleep;

import app.json.enums.IntValue;

public enum SleepState implements IntValue {
    WellRested(0),
    Ok(1),
    Tired(2),
    Unknown(-1000);

    public final int value;

    SleepState(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
