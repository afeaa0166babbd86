/*
 * Enum of options pairing each stored integer, returned by getValue for IntValue, with a label
 * resource id returned by getCode for CodeSource.
 */
package app.profile2;

import app.json.enums.IntValue;
import app.listener.CodeSource;

// Gender identity option: stored value and label string resource.
public enum GenderIdentity implements IntValue, CodeSource {
    /**
     * Values run 0 to 6 in declaration order.
     */
    GenderIdentityNotListed(0, R.string.clinician_gender_identity_not_listed),
    /**
     * Shares its label resource with PreferNotToRespond in Ethnicity and Race, but its stored
     * value here is 1 rather than 0.
     */
    PreferNotToRespond(1, R.string.clinician_ethnicity_prefer_not_to_respond_tv),
    Woman(2, R.string.text_gender_identity_woman_tv),
    Man(3, R.string.text_gender_identity_man_tv),
    TransgenderWoman(4, R.string.gender_identity_transgender_woman),
    TransgenderMan(5, R.string.gender_identity_transgender_man),
    NonBinary(6, R.string.gender_identity_non_binary);

    public final int stringRes;
    public final int value;

    GenderIdentity(int value, int stringRes) {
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
