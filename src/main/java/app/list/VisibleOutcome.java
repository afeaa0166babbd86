/*
 * Outcome carrying only its flag; INSTANCE is created once at class initialization with true.
 */
package app.list;

public final class VisibleOutcome extends Outcome {
    public static final VisibleOutcome INSTANCE = new VisibleOutcome(true);

    public VisibleOutcome(boolean flag) {
        super(flag);
    }
}
