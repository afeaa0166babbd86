/*
 * Flag-only Outcome with a prebuilt INSTANCE whose flag is true.
 */
package app.list;

public final class StoppedOutcome extends Outcome {
    public static final StoppedOutcome INSTANCE = new StoppedOutcome(true);

    public StoppedOutcome(boolean flag) {
        super(flag);
    }
}
