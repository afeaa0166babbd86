/*
 * Onboarding steps, each carrying an explicit int from 0 to 5 that getValue exposes through
 * IntValue; these ints match declaration order.
 */
package navigation;

import app.json.enums.IntValue;

public enum OnboardingStep implements IntValue {
    WatchVideo(0),
    WifiCheck(1),
    AlternateEmail(2),
    AddHealthMateAccount(3),
    AddShippingDetails(4),
    Finished(5),
    ;

    public final int value;

    OnboardingStep(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
