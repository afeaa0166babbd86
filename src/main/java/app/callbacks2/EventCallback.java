/*
 * Single-method callback that hands a SectionClick to its implementer.
 */
package app.callbacks2;

public interface EventCallback {

    void onEvent(final SectionClick section);
}
