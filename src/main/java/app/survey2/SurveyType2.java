/*
 * Enumerates survey kinds with codes 0, 2 and 3; no constant carries 1, so code and ordinal differ
 * after Sleep.
 */
package app.survey2;

import app.json.enums.IntValue;

public enum SurveyType2 implements IntValue {
    Sleep(0),
    VirtualCheckIn(2),
    EpworthSleepinessScale(3);

    public final int value;

    SurveyType2(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }


}
