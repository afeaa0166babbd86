/*
 * Abstract base holding one boolean flag, set at construction and, being final, never changed
 * afterward.
 */
package app.list;

public abstract class Outcome {
    public final boolean flag;

    public Outcome(boolean flag) {
        this.flag = flag;
    }
}
