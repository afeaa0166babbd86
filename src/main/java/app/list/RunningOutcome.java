/*
 * Adds nothing to Outcome; INSTANCE is preset with flag true, and further instances remain
 * possible.
 */
package app.list;

public final class RunningOutcome extends Outcome {
    public static final RunningOutcome INSTANCE = new RunningOutcome(true);

    public RunningOutcome(boolean flag) {
        super(flag);
    }
}
