/*
 * ObservableModel subclass holding four strings, a Drawable and an enabled flag, with no methods.
 */
package app.menu;

import android.graphics.drawable.Drawable;

import app.list.ObservableModel;

public final class MenuItem2 extends ObservableModel {
    public String badge;
    public Drawable icon;
    public String route;
    public String subtitle;
    public String title;

    public boolean enabled;
}
