package app.auth2;

import app.json.enums.StringValue;

/**
 * The grant type.
 * <p>
 * The grant type sent with token requests.
 */
public enum GrantType implements StringValue {
    /**
     * The string values are sent on the wire, so they must keep their exact spelling.
     */
    Credentials("password"),
    PhoneAuthentication("mfa_oob"),
    RefreshToken("refresh_token"),
    ;

    public final String value;

    GrantType(final String value) {
        this.value = value;
    }

    /**
     * Return this string value.
     *
     * @return - The string representation of this grant type (Not Null).
     */
    @Override
    public final String getValue() {
        return value;
    }
}
