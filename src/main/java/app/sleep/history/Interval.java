/*
 * Enumerates the interval choices, including None, with no fields.
 */
package app.sleep.history;

public enum Interval {
    Week,
    Month,
    None
}
