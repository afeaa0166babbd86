package app.json.enums;

/**
 * Implemented by enums that convert to a string value.
 */
public interface StringValue {
    String getValue();
}
