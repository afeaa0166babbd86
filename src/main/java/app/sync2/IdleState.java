/*
 * Boolean flag wrapper for an idle state, with one shared true instance.
 */
package app.sync2;

public final class IdleState extends FlagState {

    public static final IdleState TRUE_INSTANCE = new IdleState(true);

    public IdleState(boolean value) {
        super(value);
    }
}
