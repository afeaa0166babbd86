/*
 * Lists four flow kinds as plain constants with no fields or behavior.
 */
package app.agreement;

public enum FlowType {
    Registration,
    Update,
    Profile,
    GuestRead
}
