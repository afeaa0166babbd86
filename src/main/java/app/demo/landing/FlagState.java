/*
 * Observable model holding one boolean fixed at construction.
 */
package app.demo.landing;

import app.list.ObservableModel;

public final class FlagState extends ObservableModel {
    public final boolean enabled;

    public FlagState(boolean enabled) {
        this.enabled = enabled;
    }
}
