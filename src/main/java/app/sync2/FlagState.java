/*
 * Base class for the boolean flag wrappers, holding one final value set at construction.
 */
package app.sync2;

public abstract class FlagState {

    public final boolean value;

    public FlagState(boolean value) {
        this.value = value;
    }
}
