/*
 * Outcome whose flag is always true, plus a boxed Integer value that may be null.
 */
package app.list;

public final class ValueOutcome extends Outcome {
    public final Integer value;

    public ValueOutcome(Integer value) {
        super(true);
        this.value = value;
    }
}
