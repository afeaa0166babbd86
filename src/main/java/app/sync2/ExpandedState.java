/*
 * Boolean flag wrapper for an expanded state, with one shared true instance.
 */
package app.sync2;

public final class ExpandedState extends FlagState {

    public static final ExpandedState TRUE_INSTANCE = new ExpandedState(true);

    public ExpandedState(boolean value) {
        super(value);
    }
}
