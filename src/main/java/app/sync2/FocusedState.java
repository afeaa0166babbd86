/*
 * Boolean flag wrapper for a focused state, with one shared true instance.
 */
package app.sync2;

public final class FocusedState extends FlagState {

    public static final FocusedState TRUE_INSTANCE = new FocusedState(true);

    public FocusedState(boolean value) {
        super(value);
    }
}
