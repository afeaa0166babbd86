/*
 * Observable list item for a permissions page; enabled is always true.
 */
package app.permissions;

import app.list.ObservableModel;

public final class PermissionsPageItem extends ObservableModel {
    public final boolean enabled;

    public PermissionsPageItem() {
        enabled = true;
    }
}
