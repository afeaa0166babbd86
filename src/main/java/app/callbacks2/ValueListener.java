/*
 * Receives a numeric value with a preview flag and a label, or a reset.
 */
package app.callbacks2;

public interface ValueListener {

    void update(final double value, final boolean preview, final String label);

    void reset();
}
