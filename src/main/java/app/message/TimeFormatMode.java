/*
 * Two time display modes: minutes only or both, and hour plus minutes.
 */
package app.message;

public enum TimeFormatMode {
    MINUTES_ONLY_OR_BOTH,
    HOUR_AND_MINUTES
}
