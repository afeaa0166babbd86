/*
 * Boolean flag wrapper for an active state, with one shared true instance.
 */
package app.sync2;

public final class ActiveState extends FlagState {

    public static final ActiveState TRUE_INSTANCE = new ActiveState(true);

    public ActiveState(boolean value) {
        super(value);
    }
}
