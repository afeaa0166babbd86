/*
 * Boolean flag wrapper for an error state, with one shared true instance.
 */
package app.sync2;

public final class ErrorState extends FlagState {

    public static final ErrorState TRUE_INSTANCE = new ErrorState(true);

    public ErrorState(boolean value) {
        super(value);
    }
}
