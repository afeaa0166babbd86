/*
 * Carries just the inherited flag; INSTANCE is a ready-made true value, but the constructor stays
 * public.
 */
package app.list;

public final class PendingOutcome extends Outcome {
    public static final PendingOutcome INSTANCE = new PendingOutcome(true);

    public PendingOutcome(boolean flag) {
        super(flag);
    }
}
