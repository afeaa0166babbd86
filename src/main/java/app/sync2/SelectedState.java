/*
 * Boolean flag wrapper for a selected state, with one shared true instance.
 */
package app.sync2;

public final class SelectedState extends FlagState {

    public static final SelectedState TRUE_INSTANCE = new SelectedState(true);

    public SelectedState(boolean value) {
        super(value);
    }
}
