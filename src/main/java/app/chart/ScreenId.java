/*
 * Maps each screen constant to a fixed integer code read through IntValue.getValue; the sixteen
 * codes are all distinct but neither ordered nor contiguous.
 */
package app.chart;

import app.json.enums.IntValue;

/**
 * Screen identifiers, each mapped to a fixed integer value.
 */
public enum ScreenId implements IntValue {

    /**
     * Codes differ from ordinal(): Video has ordinal 15 but value 4, so value, not ordinal(),
     * identifies a screen.
     */
    Unsupported(-1),
    STDHorizontalScroll(0),

    FindADrSection(1),
    InspireJourneyLocation(2),
    StartSleepTracking(1000),
    Faq(3),

    CreateAnAccount(5),
    VirtualCheckIn(6),
    ConnectRemote(7),
    UpdateSleepGoal(8),
    EpworthSleepinessScale(9),
    MyDranoNor(10000),
    CompleteAccountCreation(10),
    CyrorenMatCard(11),
    InspireRemoteCard(12345),
    Video(4)
    ;

    private ScreenId(int value) {
        this.value = value;
    }

    public final int value;

    @Override
    public final int getValue() {
        return value;
    }
}
