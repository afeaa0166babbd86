/*
 * Boolean flag wrapper for an open state, with one shared true instance.
 */
package app.sync2;

public final class OpenState extends FlagState {

    public static final OpenState TRUE_INSTANCE = new OpenState(true);

    public OpenState(boolean value) {
        super(value);
    }
}
