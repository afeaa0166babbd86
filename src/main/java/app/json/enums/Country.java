/*
 * Country choices, each tied to a string code that getValue returns; Unknown uses an empty code.
 */
package app.json.enums;

public enum Country implements StringValue {
    Unknown(""),
    UnitedStates("US"),
    Austria("AT"),
    Belgium("BE"),
    Germany("DE"),
    Netherlands("NL"),
    Switzerland("CH");

    public final String code;

    Country(String code) {
        this.code = code;
    }

    @Override
    public final String getValue() {
        return this.code;
    }
}
