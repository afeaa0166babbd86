package app.profile2;

import app.json.enums.IntValue;
import app.listener.CodeSource;

// Sex option: stored value and label string resource (0 where there is no label).
public enum Gender implements IntValue, CodeSource {
    /**
     * Unknown and NotSelected have no label and return 0 from getCode, so callers must skip 0.
     */
    Unknown(0, 0),
    Male(1, R.string.male),
    Female(2, R.string.female),
    NotSelected(3, 0);

    public final int stringRes;
    public final int value;

    Gender(int value, int stringRes) {
        this.value = value;
        this.stringRes = stringRes;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public int getCode() {
        return this.stringRes;
    }
}
