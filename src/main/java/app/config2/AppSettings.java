/*
 * Observable model holding a display name that starts empty rather than null.
 */
package app.config2;

import app.list.ObservableModel;

public final class AppSettings extends ObservableModel {
    public String displayName = "";
}
