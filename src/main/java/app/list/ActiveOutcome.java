/*
 * Outcome subtype whose shared INSTANCE has flag true; the public constructor still allows other
 * instances.
 */
package app.list;

public final class ActiveOutcome extends Outcome {
    public static final ActiveOutcome INSTANCE = new ActiveOutcome(true);

    public ActiveOutcome(boolean flag) {
        super(flag);
    }
}
