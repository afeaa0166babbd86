/*
 * Enumerates seven events with int values 0 to 6 in declaration order, exposed through IntValue's
 * getValue.
 */
package app.sleep3;

import app.json.enums.IntValue;

public enum SleepEvent implements IntValue {
    InspireOn(0),
    Pause(1),
    InspireOff(2),
    InBed(3),
    FellAsleep(4),
    WokeUp(5),
    OutOfBed(6);

    public final int value;
    SleepEvent(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
