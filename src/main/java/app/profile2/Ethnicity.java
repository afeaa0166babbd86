/*
 * Enum of options whose getValue returns the stored integer and whose getCode returns the label's
 * string resource id, so one constant serves both IntValue and CodeSource callers.
 */
package app.profile2;

import app.json.enums.IntValue;
import app.listener.CodeSource;

// Ethnicity option: stored value and label string resource.
public enum Ethnicity implements IntValue, CodeSource {
    /**
     * Values run 0 to 3 in declaration order, so each value equals its constant's ordinal.
     */
    PreferNotToRespond(0, R.string.clinician_ethnicity_prefer_not_to_respond_tv),
    Other(1, R.string.text_category_other),
    HispanicOrLatino(2, R.string.ethnicity_hispanic_or_latino),
    NotHispanicOrLatino(3, R.string.ethnicity_not_hispanic_or_latino);

    public final int stringRes;
    public final int value;

    Ethnicity(int value, int stringRes) {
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
