package app.json.enums;

/**
 * Implemented by enums that convert to an int value.
 */
public interface IntValue {
    int getValue();
}
