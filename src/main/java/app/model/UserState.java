package app.model;

/**
 * Each state stores an explicit int; adding or reordering constants does not change existing
 * values.
 */
public enum UserState {
    Initial(0),
    GuestUser(1),
    Logged(2),
    NoUser(3);

    public final int value;

    /**
     * @param value The underlying value allocated to this constant.
     */
    UserState(final int value) {
        this.value = value;
    }
}
