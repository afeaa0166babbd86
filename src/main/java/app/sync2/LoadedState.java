/*
 * Boolean flag wrapper for a loaded state, with one shared true instance.
 */
package app.sync2;

public final class LoadedState extends FlagState {


    public static final LoadedState TRUE_INSTANCE = new LoadedState(true);

    public LoadedState(boolean value) {
        super(value);
    }
}
