package app.util3;

/**
 * Holds a value together with a flag telling whether it was already consumed.
 */
public final class ValueHolder {
    public final Object value;
    /**
     * Starts false; whoever reads the value sets it.
     */
    public boolean consumed;

    public ValueHolder(Object contents) {
        this.value = contents;
    }
}
