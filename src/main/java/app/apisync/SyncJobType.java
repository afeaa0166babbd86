/*
 * Maps each sync job kind to a fixed integer code that getValue returns, for example
 * SendSurveyResults gives 7.
 */
package app.apisync;

import app.json.enums.IntValue;

public enum SyncJobType implements IntValue {
    UpdateUser(0),
    UpdateUserJourney(1),
    /**
     * Codes are not ordinals: this third constant has code 3, and codes 2 and 6 are unused.
     */
    UpdateGuestUserJourney(3),
    SendTermsAcceptance(4),
    UpdateZalnoRex(5),
    SendSurveyResults(7),
    UpdateLocaleContent(8),
    UpdateSleepSurveys(9),
    UpdateSleepGoal(10),
    SendActiveRemoteType(11);

    public final int code;

    private SyncJobType(int code) {
        this.code = code;
    }

    @Override
    public int getValue() {
        return this.code;
    }
}
