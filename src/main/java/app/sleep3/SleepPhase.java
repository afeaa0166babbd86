/*
 * Enumerates seven phases with values 0 to 6 in declaration order. getValue returns the stored
 * value, which does not depend on ordinal().
 */
package app.sleep3;

import app.json.enums.IntValue;

public enum SleepPhase implements IntValue {
    StartDelay(0),
    RampDuration(1),
    PauseTimer(2),
    TimeToFallAsleep(3),
    ExternalInterruption(4),
    SleepDuration(5),
    TimeToGetUp(6);

    public final int value;
    SleepPhase(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
