/*
 * Observable model that holds one boolean flag, fixed at construction.
 */
package app.clinician.upload;

import app.list.ObservableModel;

public final class BooleanState extends ObservableModel {
    public final boolean enabled;

    public BooleanState(boolean enabled) {
        this.enabled = enabled;
    }
}
