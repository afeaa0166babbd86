/*
 * Flag-only Outcome; INSTANCE is built with true, though callers may construct others with any
 * flag.
 */
package app.list;

public final class EmptyOutcome extends Outcome {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome(true);

    public EmptyOutcome(boolean flag) {
        super(flag);
    }
}
