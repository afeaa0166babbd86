/*
 * Outcome subtype with no extra state; INSTANCE provides a shared instance whose flag is true.
 */
package app.list;

public final class ReadyOutcome extends Outcome {
    public static final ReadyOutcome INSTANCE = new ReadyOutcome(true);

    public ReadyOutcome(boolean flag) {
        super(flag);
    }
}
