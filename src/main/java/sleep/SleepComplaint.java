/*
 * Enumerates four complaint constants with no fields, identified only by name and ordinal.
 */
package sleep;

public enum SleepComplaint {
    Therapy,
    Pauses,
    Amplitude,
    WhyIDontFeelRested;

}
