/*
 * Boolean flag wrapper for a closed state, with one shared true instance.
 */
package app.sync2;

public final class ClosedState extends FlagState {

    public static final ClosedState TRUE_INSTANCE = new ClosedState(true);

    public ClosedState(boolean value) {
        super(value);
    }
}
