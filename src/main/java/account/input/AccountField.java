package account.input;

import app.json.enums.IntValue;

/**
 * Values are fixed ids, not ordinals: 14 is unused and the consent fields start at 97.
 * Keep them stable when adding fields.
 */
public enum AccountField implements IntValue {

    FirstName(0),
    LastName(1),
    DateOfBirth(2),
    ZipCode(3),
    Height(4),
    Weight(5),
    EmailAddress(6),
    Password(7),
    ConfirmPassword(8),
    CountryCode(9),
    PhoneNumber(10),
    CountryOfResidence(11),
    HoursPerNight(12),
    Warning(13),
    PreferredName(15),
    TosPrivacyPolicy(97),
    ConsentForDataUse(98),
    ConsentForAnalytics(99);

    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    private AccountField(final int value) {
        this.value = value;
    }
}
