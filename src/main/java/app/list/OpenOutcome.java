/*
 * Outcome holding only the inherited flag; the shared INSTANCE sets it to true.
 */
package app.list;

public final class OpenOutcome extends Outcome {
    public static final OpenOutcome INSTANCE = new OpenOutcome(true);

    public OpenOutcome(boolean flag) {
        super(flag);
    }
}
