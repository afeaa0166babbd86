/*
 * Boolean flag wrapper for an enabled state, with one shared true instance.
 */
package app.sync2;

public final class EnabledState extends FlagState {

    public static final EnabledState TRUE_INSTANCE = new EnabledState(true);

    public EnabledState(boolean value) {
        super(value);
    }
}
