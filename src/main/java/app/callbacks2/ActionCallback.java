/*
 * Single-method callback that hands a ProfileFieldClick to its implementer.
 */
package app.callbacks2;

public interface ActionCallback {

    void onAction(final ProfileFieldClick field);
}
