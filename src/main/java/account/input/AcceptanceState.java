/*
 * Three-way acceptance status: default (unset), accepted, or not accepted.
 */
package account.input;

public enum AcceptanceState {

    DEFAULT,
    ACCEPTED,
    NOT_ACCEPTED;

    private AcceptanceState() {
    }
}
