/*
 * Enum of options pairing each stored integer (getValue, for IntValue) with its label's string
 * resource id (getCode, for CodeSource).
 */
package app.profile2;

import app.json.enums.IntValue;
import app.listener.CodeSource;

// Race option: stored value and label string resource.
public enum Race implements IntValue, CodeSource {
    /**
     * Values 0 to 6 follow declaration order; 0 and 1 are the same answers as in Ethnicity and use
     * the same label resources.
     */
    PreferNotToRespond(0, R.string.clinician_ethnicity_prefer_not_to_respond_tv),
    Other(1, R.string.text_category_other),
    AmericanIndianOrAlaskaNative(2, R.string.am_ind_ak_native),
    Asian(3, R.string.asian),
    BlackOrAfricanAmerican(4, R.string.black),
    NativeHawaiianOrOtherPacificIslander(5, R.string.ethnicity_native_hawaiian_or_other_pacific_islander),
    White(6, R.string.white);

    public final int stringRes;
    public final int value;

    Race(int value, int stringRes) {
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
