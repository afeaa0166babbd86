/*
 * Receives a single boolean; CheckChangeListener passes the button's new checked state.
 */
package app.binding.listeners;

public interface ToggleCallback {
    void onToggled(boolean value);
}
