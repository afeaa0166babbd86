/*
 * The shared INSTANCE carries flag true; new instances can still pass either boolean.
 */
package app.list;

public final class SuccessOutcome extends Outcome {
    public static final SuccessOutcome INSTANCE = new SuccessOutcome(true);

    public SuccessOutcome(boolean flag) {
        super(flag);
    }
}
