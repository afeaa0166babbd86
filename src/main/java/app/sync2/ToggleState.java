/*
 * Boolean flag wrapper for a toggle, with shared true and false instances to reuse.
 */
package app.sync2;

public final class ToggleState extends FlagState {

    public static final ToggleState TRUE_INSTANCE = new ToggleState(true);
    public static final ToggleState FALSE_INSTANCE = new ToggleState(false);

    public ToggleState(boolean value) {
        super(value);
    }
}
