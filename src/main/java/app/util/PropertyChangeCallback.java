package app.util;

import androidx.databinding.Observable;

import kotlin.jvm.functions.Function0;

/**
 * The property change callback.
 *
 * This utility class is used for callback implementation for Android databinding.
 */
public final class PropertyChangeCallback extends Observable.OnPropertyChangedCallback {

    /**
     * Run on every property change, whichever property changed.
     */
    public final Function0 callback;

    public PropertyChangeCallback(final Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        callback.invoke();
    }
}
