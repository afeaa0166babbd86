/*
 * Turns checked-state changes on a compound button into calls on a ToggleCallback, which receives
 * only the new state as a boolean.
 */
package app.binding.listeners;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleCallback callback;

    public CheckChangeListener(ToggleCallback callback, int index) {
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Neither the button nor the index given to the constructor reaches the callback.
        callback.onToggled(isChecked);
    }
}
