/*
 * Boolean flag wrapper for a visible state, with one shared true instance.
 */
package app.sync2;

public final class VisibleState extends FlagState {

    public static final VisibleState TRUE_INSTANCE = new VisibleState(true);

    public VisibleState(boolean value) {
        super(value);
    }
}
