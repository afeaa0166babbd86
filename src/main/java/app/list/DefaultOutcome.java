/*
 * Outcome whose no-argument constructor sets flag true; the other constructor takes the flag
 * directly.
 */
package app.list;

public final class DefaultOutcome extends Outcome {
    public DefaultOutcome() {
        super(true);
    }

    public DefaultOutcome(boolean value) {
        super(value);
    }
}
