/*
 * INSTANCE passes defaults 3, and since 3 & 2 = 2, its flag becomes true despite the false
 * argument.
 */
package app.list;

public final class FlaggedOutcome extends FlagOutcome {
    public static final FlaggedOutcome INSTANCE = new FlaggedOutcome(false, 3);

    public FlaggedOutcome(boolean flag, int defaults) {
        super(flag, defaults);
    }
}
