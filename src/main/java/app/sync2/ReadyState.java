/*
 * Boolean flag wrapper for a ready state, with one shared true instance.
 */
package app.sync2;

public final class ReadyState extends FlagState {

    public static final ReadyState TRUE_INSTANCE = new ReadyState(true);

    public ReadyState(boolean value) {
        super(value);
    }
}
