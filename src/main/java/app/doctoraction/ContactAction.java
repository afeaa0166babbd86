/*
 * Five contact actions as plain enum constants with no fields.
 */
package app.doctoraction;

public enum ContactAction {
    Add,
    Remove,
    Call,
    Email,
    ViewDetails
}
