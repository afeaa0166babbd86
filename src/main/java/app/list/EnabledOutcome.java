/*
 * Outcome with a shared INSTANCE holding flag true and no state beyond the inherited flag.
 */
package app.list;

public final class EnabledOutcome extends Outcome {
    public static final EnabledOutcome INSTANCE = new EnabledOutcome(true);

    public EnabledOutcome(boolean flag) {
        super(flag);
    }
}
